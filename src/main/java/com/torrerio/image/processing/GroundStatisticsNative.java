/*
 * Declares the native calls behind GroundStatistics: deletion and lookup of the height, latitude
 * and longitude child handles.
 */
package com.torrerio.image.processing;

/**
 * 
 * !\~chinese 地面统计 \~english GroundStatistics
 */

class GroundStatisticsNative {

	public static native void jni_Delete(long groundStatistics);
	
	public static native long jni_GetHeiHandle(long groundStatistics);
	
	public static native long jni_GetLatHandle(long groundStatistics);
	
	public static native long jni_GetLonHandle(long groundStatistics);
}
