package com.torrerio.image.processing;

/**
 * 统计值类，描述一组残差或坐标值的最小值、最大值、平均值和均方根误差。
 */
public class StatisticValue extends InternalHandleDisposable {

	StatisticValue(long handle) {
		setHandle(handle, true);
	}

	public void dispose() {
		if (super.getHandle() != 0) {
			StatisticValueNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	/**
	 * 获取最小值。
	 */
	public double getMin() {
		if (super.getHandle() != 0) {
			return StatisticValueNative.jni_GetMin(super.getHandle());
		}
		String s = InternalResource.loadString("getMin()", "Handle_ObjectHasBeenDisposed",
				"image_processing_resources");
		throw new IllegalStateException(s);
	}

	/**
	 * 获取最大值。
	 */
	public double getMax() {
		if (super.getHandle() != 0) {
			return StatisticValueNative.jni_GetMax(super.getHandle());
		}
		String s = InternalResource.loadString("getMax()", "Handle_ObjectHasBeenDisposed",
				"image_processing_resources");
		throw new IllegalStateException(s);
	}

	/**
	 * 获取平均值。
	 */
	public double getMean() {
		if (super.getHandle() != 0) {
			return StatisticValueNative.jni_GetMean(super.getHandle());
		}
		String s = InternalResource.loadString("getMean()", "Handle_ObjectHasBeenDisposed",
				"image_processing_resources");
		throw new IllegalStateException(s);
	}

	/**
	 * 获取均方根误差（RMSE）。
	 */
	public double getRMSE() {
		if (super.getHandle() != 0) {
			return StatisticValueNative.jni_GetRmse(super.getHandle());
		}
		String s = InternalResource.loadString("getRMSE()", "Handle_ObjectHasBeenDisposed",
				"image_processing_resources");
		throw new IllegalStateException(s);
	}

}
