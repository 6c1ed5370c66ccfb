package com.torrerio.image.processing;

/**
 * Each stat array holds four doubles; the fourth is a point count that callers cast to int.
 */
final class AbsoluteAccuracyReportNative {

    private AbsoluteAccuracyReportNative() {
    }

    public static native void jni_Delete(long handle);

    public static native String[] jni_GetImages(long handle);

    /**
     * @param handle
     * @param imageName
     * @return { error_x, error_y, error_xy, point_count }
     */
    public static native double[] jni_GetImageStatValues(long handle, String imageName);

    /**
     * @param handle
     * @return { error_x, error_y, error_xy, point_count }
     */
    public static native double[] jni_GetOverallStatValues(long handle);
}
