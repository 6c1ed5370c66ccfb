package com.torrerio.image.processing;

/**
 * Static JNI bindings for the correction model. Handles are native pointers, and the wrapper that
 * owns a handle frees it through jni_Delete.
 */
final class RFMCorrectedModelNative {
	private RFMCorrectedModelNative() {
	}

	/**
	 * 创建空的SuperMap.ImageProcessing.RFMCorrectedModel对象
	 * 
	 * @return RFMCorrectedModel对象指针
	 */
	public static native long jni_New();

	/**
	 * 获取内部原始对象
	 * 
	 * @param handle  SuperMap.ImageProcessing.RFMCorrectedModel对象指针
	 * @return 内部原始对象指针
	 */
	public static native long jni_GetRawPointerHandle(long handle);

	/**
	 * 释放SuperMap.ImageProcessing.RFMCorrectedModel对象
	 * 
	 * @param handle SuperMap.ImageProcessing.RFMCorrectedModel对象指针
	 */
	public static native void jni_Delete(long handle);

	/**
	 * 返回X方向变形参数
	 * 
	 * @param handle SuperMap.ImageProcessing.RFMCorrectedModel对象指针
	 * @return XParameters数字数组
	 */
	public static native double[] jni_GetXParameters(long handle);

	/**
	 * 返回Y方向变形参数
	 * 
	 * @param handle SuperMap.ImageProcessing.RFMCorrectedModel对象指针
	 * @return YParameters数字数组
	 */
	public static native double[] jni_GetYParameters(long handle);
}
