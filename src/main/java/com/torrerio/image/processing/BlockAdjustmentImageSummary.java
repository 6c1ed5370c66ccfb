/*
 * Wraps a native per-image statistics object from a block adjustment by its handle. It reads
 * control-point and tie-point counts, deletion counts and residual statistics. Each getter first
 * checks that the handle is nonzero and otherwise throws IllegalStateException with a localized
 * message, so every read has to happen before dispose. Each call builds its results fresh by
 * wrapping the handles the native side returns.
 */
package com.torrerio.image.processing;

public class BlockAdjustmentImageSummary extends InternalHandleDisposable {	
	/**
	 * Package-private, so instances are built only from a handle obtained inside this package;
	 * like the other wrappers here, it passes true as the second setHandle argument.
	 */
	BlockAdjustmentImageSummary(long handle) {
		this.setHandle(handle, true);
	}

	
	/*
	 * 释放内存空间
	 */
	public void dispose() {
		// Unlike the processor classes, deletion here depends only on the handle being nonzero.
		// The handle is zeroed afterwards, so a second dispose does nothing.
		if (getHandle() != 0) {
			ImageSummaryNative.jni_Delete(getHandle());	
			this.setHandle(0);	
		}	
	} 
	

	/**
	 * <p>Description:获取图像的控制点统计记录. </p>
	 */
	public ImageGCPStatisticRecord[] getGCPRecords() {
		if (getHandle() != 0) {	
			// The native side returns one handle per record, and each becomes a new
			// ImageGCPStatisticRecord. Three handles give a three-element array, and an empty
			// handle array gives an empty array rather than null.
			long[] recordHandles = ImageSummaryNative.jni_GetArrGcpRecHandle(getHandle());
			int count = recordHandles.length;
			ImageGCPStatisticRecord[] records = new ImageGCPStatisticRecord[count];
			for (int i = 0; i < count; i++) {
				records[i] = new ImageGCPStatisticRecord(recordHandles[i]);
			}
			return records;
		} else {
			String message = InternalResource.loadString("getGCPRecords()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * <p>Description: 获取图像的控制点删除点个数. </p>
	 */
	public int getGCPDeletedNumber() {
		if (getHandle() != 0) {	
			return ImageSummaryNative.jni_GetGcpDeletedNum(getHandle());
		} else {
			String message = InternalResource.loadString("getGCPDeletedNumber()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * <p>Description: 获取图像的连接点删除点个数. </p>
	 */
	public int getTPDeletedNumber() {
		if (getHandle() != 0) {
			return ImageSummaryNative.jni_GetTpDeletedNum(getHandle());
		} else {
			String message = InternalResource.loadString("getTPDeletedNumber()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * <p>Description: 获取图像中控制点的个数. </p>
	 */
	public int getGCPNumber() {
		if (getHandle() != 0) {	
			return ImageSummaryNative.jni_GetGcpNum(getHandle());	
		} else {
			String message = InternalResource.loadString("getGCPNumber()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * <p>Description: 获取图像中连接点的个数. </p>
	 */
	public int getTPNumber() {
		if (getHandle() != 0) {	
			return ImageSummaryNative.jni_GetTpNum(getHandle());
		} else {
			String message = InternalResource.loadString("getTPNumber()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * <p>Description: 获取图像所有控制点的y像素坐标残差的统计值. </p>
	 */
	public StatisticValue getGCPIPY() {
		if (getHandle() != 0) {	
			// Each call wraps a new StatisticValue around the handle returned for the y residual
			// statistics. The x, tie-point x and tie-point y getters below follow the same
			// pattern, so two calls return two separate wrapper objects.
			return new StatisticValue(ImageSummaryNative.jni_GetGcpIpyHandle(getHandle()));
		} else {
			String message = InternalResource.loadString("getGCPIPY()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}	

	/**
	 * <p>Description: 获取图像所有控制点的x像素坐标残差的统计值. </p>
	 */
	public StatisticValue getGCPIPX() {
		if (getHandle() != 0) {
			return new StatisticValue(ImageSummaryNative.jni_GetGcpIpxHandle(getHandle()));
		} else {
			String message = InternalResource.loadString("getGCPIPX()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}	
	
	/**
	 * <p>Description: 获取图像所有连接点的y像素坐标残差的统计值. </p>
	 */
	public StatisticValue getTPIPY() {
		if (getHandle() != 0) {	
			return new StatisticValue(ImageSummaryNative.jni_GetTpIpyHandle(getHandle()));
		} else {
			String message = InternalResource.loadString("getTPIPY()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}	

	/**
	 * <p>Description: 获取图像所有连接点的x像素坐标残差的统计值. </p>
	 */
	public StatisticValue getTPIPX() {
		if (getHandle() != 0) {
			return new StatisticValue(ImageSummaryNative.jni_GetTpIpxHandle(getHandle()));
		} else {
			String message = InternalResource.loadString("getTPIPX()", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
	}	
	
}
