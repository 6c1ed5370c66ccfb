/*
 * Declares the static JNI entry points of a native image matcher. jni_New returns a long handle,
 * jni_Delete releases it, and every other method except the two event-handle methods takes that
 * handle first. Images, datasets, datasources and parameters cross the boundary as long handles,
 * and image lists as long arrays.
 */
package com.torrerio.image.processing;

final class ImageMatcherNative {

	private ImageMatcherNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long nHandle);

	/**
	 * Takes a Java object instead of the matcher handle and returns a separate long handle, which
	 * is released by passing it to jni_DeleteEventSelfHandle.
	 */
	public static native long jni_NewEventSelfHandle(Object jSelf);

	public static native void jni_DeleteEventSelfHandle(long eventSelfHandle);

	public static native void jni_SetMatchedImages(long nHandle, long[] images);

	public static native void jni_SetWorkDatasource(long nHandle, long datasource);

	public static native long jni_WriteNameIndicesToDataset(long nHandle, String datasetName);

	/**
	 * The parameter argument is a long, the same type of handle that
	 * ImageMatchProcessorParameterNative.jni_New returns. jni_MatchTPs1 and jni_MatchGCPs1 return
	 * long arrays instead of a single long.
	 */
	public static native long jni_MatchTPs(long nHandle, long imageDataset, String imageNamesDetl, long parameter, String[] imageNames);

	public static native long jni_MatchTPs2(long nHandle, long imageDataset, String imageNamesDetl, int[] indices, long parameter, String[] imageNames);

	public static native long jni_MatchGCPs(long nHandle, long[] images, long parameter, String imageNamesDetl, long groundCtrlPtURLs, String[] imageNames);

	public static native long[] jni_MatchTPs1(long nHandle, long imageDataset, long parameter, String[] imageNames);

	public static native long[] jni_MatchGCPs1(long nHandle, long[] images, long parameter, long groundCtrlPtURLs, String[] imageNames);

	public static native void jni_SetNameIndices(long nHandle, String[] names, int[] indices);

	public static native int[] jni_GetNameIndices(long nHandle, String[] names);

	public static native int[] jni_PartitionTPTask(long nHandle);

	public static native int[] jni_PartitionGCPTask(long nHandle, long[] images);

	public static native void jni_SetWorkDirectory(long nHandle, String workDirectory);

	public static native String jni_GetWorkDirectory(long nHandle);

	public static native void jni_SetCloudMaskDataset(long nHandle, long dataset);

	public static native void jni_SetFootprintDataset(long nHandle, long dataset);

	public static native void jni_SetImageAccuracy(long nHandle, int imageAccuracy);

	public static native int jni_GetImageAccuracy(long nHandle);
}
