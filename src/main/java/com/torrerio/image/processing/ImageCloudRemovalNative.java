/*
 * Declares the native entry points used by ImageCloudRemoval; the private constructor prevents
 * instances.
 */
package com.torrerio.image.processing;

class ImageCloudRemovalNative {
	private ImageCloudRemovalNative() {
	}

	public final native static long jni_NewSelfEventHandle(
			ImageCloudRemoval instance);

	public final native static void jni_DeleteSelfEventHandle(
			long selfEventHandle);

	/**
	 * Returns the flat datasource/dataset handle pairs that cloudRemove unpacks.
	 */
	public final native static long[] jni_CloudRemove(long[] srcDatasetHandles,
			long[] refImagesHandles, long cloudMaskHandle,
			int colorBalanceMethod, double bufferRadius,
			String outputDirectory, int parallelNum, int parallelStrategy, long outputParamHandle,
			long selfEventHandle, String[] error);
}
