/*
 * Owns a native statistic-value handle; dispose frees it via jni_Delete and zeroes it, so later
 * calls skip the free.
 */
package com.torrerio.image.processing;

/**
 * 统计值类，表示一组残差或坐标值的统计值。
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

}
