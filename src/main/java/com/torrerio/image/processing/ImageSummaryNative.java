/*
 * Declares static native accessors that each take a summary handle: Gcp and Tp counts, including
 * deleted ones, handles for their ipx and ipy data, the Gcp record handles, and jni_Delete to free
 * it.
 */
package com.torrerio.image.processing;

class ImageSummaryNative {
	
	private ImageSummaryNative() {
		
	}

	public native static void jni_Delete(long handle);

	public native static long[] jni_GetArrGcpRecHandle(long handle);

	public native static int jni_GetGcpNum(long handle);

	public native static int jni_GetGcpDeletedNum(long handle);

	public native static int jni_GetTpDeletedNum(long handle);

	public native static int jni_GetTpNum(long handle);

	public native static long jni_GetGcpIpyHandle(long handle);

	public native static long jni_GetGcpIpxHandle(long handle);

	public native static long jni_GetTpIpyHandle(long handle);

	public native static long jni_GetTpIpxHandle(long handle);
	
	
	
}
