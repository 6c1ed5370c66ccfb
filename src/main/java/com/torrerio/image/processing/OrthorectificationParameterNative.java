/*
 * Native bindings for the parameter object: jni_New allocates an address, each setter copies one
 * value into it, and jni_Delete frees it after use.
 */
package com.torrerio.image.processing;

final class OrthorectificationParameterNative {
	private OrthorectificationParameterNative() {
	};
	public static native long jni_New();
	public static native void jni_Delete(long address);
	public static native void jni_SetElevationData(long address, long handle);
	public static native void jni_SetResampleMethod(long address, int resampleMethod);
	public static native void jni_SetResolution(long address, double resolution, boolean inMeters);
	public static native void jni_setPrjCoordSys(long address, long prjCoordSysAddress); 
}
