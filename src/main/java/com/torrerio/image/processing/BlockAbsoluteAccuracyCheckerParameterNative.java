/*
 * Declares the static native calls behind BlockAbsoluteAccuracyCheckerParameter. jni_New creates
 * the native object and jni_Delete frees it, and each remaining call copies one setting into it,
 * taking the native handle first.
 */
package com.torrerio.image.processing;

class BlockAbsoluteAccuracyCheckerParameterNative {
	public BlockAbsoluteAccuracyCheckerParameterNative() {

	}

	// BlockAbsoluteAccuracyCheckerParameter
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	/**
	 * Receives the integer from AccuraycCheckSourceOfImage.getValue(), not the enum.
	 */
	public static native void jni_SetCheckImageSource(long handle, int value);

	public static native void jni_SetCheckPanchromaticImages(long handle, boolean value);

	public static native void jni_SetCheckMultispectralImages(long handle, boolean value);

	public static native void jni_SetCheckStereoImages(long handle, boolean value);

	public static native void jni_SetDetectBuildingMask(long handle, boolean value);

	public static native void jni_SetSearchRadius(long handle, double radius);

	public static native void jni_SetErrorThreshold(long handle, double errorThreshold);

	/**
	 * Receives the integer from ImageMatchMethod.getUgcValue().
	 */
	public static native void jni_SetImageMatchMethod(long handle, int imageMatchMethod);

	public static native void jni_SetBlockSizeX(long handle, int blockSizeX);

	public static native void jni_SetBlockSizeY(long handle, int blockSizeY);

	/**
	 * The second argument is the native handle of a region dataset, not a Java reference.
	 */
	public static native void jni_SetCheckRegionDatasetHandle(long handle, long checkRegionDataset);

	public static native void jni_SetMaxPointsInEachBlock(long handle, int maxPointsInEachBlock);

}
