/*
 * Owns a native RPC summary handle; dispose frees it once through jni_Delete and zeroes it, so
 * repeat calls do nothing.
 */
package com.torrerio.image.processing;

/**
 * RPC 区域网平差的最终误差摘要信息，参见 {@link BlockAdjustmentSummary#getFinalSummary()}。
 */
public class AdjustRpcSummary extends InternalHandleDisposable {

	AdjustRpcSummary(long handle) {
		setHandle(handle, true);
	}

	@Override
	public void dispose() {
		if (super.getHandle() != 0) {
			AdjustRpcSummaryNative.jni_Delete(super.getHandle());
			setHandle(0L);
		}
	}
}
