/*
 * Declares the static native entry points that create, fill and free a native true-color
 * composition parameter object addressed by a long handle; the class cannot be instantiated.
 */
package com.torrerio.image.processing;

final class ComposeTrueColorParameterNative {
    private ComposeTrueColorParameterNative() {
        // 工具类，不提供构造函数
    }

    /**
     * Returns a handle to a new native parameter object; the Java caller treats 0 as a creation
     * failure and then calls none of the setters.
     */
    public native static long jni_New();

    /**
     * Releases the native object that a jni_New handle refers to.
     */
    public native static void jni_Delete(long handle);

    public native static void jni_SetRedBand(long handle, int value);

    public native static void jni_SetBlueBand(long handle, int value);

    public native static void jni_SetGreenBand(long handle, int value);

    public native static void jni_SetNirBand(long handle, int value);

    public native static void jni_SetPercent(long handle, double value);

    public native static void jni_SetGreenWeight(long handle, double value);

    public native static void jni_SetNirWeight(long handle, double value);

    public native static void jni_SetNDVIThreshold(long handle, double value);

    public native static void jni_SetClipLimit(long handle, double value);

    public native static void jni_SetAdaptivePercent(long handle, boolean value);

    public native static void jni_SetEnhanceVegetation(long handle, boolean value);

    public native static void jni_SetEnhanceContrast(long handle, boolean value);

    public native static void jni_SetHighLightAreaThreshold(long handle, double value);

}
