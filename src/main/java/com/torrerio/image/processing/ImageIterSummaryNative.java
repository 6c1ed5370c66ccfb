/*
 * Declares native accessors on an iteration summary handle: deletion, array readings such as
 * parameter deltas, corner movements and RMSE pairs, one scalar RMSE, and integer counts of used
 * or deleted points.
 */
package com.torrerio.image.processing;

class ImageIterSummaryNative {
	public static native void jni_Delete(long handle);

	public static native double[] jni_GetDeltaParam(long handle);

	public static native double[] jni_GetCornerMovements(long handle);

	public static native double jni_GetCmRmse(long handle);

	public static native double[] jni_GetTpIpRmse(long handle);

	public static native double[] jni_GetGcpIpRmse(long handle);

	public static native int jni_GetTpUsed(long handle);

	public static native int jni_GetGcpUsed(long handle);

	public static native int jni_GetGcpDel(long handle);

	public static native int jni_GetTpDel(long handle);
}
