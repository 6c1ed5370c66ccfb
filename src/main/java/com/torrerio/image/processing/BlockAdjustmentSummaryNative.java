/*
 * Declares the static native calls that create and delete a block adjustment summary and fetch its
 * final, per-iteration and dataset handles.
 */
package com.torrerio.image.processing;

class BlockAdjustmentSummaryNative {
	@SuppressWarnings("unused")
	private BlockAdjustmentSummaryNative (){		
	}
	
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native long jni_getFinalSumHandle(long handle);

	public static native long[] jni_getArrItSumHandles(long handle);

	public static native long[] jni_getImageSummaryDataset(long handle);

	public static native long[] jni_getMosaickingDataset(long handle);
		
}
