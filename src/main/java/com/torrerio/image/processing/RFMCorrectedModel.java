/*
 * Read-only wrapper around a native corrected-model object that holds the column and row
 * correction coefficients of an RPC model. Outside code obtains instances through the handle
 * constructor, as RFM.getCorrectedModel does. Each getter throws IllegalStateException once
 * dispose() has zeroed the handle.
 */
package com.torrerio.image.processing;

/**
 * 模型纠正值数据，只能用来获取 RPC 模型纠正的相关参数。
 * 
 */
public class RFMCorrectedModel extends InternalHandleDisposable {
	protected long m_ugcRawPointerHandle = 0;
	private RFMCorrectedModel() {
		long handle = RFMCorrectedModelNative.jni_New();
		setHandle(handle, true);
		m_ugcRawPointerHandle = RFMCorrectedModelNative.jni_GetRawPointerHandle(getHandle());
	}

	/**
	 * Takes a pointer returned by the native side; a zero handle is left unset.
	 */
	protected RFMCorrectedModel(long handle) {
		if (handle != 0) {
			setHandle(handle, true);
			m_ugcRawPointerHandle = RFMCorrectedModelNative.jni_GetRawPointerHandle(handle);
		}
	}

	/**
	 * <p>获取用 x 值拟合纠正的模型纠正系数。
	 * 
	 */
	public double[] getColumnCorrectedParameters() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFMCorrectedModel", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// Column coefficients come from the native X parameters, just as getRowCorrectedParameters
		// reads the Y parameters.
		return RFMCorrectedModelNative.jni_GetXParameters(getHandle());
	}

	/**
	 * <p>获取用 y 值拟合纠正的模型纠正系数。
	 * 
	 */
	public double[] getRowCorrectedParameters() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFMCorrectedModel", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		return RFMCorrectedModelNative.jni_GetYParameters(getHandle());
	}

	/**
	 * Same rules as RFM.dispose: the native delete runs only for a present, disposable handle, and
	 * the handle is always zeroed.
	 */
	public void dispose() {
		if (getHandle() != 0 && getIsDisposable()) {
			RFMCorrectedModelNative.jni_Delete(getHandle());
			m_ugcRawPointerHandle = 0;
		}
		setHandle(0L);
	}
}
