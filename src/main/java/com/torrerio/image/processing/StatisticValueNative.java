package com.torrerio.image.processing;

/**
 * 
 * !\~chinese 统计值 \~english StatisticValue
 */

class StatisticValueNative {

	public static native void jni_Delete(long statisticValue);
}
