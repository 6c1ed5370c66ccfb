/*
 * Static native reads from a pair point record by address: a pair name, arrays named Gp1, Gp2,
 * Ip1, Ip2, plane residuals and an off-epipolar value, plus jni_Delete.
 */
package com.torrerio.image.processing;

class PairModelPointDataNative {
	public static native void jni_Delete(long address);
	
	public static native String jni_GetPairName(long address);
	public static native double[] jni_GetGp1(long address);
	public static native double[] jni_GetGp2(long address);
	public static native double[] jni_GetIp1(long address);
	public static native double[] jni_GetIp2(long address);	
	
	public static native double[] jni_GetPlaneResidual(long address);	
	public static native double jni_GetOffEpipolarDisparaty(long address);	

}
