package com.torrerio.image.processing;

/**
 * 
 * !\~chinese 统计值 \~english StatisticValue
 */

class StatisticValueNative {

	public static native void jni_Delete(long statisticValue);
	
	public static native double jni_GetMin(long statisticValue);
	
	public static native double jni_GetMax(long statisticValue);
	
	public static native double jni_GetMean(long statisticValue);
	
	public static native double jni_GetRmse(long statisticValue);
}
