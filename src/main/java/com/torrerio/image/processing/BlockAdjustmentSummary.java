/*
 * Wraps a native adjustment summary that is created on construction, and exposes its final error,
 * its per-iteration errors and two statistics datasets. Each getter checks for a live handle and
 * throws IllegalStateException after dispose. On every call, the getters build new wrapper objects
 * around the handles the native side returns.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetVector;

public class BlockAdjustmentSummary extends InternalHandleDisposable {
	/**
	 * Package-private, so summaries are created only inside this package, and each one allocates
	 * its own native object.
	 */
	BlockAdjustmentSummary() {
		this.setHandle(BlockAdjustmentSummaryNative.jni_New(), true);
	}


	/*
	 * 释放内存空间
	 */
	@Override
	public void dispose() {
		// A nonzero handle is deleted and then zeroed, which makes a repeated dispose a no-op.
		if (getHandle() != 0) {
			BlockAdjustmentSummaryNative.jni_Delete(getHandle());
			this.setHandle(0);
		}
	}


	/**
	 * <p>Description: 获取最终误差</p>
	 */
	public AdjustRpcSummary getFinalSummary() {
		if (getHandle() != 0) {
			return new AdjustRpcSummary(BlockAdjustmentSummaryNative.jni_getFinalSumHandle(getHandle()));
		} else {
			String message = InternalResource.loadString("getFinalSummary()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}


	/**
	 * <p>Description: 获取迭代时的误差</p>
	 */
	public IterationSummary[] getIterationSummaries() {
		if (getHandle() != 0) {
			// One IterationSummary is built per returned handle, in native order. An empty handle
			// array gives an empty result.
			long[] iterSumHandles = BlockAdjustmentSummaryNative.jni_getArrItSumHandles(getHandle());
			int count = iterSumHandles.length;
			IterationSummary[] iterationSummaries = new IterationSummary[count];
			for (int i = 0; i < count; i++) {
				iterationSummaries[i] = new IterationSummary(iterSumHandles[i]);
			}
			return iterationSummaries;
			
		} else {
			String message = InternalResource.loadString("getIterationSummaries()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}


	/**
	 * <p>Description: 获取摄影统计误差数据集</p>
	 */
	public DatasetVector getImageSummaryDataset() {
		if (getHandle() != 0) {
			// [0] 为数据源句柄，[1] 为数据集句柄
			long[] datasetHandles = BlockAdjustmentSummaryNative.jni_getImageSummaryDataset(getHandle());
			// The dataset wrapper is built on a datasource wrapper created from the first handle,
			// with null as its second argument.
			return InternalDatasetVector.createInstance(datasetHandles[1],InternalDatasource.createInstance(datasetHandles[0], null));
		} else {
			String message = InternalResource.loadString("BlockAdjustmentSummary",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
	}


	/**
	 * <p>Description: 获取接边统计误差数据集</p>
	 */
	public DatasetVector getMosaickingDataset() {
		if (getHandle() != 0) {
			// Uses the same two-handle layout as getImageSummaryDataset: the datasource handle
			// first, then the dataset handle.
			long[] datasetHandles = BlockAdjustmentSummaryNative.jni_getMosaickingDataset(getHandle());	
			return InternalDatasetVector.createInstance(datasetHandles[1],InternalDatasource.createInstance(datasetHandles[0], null));
		} else {
			String message = InternalResource.loadString("BlockAdjustmentSummary",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
	}

}
