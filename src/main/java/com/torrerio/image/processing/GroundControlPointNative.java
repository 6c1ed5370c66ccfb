package com.torrerio.image.processing;

/**
 * 
 * !\~chinese 地面控制点的本地方法 \~english Native methods of ground control point
 */
class GroundControlPointNative {
	private GroundControlPointNative() {

	}

	public static native void jni_Delete(long point);

	public static native int jni_GetImageID(long point);

	public static native String jni_GetPointID(long point);

	/**
	 * Returns two values for the image point; jni_GetGroundPoint returns three. parse rejects any
	 * other length.
	 */
	public static native double[] jni_GetImagePoint(long point);

	public static native double[] jni_GetGroundPoint(long point);
}
