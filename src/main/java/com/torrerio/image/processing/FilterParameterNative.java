/*
 * Static native bindings for filter parameter objects. jni_FilterPara and jni_newHandle return a
 * handle as a long, and every other method takes that handle as its first argument to read, write
 * or free one setting.
 */
package com.torrerio.image.processing;

class FilterParameterNative
{
	/**
	 * The private constructor keeps this holder of static methods from being instantiated.
	 */
	private  FilterParameterNative()
	{

	}
	//滤波参数
	public static native long jni_FilterPara(int spatialFilterTypeValue,int kernelSize, int[] bandIndexs, int addBackValue, boolean isFillBoundary, int pixelFormat, boolean isShowProgress);
	//创建句柄
	public static native long jni_newHandle();

	public static native  int jni_getFilterComputeMode(long filterParameter);

	public static native void  jni_setFilterComputeMode(long filterParameter, int mode);

	public static native double[] jni_getFilterValue(long filterParameter);

	public static native void jni_setFilterValue(long filterParameter,double[] filterValue);
	
	public static native int jni_getKernelSize(long filterParameter);

	public static native void jni_setKernelSize(long filterParameter,int kernelSizeValue);
	
	public static native int[] jni_getBandIndexs(long filterParameter);
	
	public static native void jni_setBandIndexs(long filterParameter, int[] bandIndexsValue);
	
	public static native int jni_getAddBackValue(long filterParameter);

	public static native void jni_setAddBackValue(long filterParameter,int addBackValueValue);
	
	public static native boolean jni_isFillBoundary(long filterParameter);
	
	public static native void jni_setFillBoundary(long filterParameter,boolean isFillBoundaryValue);
	
	public static native int jni_getPixelFormat(long filterParameter);
	
	public static native void jni_setPixelFormat(long filterParameter,int pixelFormat);
	
	public static native boolean jni_isShowProgress(long filterParameter);
	
	public static native void jni_setShowProgress(long filterParameter,boolean isShowProgress);

	public static native int jni_getFilterType(long filterParameter);

	public static native void jni_setFilterType(long filterParameter,int filterType);

	/**
	 * Damp factor pair used by FrostFilterParameter, which keeps the value between 0 and 100
	 * before writing it.
	 */
	public static native double jni_getDampFactor(long filterParameter);

	public static native void jni_setDampFactor(long filterParameter,double dampFactor);

	public static native int jni_getNumOfLooks(long filterParameter);

	public static native void jni_setNumOfLooks(long filterParameter,int numOfLooks);

	public static native int jni_getLeeNoiseType(long filterParameter);

	public static native void jni_setLeeNoiseType(long filterParameter,int noiseType);

	public static native double jni_getNoiseVairance(long filterParameter);
	
	public static native void jni_setNoiseVariance(long filterParameter,double noiseVariance);

	public static native double jni_getAddNoiseMean(long filterParameter);
	
	public static native void jni_setAddNoiseMean(long filterParameter,double addNoiseMean);

	public static native double jni_getMulNoiseMean(long filterParameter);
	
	public static native void jni_setMulNoiseMean(long filterParameter,double mulValue);

	/**
	 * Frees the native object; FilterParameter.dispose zeroes its handle right after this call so
	 * the freed handle is not used again.
	 */
	public static native void jni_Dispose(long h_filterParameter);
}
