/*
 * Declares the static native entry points that BlockAbsoluteAccuracyParameter calls: jni_New
 * returns a handle, and each setter and jni_Delete take that handle as their first argument.
 * Because every method is static, the public constructor builds an instance that holds no state.
 */
package com.torrerio.image.processing;

class BlockAbsoluteAccuracyParameterNative {

	public BlockAbsoluteAccuracyParameterNative() {
	}

	static public native long jni_New();

	static public native void jni_Delete(long handle);
	
	static public native void jni_SetElevationData(long handle, long value);
	
	static public native void jni_SetDetectBuildingMask(long handle, boolean value);
	
	static public native void jni_SetVegetationMask(long handle, boolean value);
	
	static public native void jni_SetParallelNumber(long handle, int value);

	static public native void jni_SetBlockSizeX(long handle, int value);

	static public native void jni_SetBlockSizeY(long handle, int value);

	static public native void jni_SetSearchRadius(long handle, double value);
	
	static public native void jni_SetErrorThreshold(long handle, double value);
	
	static public native void jni_CheckRegionDataset(long handle, long checkRegionDatasetHandle);
	
	static public native void jni_MaxPointCountEachBlock(long handle, int value);
	
	
}
