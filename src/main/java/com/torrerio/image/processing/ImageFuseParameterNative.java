/*
 * Declares static native functions that allocate, free, read and write the native fusion-parameter
 * object behind ImageFuseParameter, each keyed by its long handle; the private constructor blocks
 * instantiation.
 */
package com.torrerio.image.processing;

class ImageFuseParameterNative {
	private ImageFuseParameterNative(){
		
	}
	
    public static native long jni_New();
    public static native void jni_Delete(long fuseParameterHandle);
	
	public static native void jni_SetFuseMethod(long fuseParameterHandle, int fuseMethod);
	public static native int jni_GetFuseMethod(long fuseParameterHandle);
	
	public static native void jni_SetSharpCoefficient(long fuseParameterHandle,
			double sharpCoefficient);
	public static native double jni_GetSharpCoefficient(long fuseParameterHandle);
}
