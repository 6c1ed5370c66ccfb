/*
 * Static JNI entry points for the DSM parameter object; jni_New returns the handle that each
 * setter and jni_Delete take, with bounds passed as a double array and projection and mask passed
 * as handles.
 */
package com.torrerio.image.processing;

final class GenerateDSMParameterNative {
	private GenerateDSMParameterNative(){
		
	}
	
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native void jni_SetGenerateDSMMethod(long handle, int method);
	public static native void jni_SetTargetBounds(long handle, double[] rcBounds);
	public static native void jni_SetResolution(long handle, double resolution);
	public static native void jni_SetTargetPrjCoordSys(long handle, long prjCoord);
	public static native void jni_SetRiverMask(long handle, long riverMaskHandle);
}
