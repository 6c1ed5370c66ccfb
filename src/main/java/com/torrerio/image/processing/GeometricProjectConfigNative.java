/*
 * Declares the native entry points behind GeometricProjectConfig. Every method except jni_New
 * takes the config handle as its first argument. Other values travel as primitives: the elevation
 * data as its own handle and enum settings as ints. The private constructor prevents
 * instantiation, since all members are static.
 */
package com.torrerio.image.processing;

/**
 * 正射纠正项目配置的本地方法。
 */
class GeometricProjectConfigNative {
	private GeometricProjectConfigNative() {
	}

	public static native long jni_New();
	
	public static native void jni_Delete(long config);

	public static native long jni_GetElevationData(long config);

	public static native int[] jni_GetDeviceIndices(long config);

	public static native int jni_GetParallelNumber(long config);

	public static native boolean jni_IsComputeFootprint(long config);

	public static native void jni_SetElevationData(long config, long elevationData);

	public static native void jni_SetDeviceIndices(long config, int[] deviceIndices);

	public static native void jni_SetParallelNumber(long config, int parallelNumber);

	public static native void jni_SetComputeFootprint(long config, boolean computeFootprint);

	public static native int jni_GetCorrectedModelType(long config);

	public static native void jni_SetCorrectedModelType(long config, int correctedModelType);

	public static native int jni_GetImageAccuracy(long config);

	public static native void jni_SetImageAccuracy(long config, int imageAccuracy);

}
