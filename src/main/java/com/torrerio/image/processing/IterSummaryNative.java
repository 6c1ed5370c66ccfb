/*
 * Declares JNI accessors for a summary handle: delete, RMSE values as doubles or double arrays,
 * point counts as ints, and an array of further summary handles from jni_GetArrImgSumHandle.
 */
package com.torrerio.image.processing;

class IterSummaryNative {

    public static native void jni_Delete(long handle);

    public static native double jni_GetTpHeiRmseStereo(long handle);

    public static native double jni_GetTpTriRmseStereo(long handle);

    public static native double jni_GetTpTriRmseWeakconv(long handle);

    public static native int jni_GetTpStereo(long handle);

    public static native int jni_GetTpWeakconv(long handle);

    public static native int jni_GetGcpUsed(long handle);

    public static native int jni_GetTpUsed(long handle);

    public static native double jni_GetTpTriangulationRmse(long handle);

    public static native int jni_GetGcpIpUsed(long handle);

    public static native int jni_GetTpIpUsed(long handle);

    public static native int jni_GetIpUsed(long handle);

    public static native double[] jni_GetGcpIpRmse(long handle);

    public static native double[] jni_GetTpIpRmse(long handle);

    public static native double[] jni_GetIpRmse(long handle);

    public static native long[] jni_GetArrImgSumHandle(long handle);
}
