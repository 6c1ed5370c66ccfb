/*
 * Declares the native entry points used by GenerateOrthophotoProcessor and its Result; each one
 * except jni_New takes the processor's handle, and the private constructor keeps the class from
 * being instantiated.
 */
package com.torrerio.image.processing;

class GenerateOrthophotoProcessorNative {
	private GenerateOrthophotoProcessorNative() {
	}
	// GenerateOrthophotoProcessor.Result
	public static native boolean jni_Result_IsSuccess(long handle);
	public static native String jni_Result_GetResultDir(long handle);
	// GenerateOrthophotoProcessor
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native void jni_SetProject(long handle, long projectHandle);
	public static native boolean jni_Process(Object object, long handle, long parameter, boolean isRemovePrevious);
	public static native String jni_GetErrorMsg(long handle);
}
