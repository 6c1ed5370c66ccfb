/*
 * Declares the native entry points for build-latte detection; BuildLatte reads a returned 0 as no
 * result and err[0] as the error text.
 */
package com.torrerio.image.processing;

final class BuildLatteNative {

    private BuildLatteNative() {

    }

    //region 拉网处理
    public static native long jni_Detect(BuildLatte object, long[] pDatasetImageHandles1, 
	long prjDatasetVectorHandle,long parameterHandle,String rpcDirectory, long handleResultDatasource, String resultDatasetName, String[] err);
	/**
	 * Same call without the pre-correction vector dataset handle.
	 */
	public static native long jni_Detect(BuildLatte object, long[] pDatasetImageHandles1, 
	long parameterHandle,String rpcDirectory, long handleResultDatasource, String resultDatasetName, String[] err);
    //endregion 拉网处理
}
