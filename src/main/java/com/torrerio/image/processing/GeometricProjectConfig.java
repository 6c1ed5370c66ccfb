/*
 * Wraps a native orthorectification settings object behind a handle. The public constructor
 * allocates a new object that this wrapper owns, while the package constructor wraps an existing
 * handle, which GeometricProject.getConfig does without ownership. Every accessor first rejects a
 * disposed (zero) handle with IllegalStateException and then forwards to
 * GeometricProjectConfigNative. Setters return this so calls can be chained, and enum-like
 * settings cross the native boundary as ints.
 */
package com.torrerio.image.processing;

import com.torrerio.data.ElevationData;

/**
 * <p> 正射纠正项目的配置信息。 </p>
 */
public class GeometricProjectConfig extends InternalHandleDisposable {

	public GeometricProjectConfig() {
		// The wrapper owns this newly allocated native object, so dispose will delete it.
		setHandle(GeometricProjectConfigNative.jni_New(), true);
	}

	GeometricProjectConfig(long handle, boolean disposable) {
		setHandle(handle, disposable);
	}

	// /
	// / <summary> 释放非托管资源。 </summary>
	// /
	public void dispose() {
		// Only an owned, live handle is deleted; a borrowed one is just detached. The handle
		// becomes 0 in both cases.
		if (getHandle() != 0 && getIsDisposable()) {
			GeometricProjectConfigNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

	// /
	// / <summary> 设置正射纠正项目的配置信息的DEM。 </summary>
	// / <param name="elevationData">地表高程模型数据源 ElevationData 对象。</param>
	public GeometricProjectConfig setElevationData(ElevationData elevationData) {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// A null DEM raises NullPointerException and a disposed one raises IllegalStateException;
		// only the DEM's handle is passed down.
		if (elevationData == null) {
			String s = InternalResource.loadString("elevationData", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(s);
		}
		if (InternalHandle.getHandle(elevationData) == 0) {
			String s = InternalResource.loadString("elevationData", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		GeometricProjectConfigNative.jni_SetElevationData(getHandle(), InternalHandle.getHandle(elevationData));
		return this;
	}

	// /
	// / <summary> 获取正射纠正项目的配置信息的DEM。 </summary>
	public ElevationData getElevationData() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// Zero means no DEM is set and gives null; otherwise the handle is wrapped through
		// ElevationData.fromUGC.
		long demHandle = GeometricProjectConfigNative.jni_GetElevationData(getHandle());
		if (demHandle == 0) {
			return null;
		}
		return ElevationData.fromUGC(demHandle);
	}

	// /
	// / <summary> 设置处理时使用的设备索引。 </summary>
	// /
	// / <param name="deviceIndices"> 设备索引。 </param>
	public GeometricProjectConfig setDeviceIndices(int[] deviceIndices) {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// Only null is rejected. The contents, including an empty array or negative indices, go to
		// the native side unchecked.
		if (deviceIndices == null) {
			String s = InternalResource.loadString("deviceIndices", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(s);
		}
		GeometricProjectConfigNative.jni_SetDeviceIndices(getHandle(), deviceIndices);
		return this;
	}

	// /
	// / <summary> 获取处理时使用的设备索引。 </summary>
	// /
	// / <returns> 设备索引。 </returns>
	public int[] getDeviceIndices() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// The native array is returned as is, with no copy or null check here.
		return GeometricProjectConfigNative.jni_GetDeviceIndices(getHandle());
	}

	// /
	// / <summary> 设置正射纠正的并发数目。 </summary>
	// /
	// / <param name="number"> 期望的并发数目。 </param>
	public GeometricProjectConfig setParallelNumber(int number) {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// There is no range check, so zero or negative counts are forwarded as given.
		GeometricProjectConfigNative.jni_SetParallelNumber(getHandle(), number);
		return this;
	}

	// /
	// / <summary> 获取正射纠正的并发数目。 </summary>
	// /
	// / <returns> 正射纠正的并发数目。 </returns>
	public int getParallelNumber() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		return GeometricProjectConfigNative.jni_GetParallelNumber(getHandle());
	}

	// /
	// / <summary> 设置正射纠正时是否同时计算影像数据的地面覆盖范围。 </summary>
	// /
	// / <param name="computeFootprint"> 如果同时计算影像数据的地面覆盖范围则
	// / <see langword="true"/>，否则为 <see langword="false"/>。 </param>
	public GeometricProjectConfig setComputeFootprint(boolean computeFootprint) {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		GeometricProjectConfigNative.jni_SetComputeFootprint(getHandle(), computeFootprint);
		return this;
	}

	// /
	// / <summary> 正射纠正时是否同时计算影像数据的地面覆盖范围。 </summary>
	// /
	// / <returns> 如果正射纠正时同时计算影像数据的地面覆盖范围则
	// / <see langword="true"/>，否则为 <see langword="false"/>。 </returns>
	public boolean isComputeFootprint() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		return GeometricProjectConfigNative.jni_IsComputeFootprint(getHandle());
	}

	// /
	// / <summary>
	// / 设置正射纠正时使用的模型参数的矫正参数。
	// / 可设置的类型参见枚举 <see cref="CorrectedModelType"/> 。
	// / </summary>
	// /
	// / <param name="value"> 正射纠正时使用的模型参数的矫正参数。 </param>
	public GeometricProjectConfig setCorrectedModelType(CorrectedModelType value) {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}

		// The enum is sent as its int value() and read back through Enum.parse, so both directions
		// depend on the same int mapping.
		if (value == null) {
			String s = InternalResource.loadString("value", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(s);
		} else {
			GeometricProjectConfigNative.jni_SetCorrectedModelType(getHandle(), value.value());
		}
		return this;
	}

	// /
	// / <summary> 正射纠正时使用的模型参数的矫正参数。 </summary>
	// /
	// / <returns> 正射纠正时使用的模型参数的矫正参数。 </returns>
	public CorrectedModelType getCorrectedModelType() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		int value = GeometricProjectConfigNative.jni_GetCorrectedModelType(getHandle());
		return (CorrectedModelType) com.torrerio.data.Enum.parse(CorrectedModelType.class, value);
	}

	// /
	// / <summary> 设置正射纠正生成结果的像素大小。 </summary>
	// /
	// / <param name="imageAccuracy">正射纠正生成结果的像素大小。</param>
	// /
	public GeometricProjectConfig setImageAccuracy(ImageAccuracy imageAccuracy) {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		// Null is rejected. Otherwise getValue supplies the int stored natively, and
		// getImageAccuracy maps it back with fromValue.
		if (imageAccuracy == null) {
			String s = InternalResource.loadString("value", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(s);
		}
		GeometricProjectConfigNative.jni_SetImageAccuracy(getHandle(), imageAccuracy.getValue());
		return this;
	}

	// /
	// / <summary> 获取正射纠正生成结果的像素大小。 </summary>
	// /
	// / <returns> 正射纠正生成结果的像素大小。 </returns>
	public ImageAccuracy getImageAccuracy() {
		if (getHandle() == 0) {
			String s = InternalResource.loadString("GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(s);
		}
		return ImageAccuracy.fromValue(GeometricProjectConfigNative.jni_GetImageAccuracy(getHandle()));
	}

}
