/*
 * Declares native entry points for batch color balancing. Each takes source dataset handles, an
 * output parameter handle, a cancelable flag and a self event handle, alongside the create/delete
 * pair for an ImageColorBalance event handle.
 */
package com.torrerio.image.processing;

class ImageColorBalanceNative {

	public final native static long jni_NewSelfEventHandle(
			ImageColorBalance instance);

	public final native static void jni_DeleteSelfEventHandle(
			long selfEventHandle);
	
	//批量色彩平衡(Wallis滤波)
	public final native static long[] jni_WallisColorBalancing(
			long[] srcDatasetsHandle, long referenceImageHandle,
			double brightness, double constant, long outputParamHandle,
			boolean cancelable, long selfEventHandle);

	//批量色彩平衡(全局法和局部法加权)
	public final native static long[] jni_GlobalAndLocalColorBalancing(
			long[] srcDatasetsHandle, long outputParamHandle,
			boolean cancelable, long selfEventHandle);
	
}
