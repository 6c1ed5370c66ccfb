/*
 * Declares static native methods that create and delete a match parameter object and set each of
 * its settings by handle; the private constructor keeps the class from being instantiated.
 * ImageMatchParameter.createNativeHandle calls jni_New and then every setter here, the elevation
 * one only when an elevation object is held.
 */
package com.torrerio.image.processing;

final class ImageMatchParameterNative {
	private ImageMatchParameterNative() {
	}

	/**
	 * Returns 0 when creation fails; createNativeHandle checks for that before calling any setter.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetElevationData(long handle, long elevationDataHandle);

	/**
	 * Receives ImageMatchPointDensityLevel.value(), which is 0, 1 or 2 for the three levels.
	 */
	public static native void jni_SetPointDensityLevel(long handle, int level);

	public static native void jni_SetMatchedBandIndex(long handle, int index);

	public static native void jni_SetForceBuildPyramid(long handle, boolean forceBuildPyramid);

	public static native void jni_SetRandomlyDistributed(long handle, boolean randomlyDistributed);

	/**
	 * Receives the ugcValue of an ImageMatchMethod, 0 through 4.
	 */
	public static native void jni_SetImageMatchMethod(long handle, int method);

	public static native void jni_SetDetectBuildingMask(long handle, boolean detectBuildingMask);
	
	public static native void jni_SetVegetationMask(long handle,boolean vegetationMask);
	
	public static native void jni_SetParallelNumber(long handle, int parallelNumber);
	
	public static native void jni_SetErrorThreshold(long handle, double errorThreshold);
	
	public static native void jni_SetDetectCloudMask(long handle, boolean cloudMask);	
	
	public static native void jni_SetMaxNumberPointsGrid(long handle, int maxNumberPointsGrid);

	public static native void jni_SetNumberSeedPoints(long handle, int numberSeedPoints);

	public static native void jni_SetTemplateSize(long handle, int templateSize);

	public static native void jni_SetSearchRadius(long handle, double searchRadius);
	
	public static native void jni_SetPointDistributionMethod(long handle,int pointDistributionMethod);
	
	public static native void jni_SetSearchSeedPointMethod(long handle,int searchSeedPointMethod);	


}
