/*
 * Holds the single JNI entry point used by RoadLatte for road smearing detection.
 */
package com.torrerio.image.processing;

/**
 * 道路拉毛探测的相关native接口
 */
final class RoadLatteNative {
	// 不允许构造对象
	private RoadLatteNative() {		
	}

	/**
	 * Returns the handle of the created vector dataset, with 0 taken as failure; errorMsg is a
	 * one-element array read for the error text.
	 */
	public native static long jni_Detect(RoadLatte roadLatte, long[] datasetImageHandles, long datasetVectorRoadHandle
			, long parameterHandle, String rpcDirectory, long datasourceHandle, String resultDatasetName
			, String[] errorMsg);
}
