/*
 * Declares the JNI entry points behind ImageMatchProcessorParameter. jni_New returns a long handle
 * to a native object and jni_Delete releases it. Each setter takes that handle first and sends one
 * setting, with enums already reduced to int codes by the Java caller.
 */
package com.torrerio.image.processing;

class ImageMatchProcessorParameterNative {

	/**
	 * Private so the class is never instantiated; every member is a static native method.
	 */
	private ImageMatchProcessorParameterNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long nHandle);

	public static native void jni_SetMatchTiePoints(long nHandle, boolean value);

	public static native void jni_SetMatchGroundControlPoints(long nHandle, boolean value);

	public static native void jni_SetMatchPanchromaticImages(long nHandle, boolean value);

	public static native void jni_SetMatchMultispectralImages(long nHandle, boolean value);

	public static native void jni_SetMatchStereoImages(long nHandle, boolean value);

	/**
	 * densityLevel is the int produced by ImageMatchPointDensityLevel.value(), not the enum
	 * itself.
	 */
	public static native void jni_SetGroundPointDensityLevel(long nHandle, int densityLevel);

	public static native void jni_SetTiePointDensityLevel(long nHandle, int densityLevel);

	public static native void jni_SetMatchedBandIndex(long nHandle, int bandIndex);

	public static native void jni_SetImageMatchMethod(long nHandle, int imageMatchMethod);

	public static native void jni_SetDetectBuildingMask(long nHandle, boolean value);

	public static native void jni_SetDetectCloudMask(long nHandle, boolean value);

	public static native void jni_SetErrorThreshold(long nHandle, double errorThreshold);

	public static native void jni_SetMaxPointsInEachGrid(long nHandle, int value);

	public static native void jni_SetSearchSeedPointMethod(long nHandle, int value);

	public static native void jni_SetPointDistributionMethod(long nHandle, int value);

	public static native void jni_SetSearchRadius(long nHandle, double value);

	public static native void jni_SetTemplateSize(long nHandle, int value);

	public static native void jni_SetNumberSeedPoints(long nHandle, int value);
}
