/*
 * Deprecated subclass that fixes the stretch type to GAUSSIAN by creating the native parameter
 * with that type. Both constructors ignore their arguments, so the standard-deviation count must
 * be set with setNumOfStd afterwards. The getter and setter go straight to the native object with
 * no Java field, and they report a zero handle with NullPointerException.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * @deprecated 已过时，请使用 ImageStretchingParameter
 *
 */
public class GaussianStretchParameter extends ImageStretchingParameter {
	/** 
	 * 默认构造函数
	 */
	@Deprecated
	public GaussianStretchParameter(){
		super.setHandle(ImageStretchingParameterNative.jni_init(ImageStretchingType.GAUSSIAN.value()));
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
	 * @param numOfStd - 标准差数目值
	 */
	@Deprecated
	public GaussianStretchParameter(PixelFormat pixelFormat, double noDataValue, double outputRangeMin, double outputRangeMax, double truncationMin, double truncationMax, 
			boolean isStretchByPercent, double minPercent, double maxPercent, int numOfStd){
		// None of the arguments, numOfStd included, is passed on; the object equals one built with
		// the default constructor.
		super.setHandle(ImageStretchingParameterNative.jni_init(ImageStretchingType.GAUSSIAN.value()));
	}
	

	/**
	 * 返回指定的标准差数目值
     * 
     * @return int
     */
	@Override
	@Deprecated
    public int getNumOfStd() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("getNumOfStd", "Handle_ObjectHasBeenDisposed",
                                                     "image_processing_resources");
            throw new NullPointerException(msg);
        }
        // Reads the count from the native object on each call.
        return ImageStretchingParameterNative.jni_getNumofStd(getHandle());
    }

    /**
     * 设置指定的标准差数目值.
     * 
     * @param value - 标准差数目值
     * @return GaussianStretchParameter
     */
    @Override
    @Deprecated
    public GaussianStretchParameter setNumOfStd(int value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("setNumOfStd",
                                                     "Handle_ObjectHasBeenDisposed",
                                                     "image_processing_resources");
            throw new NullPointerException(msg);
        }
        // Only negatives throw; 0 is accepted here, unlike setGamma, which also rejects 0. For
        // example, -1 throws and 3 is sent.
        if (value < 0) {
            String msg = InternalResource.loadString("NumOfStd", "Global_IndexOutOfBounds",
                                                     "image_processing_resources");
            throw new NullPointerException(msg);
        }

        ImageStretchingParameterNative.jni_setNumofStd(getHandle(), value);

        // Declared to return GaussianStretchParameter, so chained calls keep the subclass type.
        return this;
    }

}
