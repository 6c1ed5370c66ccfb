/*
 * Declares the native dehazing calls used by ImageDehazing. A single-dataset call returns one
 * dataset handle for a given datasource, and a batch call returns a flat array of datasource and
 * dataset handles written under an output directory.
 */
package com.torrerio.image.processing;

class ImageDehazingNative {

	/**
	 * Paired with jni_DeleteSelfEventHandle; ImageDehazing opens one right before each dehaze and
	 * deletes it right after.
	 */
	public final native static long jni_NewSelfEventHandle(
			ImageDehazing instance);

	public final native static void jni_DeleteSelfEventHandle(
			long selfEventHandle);
	
	//多光谱去雾
	public final native static long jni_ImageDehaze(
			long srcDatasetsHandle, int redBand, int greenBand,
			int blueBand, int radius, int filterR, double minT, double w,
			long datasourceParamHandle, String newDatasetPath,
			int parallelNum, int blockSize, long selfEventHandle,
			String[] error, long outputParamHandle);
	
	//批量多光谱去雾
	public final native static long[] jni_ImageDehazeBatch(
			long[] srcDatasetsHandle, int redBand, int greenBand,
			int blueBand, int radius, int filterR, double minT, double w,
			String outputDirectory, int parallelNum, int blockSize,
			long selfEventHandle, String[] error, long outputParamHandle);
}
