/*
 * Declares the static native entry points for an image-processing project held by a long handle.
 * jni_Create1 builds a project from a configuration handle, and jni_Create2 builds one from an
 * array of image package handles plus a second path. jni_Load opens a saved project from its path.
 * The remaining calls read or change the project through its handle, and jni_Delete frees it.
 * Collections come back as arrays of handles.
 */
package com.torrerio.image.processing;

/**
 * DOM 影像处理工程的本地方法
 */
class DomProjectNative {
	private DomProjectNative() {
		// 私有构造函数不允许被 new
	}

	/**
	 * Both create calls and jni_Load take a String array. Arrays are passed by reference, so
	 * native code can store text into it that the caller reads after the call returns.
	 */
	public static native long jni_Create1(Object thisObject, String path, long workSpaceHandle, long config, int parallelNum,
	                                      int parallelType, String[] message);

	public static native long jni_Create2(Object thisObject, String path, long workSpaceHandle, long[] imagePacks, String mvPath, int parallelNum,
	                                      int parallelType, String[] message);

	public static native long jni_Load(Object thisObject, String projectPath, String[] message);

	public static native void jni_Delete(long handle);

	public static native String jni_Save(long handle);

	public static native String jni_GetProjectRootPath(long handle);

	public static native long jni_GetConfig(long handle);

	public static native long[] jni_GetImagePackages(long handle);

	public static native long[] jni_GetRasterDatasets(long handle);

	public static native long jni_GetRasterDataset(long handle, String name);

	/**
	 * Takes the target datasource and the write parameter as handles, along with a name string and
	 * a second String array, and returns a String array.
	 */
	public static native String[] jni_WriteToFile(Object thisObject, long handle, long targetDatasource, String geoDBName, long writeParameter, String[] pathName);

	public static native boolean jni_Initialize(Object thisObject, long handle);

	public static native boolean jni_IsInitialize(long handle);

	public static native void jni_SetDeviceIndices(long handle, int[] deviceIndices);

	public static native void jni_SetParallelNumber(long handle, int parallelNumber);

	public static native void jni_SetParallelType(long handle, int parallelType);

	public static native int[] jni_GetDeviceIndices(long handle);

	public static native int jni_GetParallelNumber(long handle);

	public static native int jni_GetParallelType(long handle);

	public static native void jni_SetOutputBands(long handle, int[] outputBands);

	public static native int[] jni_GetOutputBands(long handle);

	public static native void jni_SetImageFuseParam(long handle, long param);

	public static native long jni_GetImageFuseParam(long handle);

	public static native boolean jni_IsEnableImageStretch(long handle);

	/**
	 * For the stretch, contrast, vegetation and ImageDehz settings, one set call carries both the
	 * enable flag and the parameter handle. The flag and the parameter are each read back by
	 * separate calls.
	 */
	public static native void jni_SetImageStretchParam(long handle, boolean isEnableImageStretch, long param);

	public static native long jni_GetImageStretchParam(long handle);

	public static native boolean jni_IsEnableEnhanceContrast(long handle);

	public static native void jni_SetEnhanceContrastParameter(long handle, boolean value, long param);

	public static native long jni_GetEnhanceContrastParameter(long handle);

	public static native void jni_SetEnhanceVegetationParameter(long handle, boolean value, long param);

	public static native long jni_GetEnhanceVegetationParameter(long handle);

	public static native boolean jni_IsEnableEnhanceVegetation(long handle);

	public static native boolean jni_IsEnableImageDehz(long handle);

	public static native void jni_SetImageDehzParameter(long handle, boolean value, long param);

	public static native long jni_GetImageDehzParameter(long handle);

	public static native String jni_GetErrorMsg(long handle);
}
