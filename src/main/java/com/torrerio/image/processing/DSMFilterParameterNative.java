/*
 * Creates and frees the native DSM filter parameter object by handle.
 */
package com.torrerio.image.processing;

final class DSMFilterParameterNative {
	private DSMFilterParameterNative(){
		
	}
	
	public static native long jni_New();
	public static native void jni_Delete(long handle);
}
