package com.torrerio.image.processing;

final class DSMFilterParameterNative {
	private DSMFilterParameterNative(){
		
	}
	
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native void jni_SetKernelSize(long handle, int kernelSize);
	public static native void jni_SetIterationCount(long handle, int iterationCount);
}
