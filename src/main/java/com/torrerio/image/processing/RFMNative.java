package com.torrerio.image.processing;

/**
 * Static JNI bindings for RFM. jni_Create accepts 0 for the correction model. Callers size result
 * arrays to match: three values for jni_ImageToXY and two for jni_XYToImage. Array contents are
 * used only when the call returns true. Getter handles of 0 mean nothing is available.
 */
final class RFMNative {
	private RFMNative() {
	}

	/**
	 * 初始化一个空的SuperMap.ImageProcessing.RFM对象
	 * @return RFM对象指针
	 */
	public static native long jni_New();

	/**
	 * 使用指定的RPCTransformer对象指针和RFMCorrectedModel对象指针来初始化一个SuperMap.ImageProcessing.RFM
	 * @param rpcHandle RPCTransformer对象指针
	 * @param sFixedCorrectModelValueRefHandle RFMCorrectedModel对象指针，可为0
	 * @return RFM对象指针
	 */
	public static native long jni_Create(long rpcHandle, long sFixedCorrectModelValueRefHandle);

	/**
	 * 获取内部原始对象
	 * @param handle RFM对象指针
	 * @return 内部原始对象指针
	 */
	public static native long jni_GetRawPointerHandle(long handle);

	/**
	 * 释放RFM对象指针
	 * @param handle RFM对象指针
	 */
	public static native void jni_Delete(long handle);

	/**
	 * <p>获取通过拟合纠正后的 RPC 模型。</p>
	 * @param handle RFM对象指针
	 * @return RPCTransformer对象指针
	 */
	public static native long jni_GetRPCFitted(long handle);

	/**
	 * <p>获取RPC模型。</p>
	 * @param handle RFM对象指针
	 * @return RPCTransformer对象指针
	 */
	public static native long jni_GetRPC(long handle);
	/**
	 * 获取是否经过纠正
	 * @param handle RFM对象指针
	 * @return boolean
	 */
	public static native boolean jni_IsRPCCorrected(long handle);

	/**
	 * <p>获取模型纠正值。</p>
	 * @param handle RFM对象指针
	 * @return RFMCorrectedModel对象指针
	 */
	public static native long jni_GetCorrectedModel(long handle);

	/**
	 * 传入rpb或rfm文件的全路径，创建一个RFM对象
	 * @param rpcFilePath rpb或rfm文件的全路径
	 * @return RFM对象指针
	 */
	public static native long jni_FromFile(String rpcFilePath);

	/**
	 * <p>将当前RFM保存到指定rfm文件中。</p>
	 * @param handle RFM对象指针
	 * @param filePath 指定的文件路径
	 * @return 是否成功
	 */
	public static native boolean jni_ToFile(long handle, String filePath);

	/**
	 * <p>将像平面坐标转换到对应的经纬度坐标。</p>
	 * @param handle RFM对象指针
	 * @param elevInterpolatorHandle 高程插值器指针
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @param result 输出的经纬度及高程坐标
	 * @return 是否成功
	 */
	public static native boolean jni_ImageToXY(long handle, long elevInterpolatorHandle, double x, double y, double[] result);

	/**
	 * <p>将经纬度坐标转换到对应的像平面坐标。</p>
	 * @param handle RFM对象指针
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @param z 坐标Z
	 * @param result 输出的像平面坐标
	 * @return 是否成功
	 */
	public static native boolean jni_XYToImage(long handle, double x, double y, double z, double[] result);
}
