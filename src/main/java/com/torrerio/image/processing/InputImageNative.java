/*
 * Static native bindings for InputImage: jni_New builds an object from matching key and value
 * arrays. Every other method takes the handle it returned to read size, bands, pixel format,
 * bounds, cell sizes, projection or RFM, to compare or read back parameters, or to delete the
 * object. The private constructor prevents instances.
 */
package com.torrerio.image.processing;

class InputImageNative
{
	private InputImageNative()
	{
	}

	// 根据读取参数的键、值数组创建本地对象
	public static native long jni_New(String[] keys, String[] values);
	

	//判断是否有效
    public static native boolean jni_IsValid(long handle);
    

	//获取影像名称
    public static native String jni_GetName(long handle);

	
	//获取影像的RFM模型的rfm对象，获取失败时返回0
    public static native long jni_GetRFM(long handle);
    
    
	//获取影像宽度
    public static native int jni_GetWidth(long handle);
    

	//获取影像高度
    public static native int jni_GetHeight(long handle);
    

	//获取影像波段数
    public static native int jni_GetBandCount(long handle);
    

	//获取影像像素格式
    public static native int jni_GetPixelFormat(long handle);

	//获取影像投影信息
    public static native long jni_GetPrjCoordSys(long handle);
    
	//获取影像范围
    public static native double[] jni_GetBounds(long handle);
    
     
	//获取影像的X方向上的分辨率
    public static native double jni_GetCellSizeX(long handle);
    
    //获取影像的Y方向上的分辨率。
    public static native double jni_GetCellSizeY(long handle);

    /**
     * InputImage calls this only for handles it owns and sets its handle to 0 right after.
     */
    public static native void jni_Delete(long handle);
    
    
    /**
     * InputImage.equals calls this with both objects' handles once their cached raw pointers
     * differ.
     */
    public static native boolean jni_IsEqual(long selfRawPointerHandle, long otherRawPointerHandle);

	/**
	 * 获取c++对象的指针来进行相等的比较
	 * @param handle
	 * @return
	 */
    public static native long jni_GetRawPointerHandleALong(long handle);

	/**
	 * 获取读取参数的键
	 * @param handle
	 * @return String
	 */
    public static native String[] jni_GetReadParametersKey(long handle);

	/**
	 * 获取读取参数中各键对应的值
	 * @param handle
	 * @return String
	 */
    public static native String[] jni_GetReadParametersValue(long handle, String[] key);
}
