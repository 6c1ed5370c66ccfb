/*
 * Declares the native calls behind ElevInterpolator: create from an elevation data handle, delete,
 * initialize a range and interpolate one point.
 */
package com.torrerio.image.processing;

class ElevInterpolatorNative {
    private ElevInterpolatorNative() {

    }

    public static native long jni_New(long elevationDataHandle);
    public static native void jni_Delete(long handle);
    public static native boolean jni_initialize(long handle, double longitudeBegin, double latitudeBegin, double longitudeEnd, double latitudeEnd);
    public static native double jni_interpolate(long handle, double longitude, double latitude);
}
