package com.torrerio.image.processing;

class ModisProcessingNative {
	private ModisProcessingNative() {

	}

	public static native long jni_NewSelfEventHandle(Object object);

	public static native void jni_DeleteSelfEventHandle(long handle);

	// Description
	// hdf转为tiff
	// Parameter
	// srcDir_hdf 源HDF影像路径
	// dstDir_tiff 生成的TIFF影像路径
	// nSubdataset 子数据集的编号
	// Return 成功，返回true；失败，返回false
	public static native boolean jni_HDF2TIFF(String srcDir_hdf,
			String dstDir_tiff, long hCancel, int nSubdataset, String[] err);

	// Description
	// 打开子数据集后，显示子数据集的信息
	// Parameter
	// strPath hdf的影像路径
	// Return 子数据集的名称
	public static native String[] jni_ShowSubDataset(String strPath,
			String[] err);

	// Description
	// 打开MODIS子数据集
	// Parameter
	// strPath hdf的影像路径
	// nSubDataset 子数据集的编号
	// targetDatasource 生成的文件所在的数据源句柄
	// targetDatasetName 生成的数据集名称
	// Return 影像数据集句柄
	public static native long jni_OpenModisSubDataset(String strPath,
			int nSubDataset, long targetDatasource, String targetDatasetName,
			String[] err);
}
