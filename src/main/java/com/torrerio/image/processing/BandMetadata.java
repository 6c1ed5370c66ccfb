/*
 * Wraps a native band metadata object. The public constructor creates one via jni_New, while the
 * package constructor adopts a given handle and ignores 0. dispose frees only disposable handles,
 * then always clears the handle.
 */
package com.torrerio.image.processing;

/**
 * <p>波段元数据类，描述影像元数据（{@link ImageMetadata}）中一个波段的元数据。</p>
 *
 * @see ImageMetadata#getBandMetadata(int)
 * @see ImageMetadata#addBandMetaData(BandMetadata)
 */
public class BandMetadata extends InternalHandleDisposable {

	/**
	 * 初始化一个空的波段元数据对象
	 * 
	 */
	public BandMetadata() {
		long handle = BandMetadataNative.jni_New();
		setHandle(handle, true);
	}

	BandMetadata(long handle) {
		if (handle != 0) {
			setHandle(handle, true);
		}
	}

	public void dispose() {
		if (getHandle() != 0 && getIsDisposable()) {
			BandMetadataNative.jni_Delete(getHandle());
		}
		setHandle(0L);
	}
}
