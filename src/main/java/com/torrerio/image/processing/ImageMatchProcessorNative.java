/*
 * Declares static native methods for the match processor: create, delete, set the project, run,
 * read the last error, and read each result field by handle. The private constructor prevents
 * instances.
 */
package com.torrerio.image.processing;

class ImageMatchProcessorNative {
	private ImageMatchProcessorNative() {

	}

	public static native boolean jni_Result_IsSuccess(long handle);

	public static native String jni_Result_GetResultDir(long handle);

	public static native String jni_Result_GetResultDatasourcePath(long handle);

	public static native String jni_Result_GetResultTiePointDatasetName(long handle);

	public static native String jni_Result_GetResultGroundControlPointDatasetName(long handle);

	public static native String jni_Result_GetImageIDDatasetName(long handle);

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetProject(long handle, long geoProject);

	/**
	 * Returns false on failure, after which ImageMatchProcessor asks jni_GetErrorMsg for a
	 * message.
	 */
	public static native boolean jni_Process(Object object, long handle, long paramHandle, boolean isRemovePrevious);

	public static native String jni_GetErrorMsg(long handle);

}
