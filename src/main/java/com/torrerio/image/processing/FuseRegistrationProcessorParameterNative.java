/*
 * Static JNI entry points for the fuse-registration parameter object; jni_New returns the handle
 * that every setter and jni_Delete take, and the settings travel as plain int and boolean values.
 */
package com.torrerio.image.processing;

class FuseRegistrationProcessorParameterNative {
	private FuseRegistrationProcessorParameterNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetImageMatchMethod(long handle, int imageMatchMethod);

	public static native void jni_SetDetectBuildingMask(long handle, boolean detectBuildingMask);

	public static native void jni_SetBlockCountX(long handle, int blockCountX);

	public static native void jni_SetBlockCountY(long handle, int blockCountY);

	public static native void jni_SetMaxPointsInBlock(long handle, int maxPointsInBlock);

}
