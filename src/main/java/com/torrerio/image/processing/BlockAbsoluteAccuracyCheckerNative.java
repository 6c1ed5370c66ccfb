/*
 * Declares the static native entry points that BlockAbsoluteAccuracyChecker and its Result call,
 * each taking the native checker handle; the private constructor keeps the class from being
 * instantiated.
 */
package com.torrerio.image.processing;

class BlockAbsoluteAccuracyCheckerNative {
	private BlockAbsoluteAccuracyCheckerNative() {

	}

	// Result
	public static native boolean jni_Result_IsSuccess(long handle);

	public static native String jni_Result_GetResultDir(long handle);

	public static native String jni_Result_GetResultDatasourcePath(long handle);

	public static native String jni_Result_GetCheckPointsDatasetName(long handle);

	public static native String jni_Result_GetCoverageDatasetName(long handle);

	// BlockAbsoluteAccuracyChecker

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetProject(long handle, long valueHandle);

	/**
	 * obj receives the Java checker, handle2 the parameter's native handle.
	 */
	public static native boolean jni_Process(Object obj, long handle, long handle2, boolean isRemovePrevious);

	public static native String jni_GetErrorMsg(long handle);
}
