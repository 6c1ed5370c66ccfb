/*
 * Declares native methods that delete a statistic record handle and read its observations and
 * residual as double arrays.
 */
package com.torrerio.image.processing;

class ImageGcpStatisticRecordNative {
	public static native void jni_Delete(long handle);
	public static native double[] jni_GetPntGpobs(long handle);
	public static native double[] jni_GetPntIpobs(long handle);
	public static native double[] jni_GetPntResidual(long handle);
}
