/*
 * Declares the native functions behind ColorBalanceParameter; every one except jni_Init takes the
 * long handle of a native settings object as its first argument. jni_Init returns a new handle and
 * jni_Dispose releases one. The remaining functions come in get/set pairs, one pair per setting.
 * Dataset settings cross the boundary as dataset handles, with 0 passed by ColorBalanceParameter
 * to clear them, and enum settings cross as plain ints.
 */
package com.torrerio.image.processing;

class ColorBalanceParameterNative {

	/**
	 * Private constructor; the class holds only static native methods.
	 */
	private ColorBalanceParameterNative() {
	}

	/**
	 * Expects a handle from jni_Init; ColorBalanceParameter zeroes its handle after this call, so
	 * it calls this at most once per object.
	 */
	public static native void jni_Dispose(long handle);
	
	public static native long jni_Init();
	
	public static native long[] jni_getReferenceDataset(long handle);
	
	public static native void jni_setReferenceDataset(long handle, long imgDataHandle);
	
	public static native double jni_getBrightness(long handle);
	
	public static native void jni_setBrightness(long handle, double brightness);
	
	public static native double jni_getConstant(long handle);
	
	public static native void jni_setConstant(long handle, double constant);

	public static native int jni_getParallelNumber(long handle);
	
	public static native void jni_setParallelNumber(long handle, int parallelNumber);

	public static native boolean jni_isSetThreshold(long handle);
	
	public static native void jni_setSetThreshold(long handle, boolean isSetThreshold);
	
	public static native int jni_getMinThreshold(long handle);
	
	public static native void jni_setMinThreshold(long handle, int minThreshold);
	
	public static native int jni_getMaxThreshold(long handle);
	
	public static native void jni_setMaxThreshold(long handle, int maxThreshold);
	
	public static native int[] jni_getRgbBandsMap(long handle);
	
	public static native void jni_setRgbBandsMap(long handle, int[] bandIndex);
	
	public static native int jni_getColorBalanceMethod(long handle);
	
	public static native void jni_setColorBalanceMethod(long handle, int method);
	
	public static native void jni_setGeographyTemplate(long handle, boolean isGeographyTemplate);
	
	public static native boolean jni_isGeographyTemplate(long handle);
	
	public static native void jni_setTiled(long handle, boolean isTiled);
	
	public static native boolean jni_isTiled(long handle);
	
	public static native int jni_getBlockSize(long handle);
	
	public static native void jni_setBlockSize(long handle, int size);
	
	public static native long[] jni_getMaskDataset(long handle);
	
	public static native void jni_setMaskDataset(long handle, long vectorHandle);

	public static native double jni_getImageBrightness(long handle);
	
	public static native void jni_setImageBrightness(long handle, double brightness);
	
	public static native double jni_getImageConstant(long handle);
	
	public static native void jni_setImageConstant(long handle, double constant);
}
