/*
 * Declares the native create, delete, get and set calls behind EnhanceContrastParameter; every
 * call after jni_New takes the handle that jni_New returned.
 */
package com.torrerio.image.processing;

class EnhanceContrastParameterNative {
    private EnhanceContrastParameterNative() {
    }

    @SuppressWarnings("JniMissingFunction")
    public static native long jni_New();

    @SuppressWarnings("JniMissingFunction")
    public static native void jni_Delete(long handle);

    @SuppressWarnings("JniMissingFunction")
    public static native double jni_GetClipLimit(long handle);

    @SuppressWarnings("JniMissingFunction")
    public static native void jni_SetClipLimit(long handle, double clipLimit);

    @SuppressWarnings("JniMissingFunction")
    public static native int jni_GetBlockSize(long handle);

    /**
     * Receives the int from BlockSizeOption.value(), the same form that jni_GetBlockSize gives
     * back.
     */
    @SuppressWarnings("JniMissingFunction")
    public static native void jni_SetBlockSize(long handle, int blockSizeValue);
}
