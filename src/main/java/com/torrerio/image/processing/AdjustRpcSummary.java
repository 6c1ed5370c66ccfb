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

	/**
	 * 获取各景影像的平差摘要信息。
	 *
	 * @return 影像平差摘要信息
	 */
	public BlockAdjustmentImageSummary[] getImageSummaries() {
		if (super.getHandle() != 0) {
			long[] ptrs = AdjustRpcSummaryNative.jni_GetArrImgSumHandle(super.getHandle());
			int count = ptrs == null ? 0 : ptrs.length;
			BlockAdjustmentImageSummary[] imgSums = new BlockAdjustmentImageSummary[count];
			for (int i = 0; i < count; i++) {
				imgSums[i] = new BlockAdjustmentImageSummary(ptrs[i]);
			}
			return imgSums;
		} else {
			String message = InternalResource.loadString("getImageSummaries()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 获取地面点的统计信息。
	 *
	 * @return 地面统计信息，没有时返回 null
	 */
	public GroundStatistics getGroundStatistics() {
		if (super.getHandle() != 0) {
			long groundStatHandle = AdjustRpcSummaryNative.jni_GetGroundStatHandle(super.getHandle());
			if (groundStatHandle != 0) {
				return new GroundStatistics(groundStatHandle);
			}
			return null;
		} else {
			String message = InternalResource.loadString("getGroundStatistics()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 获取各图像对的匹配信息汇总。
	 *
	 * @return 图像对匹配信息汇总
	 */
	public ImagePairSummary[] getImagePairSummaries() {
		if (super.getHandle() != 0) {
			long[] ptrs = AdjustRpcSummaryNative.jni_GetArrImgPairSumHandle(super.getHandle());
			int count = ptrs == null ? 0 : ptrs.length;
			ImagePairSummary[] pairSums = new ImagePairSummary[count];
			for (int i = 0; i < count; i++) {
				pairSums[i] = new ImagePairSummary(ptrs[i]);
			}
			return pairSums;
		} else {
			String message = InternalResource.loadString("getImagePairSummaries()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}
}
