/*
 * Static JNI bindings that read a native tie point through its handle. The index arguments select
 * one match point, counted by jni_GetMatchPointsCount.
 */
package com.torrerio.image.processing;

class TiePointNative {
	private TiePointNative() {
	}

	public static native void jni_Delete(long nHandle);

	public static native int jni_GetMatchPointsCount(long nHandle);

	public static native int jni_GetImageID(long nHandle, int index);

	public static native String jni_GetPointID(long nHandle);

	public static native double[] jni_GetImagePoint(long nHandle, int index);

	public static native double[] jni_GetGroundPoint(long nHandle, int index);

}
