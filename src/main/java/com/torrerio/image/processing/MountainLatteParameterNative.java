/*
 * Declares the native calls that create, configure and delete a detection parameter object. Each
 * setter takes the handle returned by jni_New, and bounds are sent as a four-element array.
 */
package com.torrerio.image.processing;

final class MountainLatteParameterNative {
    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native void jni_SetElevationData(long handle, long elevationDataHandle);

    public static native void jni_setParallelNumber(long handle, int parallelNumber);

    public static native void jni_setThreshold(long handle, double threshold);


    public static native void jni_setTargetBounds(long handle, double[] rectangle);

    private MountainLatteParameterNative() {

    }
}
