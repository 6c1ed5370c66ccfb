/*
 * Wraps an owned native ground-statistics handle. It exposes height, latitude and longitude
 * statistics as StatisticValue objects built from child handles fetched on each call.
 */
package com.torrerio.image.processing;

public class GroundStatistics extends InternalHandleDisposable {

	GroundStatistics(long handle) {
		setHandle(handle, true);
	}

	public void dispose() {
		// Deletes whenever the handle is nonzero, without checking the disposable flag, then
		// zeroes it so a repeat call does nothing.
		if (super.getHandle() != 0) {
			GroundStatisticsNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	public StatisticValue getHeight() {
		if (super.getHandle() != 0) {
			// Each call wraps a newly fetched child handle. After dispose, all three getters throw
			// IllegalStateException.
			return new StatisticValue(GroundStatisticsNative.jni_GetHeiHandle(super.getHandle()));
		}
		String s = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
				"image_processing_resources");
		throw new IllegalStateException(s);
	}

	public StatisticValue getLatitude() {
		if (super.getHandle() != 0) {
			return new StatisticValue(GroundStatisticsNative.jni_GetLatHandle(super.getHandle()));
		}
		String s = InternalResource.loadString("getLatitude()", "Handle_ObjectHasBeenDisposed",
				"image_processing_resources");
		throw new IllegalStateException(s);
	}

	public StatisticValue getLongitude() {
		if (super.getHandle() != 0) {
			return new StatisticValue(GroundStatisticsNative.jni_GetLonHandle(super.getHandle()));
		}
		String s = InternalResource.loadString("getLongitude()", "Handle_ObjectHasBeenDisposed",
				"image_processing_resources");
		throw new IllegalStateException(s);
	}

}
