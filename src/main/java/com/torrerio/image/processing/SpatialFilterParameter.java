/*
 * Configures a spatial filter whose state is held in a native object reached through a handle. The
 * no-argument constructor builds that object itself, using HIGHPASS and the inherited fields. The
 * other constructor passes its values to the FilterParameter constructor. After construction, the
 * filter type is read from and written to the native object, and a zero handle is refused.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * 空间滤波参数类。
 */
public class SpatialFilterParameter extends FilterParameter {

	private SpatialFilterType filterType;

	public SpatialFilterParameter() {
		filterType = SpatialFilterType.HIGHPASS;
		// Reads m_kernelSize and the other inherited fields as the superclass constructor left
		// them.
		long handle = FilterParameterNative.jni_FilterPara(filterType.value(),
				m_kernelSize, m_bandIndexs, m_addBackValue, m_isFillBoundaryValue, m_pixelFormat.value(), m_isShowProgress);
		super.setHandle(handle, true);
	}

	/**
	 * 构造滤波参数
	 * 
	 * @param spatialFilterType
	 *            滤波的类型
	 * @param kernelSize
	 *            卷积核的大小
	 * @param bandIndexs
	 *            用于滤波的波段
	 * @param addBackValue
	 *            加值
	 */
	public SpatialFilterParameter(SpatialFilterType spatialFilterType,
			int kernelSize, int[] bandIndexs, int addBackValue,PixelFormat pixelFormat,boolean isFillBoundary) {
		super(spatialFilterType.value(), kernelSize, bandIndexs, addBackValue,isFillBoundary,pixelFormat);
	}

	/**
	 * 模板类型，进行定义。
	 */
	public SpatialFilterType getFilterType() {
		// A zero handle throws NullPointerException with a loaded message instead of calling
		// native code with 0.
		if (getHandle() == 0){
			String msg = InternalResource.loadString("getFilterType", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		int value = FilterParameterNative.jni_getFilterType(getHandle());
		// parse throws RuntimeException if the native code matches none of the SpatialFilterType
		// constants.
		return SpatialFilterType.parse(SpatialFilterType.class, value);
	}

	/**
	 * 模板类型，进行定义。
	 */
	public void setFilterType(SpatialFilterType spatialFilterType) {
		if (getHandle() == 0){
			String msg = InternalResource.loadString("setFilterType", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		FilterParameterNative.jni_setFilterType(getHandle(), spatialFilterType.value());
	}
}
