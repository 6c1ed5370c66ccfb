/*
 * Wraps a native statistic record for one control point and reads its ground observation, image
 * observation and residual through static native calls on the stored handle. Each getter checks
 * the handle first and throws IllegalStateException once dispose has set it to zero. dispose
 * deletes the native record at most once, because it zeroes the handle right after deleting.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;

/**
 * <p>
 * 影像控制点配准统计记录类，记录了配准的残差。
 */
public class ImageGCPStatisticRecord extends InternalHandleDisposable {
	ImageGCPStatisticRecord(long handle) {
		setHandle(handle, true);
	}

	@Override
	public void dispose() {
		if (getHandle() != 0) {
			ImageGcpStatisticRecordNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	/**
	 * 获取控制点单点的地面观测参考点(E, N)。
	 * 
	 * @return 控制点单点的地面观测参考点。
	 */
	public Point3D getGPObserve() {
		if (getHandle() != 0) {
			double[] values;
			values = ImageGcpStatisticRecordNative.jni_GetPntGpobs(getHandle());
			// The first three values of the native array become the point's coordinates, in order.
			return new Point3D(values[0], values[1], values[2]);
		} else {
			String msg = InternalResource.loadString("getGPObserve()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * 获取控制点单点的影像观测参考点(y, x)。
	 * 
	 * @return 控制点单点的影像观测参考点。
	 */
	public Point2D getIPObserve() {
		if (getHandle() != 0) {
			double[] values;
			values = ImageGcpStatisticRecordNative.jni_GetPntIpobs(getHandle());
			// Only the first two values of the native array are used.
			return new Point2D(values[0], values[1]);
		} else {
			String msg = InternalResource.loadString("getIPObserve()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * 获取控制点单点的残差。
	 * 
	 * @return 控制点单点的残差。
	 */
	public Point2D getResidual() {
		if (getHandle() != 0) {
			double[] values;
			values = ImageGcpStatisticRecordNative.jni_GetPntResidual(getHandle());
			return new Point2D(values[0], values[1]);
		} else {
			String msg = InternalResource.loadString("getResidual()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

}
