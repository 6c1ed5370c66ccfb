package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * <p>
 * 影像饱和度参数类，用于设置影像饱和度调整的相关参数。
 * </p>
 * 
 *
 */
public class ImageSaturateParameter {
    private PixelFormat pixelFormat;
    private double noDataValue;
    private double increment;

    /**
     * <p>
     * 无参构造函数，用于构造默认的影像饱和度参数类。
     * </p>
     * 
     *
     */
    public ImageSaturateParameter() {
        // The defaults are assigned directly without the setters. They are UBIT8, NoData 0 and
        // increment 0.5, which lies inside the allowed [-1,1].
        pixelFormat = PixelFormat.UBIT8;
        noDataValue = 0;
        increment = 0.5;
    }

    /**
     * <p>
     * 构造函数，用于构造图像饱和度参数类。
     * </p>
     * 
     * @param pixelFormat 影像像素类型
     * @param noDataValue NoData值
     * @param Increment 饱和度增量
     */
    public ImageSaturateParameter(PixelFormat pixelFormat, double noDataValue, double Increment) {
    	// Unlike the no-argument constructor, this goes through the setters. An increment outside
    	// [-1,1] throws here and no object is built.
    	setPixelFormat(pixelFormat);
    	setNoDataValue(noDataValue);
    	setIncrement(Increment);
    }

    /**
     * <p>
     * 设置调整饱和度后影像的像素类型。
     * </p>
     * 
     * @param pixelFormat 影像像素类型
     * @return 影像饱和度参数对象
     * @see ImageSaturateParameter
     * @see PixelFormat
     */
    public ImageSaturateParameter setPixelFormat(PixelFormat pixelFormat) {
        this.pixelFormat = pixelFormat;
        return this;
    }

    /**
     * <p>
     * 获取调整饱和度后影像的像素类型。
     * </p>
     * 
     * @return 影像像素类型
     * @see PixelFormat
     */
    public PixelFormat getPixelFormat() {
        return this.pixelFormat;
    }

    /**
     * <p>
     * 设置影像NoData值
     * </p>
     * 
     * @param noDataValue NoData值
     * @return 影像饱和度参数对象
     * @see ImageSaturateParameter
     */
    public ImageSaturateParameter setNoDataValue(double noDataValue) {
        this.noDataValue = noDataValue;
        return this;
    }

    /**
     * <p>
     * 获取影像NoData值
     * </p>
     * 
     * @return NoData值
     */
    public double getNoDataValue() {
        return this.noDataValue;
    }

    /**
     * <p>
     * 设置影像饱和度增量，取值范围[-1,1]。影像饱和度是指影像色彩的鲜明程度。当影像饱和度增大时，影像色彩变鲜明；当影像饱和度降低时，影像色彩饱和度趋向于中性灰色调。
     * </p>
     * 
     * @param Increment 饱和度增量
     * @return 影像饱和度参数对象
     * @see ImageSaturateParameter
     */
    public ImageSaturateParameter setIncrement(double Increment) {
    	// Both ends are inclusive: -1 and 1 are accepted, while -1.01 or 1.5 throw. The check runs
    	// before the assignment, so a rejected call leaves the previous increment unchanged.
    	if(Increment < -1 || Increment > 1) {
    		String message = InternalResource.loadString("setIncrement", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(message);
    	}
    	this.increment = Increment;
        return this;
    }

    /**
     * <p>
     * 获取影像饱和度增量，影像饱和度是指影像色彩的鲜明程度。当影像饱和度增大时，影像色彩变鲜明；当影像饱和度降低时，影像色彩饱和度趋向于中性灰色调。
     * <p>
     * 
     * @return 饱和度增量
     */
    public double getIncrement() {
        return this.increment;
    }

}
