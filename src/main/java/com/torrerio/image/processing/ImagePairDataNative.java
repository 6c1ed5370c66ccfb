package com.torrerio.image.processing;

/**
 * @brief    ImagePairSummary的本地方法。
 */
class ImagePairDataNative {

	/**
	 * @brief    删除ImagePairDataNative对象。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 */
	public static native void jni_Delete(long nHandle);

	/**
	 * @brief    获取ImagePair的匹配点数量。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    匹配点数量。
	 */
	public static native int jni_GetTpNum(long nHandle);

	/**
	 * @brief    获取ImagePair的控制点数量。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    控制点数量。
	 */
	public static native int jni_GetGcpNum(long nHandle);

	/**
	 * @brief    参与平差解算的数量。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    参与平差解算的数量。
	 */
	public static native int jni_GetTpValid(long nHandle);

	/**
	 * @brief    生成ImagePair的视角。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    视角。
	 */
	public static native double jni_GetViewAngle(long nHandle);

	/**
	 * @brief    生成ImagePair的基高比。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    基高比。
	 */
	public static native double jni_GetBhr(long nHandle);

	/**
	 * @brief    生成ImagePair的匹配点均扭曲差。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    匹配点均扭曲差。
	 */
	public static native double[] jni_GetPntMeanMosaickingError(long nHandle);

	/**
	 * @brief    生成ImagePair的匹配点扭曲差。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    匹配点扭曲差。
	 */
	public static native double[] jni_GetPntRmseMosaickingError(long nHandle);

	/**
	 * @brief    获得ImagePair的有效匹配点信息。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    有效匹配点信息。
	 */
	public static native long[] jni_GetPairModelHandle(long nHandle);

	/**
	 * @brief    获取第一张图像的ID。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    第一张图像的ID。
	 */
	public static native int jni_GetId1(long nHandle);

	/**
	 * @brief    获取第二张图像的ID。
	 * 
	 * @param nHandle    ImagePairDataNative对象的handle。
	 * @return    第二张图像的ID。
	 */
	public static native int jni_GetId2(long nHandle);
}
