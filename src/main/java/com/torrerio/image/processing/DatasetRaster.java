package com.torrerio.image.processing;

/**
 * DOM 工程输出的栅格结果数据集，参见 {@link DomProject#getRasterDatasets()} 和 {@link DomProject#getRasterDataset(String)}。
 * <p>
 * 该对象的本地对象属于所在的 DOM 工程，由 DOM 工程负责释放。
 */
public class DatasetRaster extends InternalHandleDisposable {

	DatasetRaster(long handle, boolean disposable) {
		setHandle(handle, disposable);
	}

	/**
	 * 释放资源
	 */
	public void dispose() {
		// 本地对象由 DOM 工程释放，这里只断开与它的关联
		setHandle(0);
	}
}
