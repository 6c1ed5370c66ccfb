/*
 * Declares the native calls ImageExport relies on: the event handle bound to the exporting
 * instance, a single export returning one dataset handle, and a batch export returning paired
 * datasource and dataset handles.
 */
package com.torrerio.image.processing;

class ImageExportNative 
{
	private ImageExportNative()
	{
		//工具类不提供构造函数
	}
	

	public static native long jni_NewSelfEventHandle(Object ieInstance);

	public static native void jni_DeleteSelfEventHandle(long handle);

	public static native long jni_ImageExport(long srcDatasetImageHandle,String targetDatasetPath,long ImageExportParameterHandle, int parallelNumber, long selfEventHandle, String[] message);

	public static native long[] jni_ImageExports(long[] srcDatasetImageHandles, long ImageExportParameterHandle, String outputPath, int parallelNumber, int parallelStrategy, long selfEventHandle, String[] message);
}
