/*
 * Static native entry points for Orthorectification, not instantiable. The single call returns one
 * dataset address and the batch call returns address pairs; both report errors through the first
 * element of a String array.
 */
package com.torrerio.image.processing;

class OrthorectificationNative {
	private OrthorectificationNative(){
		
	}
	public static  native long jni_generateOrthophoto(Orthorectification rectification, long sourceDataSet, String rpcDirectory, 
			 long Orthorectificationparamteter, long imagesourceAddress, String dtName, String[] errorInfometion,
			 long outputOptionAddress);
	public static native long[] jni_generateOrthophotos(
			Orthorectification rectification, long[] sourceDataSet,
			long Orthorectificationparamteter, String inputPath,
			String rpcDirectory, int parallelNumber, int parallelStrategy, long outputOptionAddress, String[] errorInforms
			);
}
