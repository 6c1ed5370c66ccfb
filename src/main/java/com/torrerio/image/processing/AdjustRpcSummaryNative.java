package com.torrerio.image.processing;

class AdjustRpcSummaryNative {

	public static native void jni_Delete(long handle);

	public static native long[] jni_GetArrImgSumHandle(long handle);

	public static native long jni_GetGroundStatHandle(long handle);

	public static native long[] jni_GetArrImgPairSumHandle(long handle);
}
