/*
 * Static JNI entry points for the fuse-registration processor; each method takes the handle
 * returned by jni_New, and jni_Process also receives the Java processor instance.
 */
package com.torrerio.image.processing;

class FuseRegistrationProcessorNative {
	private FuseRegistrationProcessorNative() {
	}

	public static native boolean jni_Result_IsSuccess(long handle);

	public static native String jni_Result_GetResultDir(long handle);

	public static native String jni_Result_GetResultRPCDir(long handle);

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetProject(long handle, long projectHandle);

	public static native boolean jni_Process(Object instance, long handle, long parameter, boolean isRemovePrevious);

	public static native String jni_GetErrorMsg(long handle);

}
