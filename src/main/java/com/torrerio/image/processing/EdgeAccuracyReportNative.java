/*
 * Declares the native calls that EdgeAccuracyReport.fromHandle uses to read pair names and
 * statistics arrays, plus a delete call for a report handle.
 */
package com.torrerio.image.processing;

final class EdgeAccuracyReportNative {
    private EdgeAccuracyReportNative() {
    }

    public static native void jni_Delete(long handle);

    public static native String[] jni_GetImagePairs(long handle);

    public static native double[] jni_GetImageStatValues(long handle, String imageName1, String imageName2);

    public static native double[] jni_GetOverallStatValues(long handle);
}
