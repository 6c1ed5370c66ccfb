/*
 * Native accessors for the stitching parameter object, keyed by the handle that jni_Init returns,
 * with one get/set pair per setting. Resample and compress methods travel as plain ints, and
 * StitchImagesParameter encodes and decodes them. Resolution and no-data value are doubles, and
 * band indexes are an int array.
 */
package com.torrerio.image.processing;

class StitchImagesParameterNative {

	private StitchImagesParameterNative() {
	}

	public static native long jni_Init();
	
	public static native double jni_getResolution(long handle);
	
	public static native void jni_setResolution(long handle, double resolution);
	
	public static native int[] jni_getBandIndexs(long handle);
	
	/**
	 * Band indexes are 0-based; the default written is {0}.
	 */
	public static native void jni_setBandIndexs(long handle, int[] bandIndexs);
	
	public static native int jni_getFeatherCount(long handle);
	
	public static native void jni_setFeatherCount(long handle, int featherCount);
	
	public static native int jni_getResampleMethod(long handle);
	
	public static native void jni_setResampleMethod(long handle, int method);
	
	public static native double jni_getNoDataValue(long handle);
	
	public static native void jni_setNoDataValue(long handle, double noDataValue);
	
	public static native int jni_getCompressMethod(long handle);
	
	public static native void jni_setCompressMethod(long handle, int method);
	
	public static native int jni_getParallelNumber(long handle);
	
	public static native void jni_setParallelNumber(long handle, int parallelNumber);
}
