/*
 * Declares the JNI entry points that BinocularStereo calls for stereo DSM, DEM, point-cloud,
 * water-value and mosaic work. Every member is a static native method, and native objects are
 * passed as long handles. Each processing call takes a progress handle created by
 * jni_NewSelfEventHandle and released by jni_DeleteSelfEventHandle, and it reports errors through
 * the single-slot error array. Batch calls return a flat array of handle pairs, so result i sits
 * at indices 2i and 2i+1; two outputs, for example, give a length-4 array. Calls that return a
 * lone dataset handle use 0 for failure.
 */
package com.torrerio.image.processing;

/**
 * 双目立体像对（{@link BinocularStereo}）的本地方法。
 * <p>
 * 返回 long[] 的方法，结果按 {数据源句柄, 数据集句柄} 成对存放，每个输出结果一对；
 * 返回 null 或空数组表示失败，错误信息写入 error[0]。
 */
final class BinocularStereoNative {
	/**
	 * The private constructor means the class only holds static native methods and is not
	 * instantiated.
	 */
	private BinocularStereoNative() {

	}

	// 创建进度事件句柄，进度回调 BinocularStereo.steppedCallBack
	public static native long jni_NewSelfEventHandle(BinocularStereo self);

	// 释放进度事件句柄
	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

	// 用左右像对生成DSM，返回 {数据源句柄, 数据集句柄}
	public static native long[] jni_GenerateDSM(long forwardImage, long backwardImage, String rpcsFileName,
			long generateDSMParameter, String outputFileName, String[] error, long selfEventHandle,
			long outputOption, int threadNumber);

	// 批量生产DSM，返回成对的 {数据源句柄, 数据集句柄}
	public static native long[] jni_GenerateDSMs(long[] leftImages, long[] rightImages, String rpcsFileNames,
			long generateDSMParameter, String outputFolder, String[] error, long selfEventHandle,
			long outputOption, String workDirectory, int parallelNumber);

	// 生成点云，返回目标数据源中点云矢量数据集的句柄，失败返回0
	public static native long jni_GenerateCloudPoints(long forwardImage, long backwardImage, String rpcsFileName,
			long generateDSMParameter, long targetDatasource, String datasetName, String[] error,
			long selfEventHandle, int parallelNumber);

	// 生成DEM（DSM加中值滤波），返回 {数据源句柄, 数据集句柄}
	public static native long[] jni_GenerateDEM(long forwardImage, long backwardImage, String rpcsFileName,
			long generateDSMParameter, long dsmFilterParameter, String outputFileName, String[] error,
			long selfEventHandle, long outputOption, int threadNumber);

	// 批量生产DEM，返回成对的 {数据源句柄, 数据集句柄}
	public static native long[] jni_GenerateDEMs(long[] leftImages, long[] rightImages, String rpcsFileName,
			long generateDSMParameter, long dsmFilterParameter, String outputFolder, String[] error,
			long selfEventHandle, long outputOption, String workDirectory, int parallelNumber);

	// DSM滤波生成DEM，返回 {数据源句柄, 数据集句柄}
	public static native long[] jni_FilterDSM(long dsmDataset, long dsmFilterParameter, String outputFileName,
			String[] error, long selfEventHandle, long outputOption, int threadNumber);

	// 批量DSM滤波生成DEM，返回成对的 {数据源句柄, 数据集句柄}
	public static native long[] jni_FilterDSMs(long[] dsmDatasets, long dsmFilterParameter, String outputFolder,
			String[] error, long selfEventHandle, long outputOption, int parallelNumber);

	// 修改水体值，返回目标影像数据源中数据集的句柄，失败返回0
	public static native long jni_RiverMaskProcesses(long dsmDataset, long waterDataset, String targetFileName,
			String fieldName, boolean isSmooth, String[] error, long selfEventHandle, long outputOption);

	// 影像镶嵌，返回 {数据源句柄, 数据集句柄}
	public static native long[] jni_MergeImages(long[] imageDatasets, String outputFile, String workDirectory,
			String[] error, long selfEventHandle, long outputOption);

	// 影像镶嵌（ElevationData 模式），返回 {数据源句柄, 数据集句柄}
	public static native long[] jni_MergeImages2(long[] imageDatasets, String outputFile, boolean isNoDataFill,
			long elevationData, int threadNumber, String[] error, long selfEventHandle, long outputOption);
}
