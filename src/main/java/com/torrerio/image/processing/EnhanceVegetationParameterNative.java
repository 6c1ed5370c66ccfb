/*
 * Declares the native calls behind EnhanceVegetationParameter. jni_New and jni_Delete create and
 * free the object, and paired setters and getters read and write its fields through the handle
 * that jni_New returned.
 */
package com.torrerio.image.processing;

class  EnhanceVegetationParameterNative {
    private EnhanceVegetationParameterNative() {
    }

    @SuppressWarnings("JniMissingFunction")
    public static native long jni_New();

    @SuppressWarnings("JniMissingFunction")
    public static native void jni_Delete(long handle);

    /**
     * Band indexes travel as ints; the Java setters have already rejected negatives before
     * calling.
     */
    @SuppressWarnings("JniMissingFunction")
    public static native void jni_SetRedBand(long handle, int value);

    @SuppressWarnings("JniMissingFunction")
    public static native int jni_GetRedBand(long handle);

    @SuppressWarnings("JniMissingFunction")
    public static native void jni_SetGreenBand(long handle, int value);

    @SuppressWarnings("JniMissingFunction")
    public static native int jni_GetGreenBand(long handle);

    @SuppressWarnings("JniMissingFunction")
    public static native void jni_SetNirBand(long handle, int value);

    @SuppressWarnings("JniMissingFunction")
    public static native int jni_GetNirBand(long handle);

    /**
     * The two weights and the NDVI threshold travel as doubles, which the Java setters pass on
     * without a range check.
     */
    @SuppressWarnings("JniMissingFunction")
    public static native void jni_SetGreenWeight(long handle, double value);

    @SuppressWarnings("JniMissingFunction")
    public static native double jni_GetGreenWeight(long handle);

    @SuppressWarnings("JniMissingFunction")
    public static native void jni_SetNirWeight(long handle, double value);

    @SuppressWarnings("JniMissingFunction")
    public static native double jni_GetNirWeight(long handle);

    /**
     * jni_SetNDVIThreshold and jni_GetNDVIThreshold are the pair that clone uses to copy the
     * threshold.
     */
    @SuppressWarnings("JniMissingFunction")
    public static native void jni_SetNDVIThreshold(long handle, double value);

    @SuppressWarnings("JniMissingFunction")
    public static native double jni_GetNDVIThreshold(long handle);
}
