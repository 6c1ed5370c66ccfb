/*
 * Declares the static native entry points used by the block adjustment processor. They create and
 * delete the native processor, set its project, run it, read its last error message, and read each
 * Result field. Each takes the raw handle as a long, and the private constructor prevents
 * instantiation.
 */
package com.torrerio.image.processing;

class BlockAdjustmentProcessorNative {
	@SuppressWarnings("unused")
    	
	private BlockAdjustmentProcessorNative (){		
	}
	
	public static native boolean jni_Result_IsSuccess(long handle);

	public static native String jni_Result_GetResultDir(long handle);

	public static native String jni_Result_GetResultRPCDir(long handle);

	public static native String jni_Result_ResultDatasourcePath(long handle);

	public static native String jni_Result_GetGroundPointResidualDatasetName(long handle);

	public static native String jni_Result_GetTiePointResidualDatasetName(long handle);

	public static native String jni_Result_GetTiePointObjectResidualDatasetName(long handle);

	public static native String jni_Result_GetImageSummaryDatasetName(long handle);

	public static native String jni_Result_GetMosaicSummaryDatasetName(long handle);

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetProject(long handle, long projectPointer);

	public static native boolean jni_Process( Object object, long handle, long parameterPointer, boolean isRemovePrevious);

	public static native String jni_GetErrorMsg(long pbtr);		

}
