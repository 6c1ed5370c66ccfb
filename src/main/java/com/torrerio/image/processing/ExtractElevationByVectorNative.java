/*
 * Static native entry points for elevation extraction and its event handle; the private
 * constructor keeps the class from being instantiated.
 */
package com.torrerio.image.processing;

class ExtractElevationByVectorNative
{
	private ExtractElevationByVectorNative()
	{

	}
	//注册事件回调
	public static native long jni_NewSelfEventHandle(Object steppedSource);

	public static native void jni_DeleteSelfEventHandle(long h_thisObject);

	public static native boolean jni_ExtractElevationByVector(long h_rasterData, String fieldName, long h_vectorData, int threadNumber, long h_cancel, String[] e);

}
