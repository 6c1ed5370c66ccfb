/*
 * Deprecated subclass that fixes the stretch type to GAMMA by creating the native parameter with
 * that type. Both constructors ignore their arguments, so values must be set through the setters
 * afterwards. getGamma and setGamma read and write the native object directly rather than a Java
 * field, and they report a zero handle with NullPointerException.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * 
 * @deprecated 已过时,请使用ImageStretchingParameter
 *
 */
public class GammaStretchParameter extends ImageStretchingParameter {
	/** 
	 * 默认构造函数
	 */
	@Deprecated
	public GammaStretchParameter(){
		super.setHandle(ImageStretchingParameterNative.jni_init(ImageStretchingType.GAMMA.value()));
	}
	
	/**
	 * 构造函数，参数值不会被使用
	 * @param pixelFormat - 拉伸结果图像的像素格式
	 * @param noDataValue - 无效值
	 * @param outputRangeMin - 输出区间下限（最小值）
	 * @param outputRangeMax - 输出区间上限（最大值）
	 * @param truncationMin - 下截断值
	 * @param truncationMax - 上截断值
	 * @param isStretchByPercent - 是否按照百分比拉伸
	 * @param minPercent - 百分比下截断比例值
	 * @param maxPercent - 百分比上截断比例值
	 * @param gamma - G值
	 */
	@Deprecated
	public GammaStretchParameter(PixelFormat pixelFormat, double noDataValue, double outputRangeMin, double outputRangeMax, double truncationMin, double truncationMax, 
			boolean isStretchByPercent, double minPercent, double maxPercent, double gamma){
		// None of the ten arguments reaches the native object; the result matches the default
		// constructor, so setGamma is needed to set the G value.
		super.setHandle(ImageStretchingParameterNative.jni_init(ImageStretchingType.GAMMA.value()));
	}
	

	/**
	 * 返回当前的数字G值
     * 
     * @return double
     */
	@Override
    @Deprecated
    public double getGamma() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("getGamma", "Handle_ObjectHasBeenDisposed",
                                                     "image_processing_resources");
            throw new NullPointerException(msg);
        }
        // The value is read from the native object on each call.
        return ImageStretchingParameterNative.jni_getGamma(getHandle());
    }

    /**
     * 设置图像拉伸中的G值
     *
     * @param value - G值
     * @return GammaStretchParameter
     */
    @Override
    @Deprecated
    public GammaStretchParameter setGamma(double value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("setGamma",
                                                     "Handle_ObjectHasBeenDisposed",
                                                     "image_processing_resources");
            throw new NullPointerException(msg);
        }
        // Only strictly positive values pass: 0 and -1 throw, while 0.5 is sent; on rejection the
        // native value is left unchanged.
        if (value <= 0) {
            String msg = InternalResource.loadString("Gamma", "Global_IndexOutOfBounds",
                                                     "image_processing_resources");
            throw new NullPointerException(msg);
        }
        ImageStretchingParameterNative.jni_setGamma(getHandle(), value);
        // Declared to return GammaStretchParameter, so chained calls keep the subclass type.
        return this;
    }

}
