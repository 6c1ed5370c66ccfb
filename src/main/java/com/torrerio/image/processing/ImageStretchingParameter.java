package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * 图像拉伸操作增强参数类，该类用来存放图像拉伸处理需要的各种参数。可以设置拉伸参数的相关波段索引，波段索引号从0开始计数，RGB
 * 三通道影像对应的索引号分别为0,1,2。拉伸参数包含拉伸类型、无值、Gamma 校正因子、高斯影像拉伸的标准偏差、百分比、波段索引、输出像素格式。
 *
 */
public class ImageStretchingParameter extends InternalHandle {

	/**
	 * 构造默认的图像拉伸参数，拉伸类型为线性拉伸。
	 */
	public ImageStretchingParameter() {
		super();
		// The native object starts as a linear stretch, so getStretchingType returns LINEAR until
		// setStretchingType is called.
		setHandle(ImageStretchingParameterNative.jni_init(ImageStretchingType.LINEAR.value()));
	}
	
	/**
	 * 获取像素格式。
	 * <p>
	 * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Get 方法。
	 *
	 * @return 像素格式。
	 */
	public com.torrerio.data.Enum getPixelFormat() {
		// A zero handle means dispose has run. Every accessor checks this first, so a freed native
		// pointer is never handed to native code.
		if (getHandle() == 0) {
			String strReturn = InternalResource.loadString("getPixelFormat", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(strReturn);
		} else {
			// The native int is mapped back through PixelFormat.parse. The return type is the base
			// Enum, so callers cast if they need PixelFormat.
			return PixelFormat.parse(PixelFormat.class, ImageStretchingParameterNative.jni_getPixelFormat(getHandle()));
		}
	}

	/**
	 * 设置像素格式。
	 * <p>
	 * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Set 方法。
	 *
	 * @param pixelFormat 像素格式。
	 * @return 当前对象。
	 */
	public ImageStretchingParameter setPixelFormat(PixelFormat pixelFormat) {
		if (getHandle() == 0) {
			String strReturn = InternalResource.loadString("setPixelFormat", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(strReturn);
		} else {
			// A null pixelFormat throws from value() before any native call, leaving the stored
			// format unchanged.
			ImageStretchingParameterNative.jni_setPixelFormat(getHandle(), pixelFormat.value());
		}
		return this;
	}

	/**
	 * 获取无值。
	 * <p>
	 * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Get 方法。
	 *
	 * @return 无值。
	 */
	public double getNoDataValue() {
		if (getHandle() == 0) {
			String strReturn = InternalResource.loadString("getNoDataValue", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(strReturn);
		} else {
			return ImageStretchingParameterNative.jni_getNoDataValue(getHandle());
		}
	}

	/**
	 * 设置无值。
	 * <p>
	 * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Set 方法。
	 *
	 * @param noDataValue 无值。
	 * @return 当前对象。
	 */
	public ImageStretchingParameter setNoDataValue(double noDataValue) {
		if (getHandle() == 0) {
			String strReturn = InternalResource.loadString("setNoDataValue", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(strReturn);
		} else {
			ImageStretchingParameterNative.jni_setNoDataValue(getHandle(), noDataValue);
		}
		return this;
	}
	
	/**
     * 获取影像数据拉伸的最小百分比。
     * <p>
     * 参数范围：[0,100]
     * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Get 方法。
     * @return 影像数据拉伸的最小百分比。
     */
    public double getMinPercent() {
    	 if(getHandle()==0){
         	String strReturn = InternalResource.loadString("getMinPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
                 throw new NullPointerException(strReturn);
         }else{
         	return ImageStretchingParameterNative.jni_getMinPercent(getHandle());
         }
    }
    
    /**
     * 设置影像数据拉伸的最小百分比。
     * <p>
     * 参数范围：[0,100]，超出范围时抛出异常。
     * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Set 方法。
     * @param minPercent 要设置的影像数据拉伸的最小百分比。
     * @return 当前对象。
     */
    public ImageStretchingParameter setMinPercent(double minPercent){
    	if(getHandle() == 0){
    		String strReturn = InternalResource.loadString("setMinPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
                throw new NullPointerException(strReturn);
    	}		
        else {
           	// Both ends are inclusive: 0 and 100 are accepted, while -0.1 or 100.5 throw. A
           	// rejected value never reaches native code, so the previous percent stays.
           	if(minPercent<0||minPercent>100){
        			String strMessage = InternalResource.loadString("MinPercent", "Global_IndexOutOfBounds", "image_processing_resources");
                    throw new NullPointerException(strMessage);
        	}
        	else{
            	ImageStretchingParameterNative.jni_setMinPercent(getHandle(), minPercent);
            }
        }
    	return this;
    }
    
    /**
     * 获取影像数据拉伸的最大百分比。
     * <p>
     * 参数范围：[0,100]
     * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Get 方法。
     * @return 影像数据拉伸的最大百分比。
     */
    public double getMaxPercent(){
    	 if(getHandle()==0){
         	String strReturn = InternalResource.loadString("getMaxPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
                 throw new NullPointerException(strReturn);
         }else{
         	return ImageStretchingParameterNative.jni_getMaxPercent(getHandle());
         }
    }
    
    /**
     * 设置影像数据拉伸的最大百分比。
     * <p>
     * 参数范围：[0,100]，超出范围时抛出异常。
     * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Set 方法。
     * @param maxPercent 要设置的影像数据拉伸的最大百分比。
     * @return 当前对象。
     */
    public ImageStretchingParameter setMaxPercent(double maxPercent){
    	if(getHandle()==0){
    		String strReturn = InternalResource.loadString("setMaxPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
               throw new NullPointerException(strReturn);
    	}
        else 
        {
        	// Same inclusive [0,100] check as the minimum. The two bounds are checked
        	// independently of each other.
        	if(maxPercent<0||maxPercent>100){
        			String strMessage = InternalResource.loadString("MaxPercent", "Global_IndexOutOfBounds", "image_processing_resources");
                    throw new NullPointerException(strMessage);
        	}
        	else{
            	ImageStretchingParameterNative.jni_setMaxPercent(getHandle(), maxPercent);
            }
        }
    	return this;
    }

    /**
     * 设置影像拉伸波段索引。
     * <P>
     * 要拉伸影像的波段编号数组，为 null 或元素个数不超过 1 时不做修改。
     * <p>
     * 【Remarks】波段索引号从0开始计数，RGB 三通道影像对应的索引号分别为0,1,2。该方法对应 **ImageStretchingParameter** 对象属性的
     * Set 方法。
     *
     * @param outputBandIndexs 输出的波段索引数组，波段索引从 0 开始计数。
     * @return 当前对象。
     */
    public ImageStretchingParameter setBandIndexs(int[] outputBandIndexs) {
        if(getHandle()== 0){
            String strReturn = InternalResource.loadString("setBandIndexs", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(strReturn);
        }
        else
        {
            // The caller gets no signal when the array is skipped. getBandIndexs keeps returning
            // the earlier set, which is the native default on a new object.
            if(outputBandIndexs!=null && outputBandIndexs.length>1)
            ImageStretchingParameterNative.jni_setBandIndexs(getHandle(), outputBandIndexs);
        }
        return this;
    }
    
    /**
     * 获取影像拉伸波段索引。
     * <P>
     * 要拉伸影像的波段编号数组。
     * <p>
     * 【Remarks】波段索引号从0开始计数，RGB 三通道影像对应的索引号分别为0,1,2。
     * @return 输出的波段索引数组，波段索引从 0 开始计数。
     */
    public int[] getBandIndexs(){
    	if(getHandle() == 0){
    	String strReturn = InternalResource.loadString("getBandIndexs", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
        throw new NullPointerException(strReturn);
    	}
    	else{
    		return ImageStretchingParameterNative.jni_getBandIndexs(getHandle());
    	}
    }
    
    /**
     * 设置拉伸方法。
     * <p>
     * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Set 方法。
     *
     * @param stretchingType 要设置的拉伸方法。
     * @return 当前对象。
     */
    public ImageStretchingParameter setStretchingType(ImageStretchingType stretchingType) {
        if(getHandle()==0){
            String strReturn = InternalResource.loadString("setStretchingType", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(strReturn);
        }
        else
        {
            // A null stretchingType throws from value(), and the native type stays as it was.
            ImageStretchingParameterNative.jni_setStretchType(getHandle(), stretchingType.value());
        }
        return this;
    }
    
    /**
     * 获取拉伸类型
     * @return 要获取的拉伸方法。
     */
    public ImageStretchingType getStretchingType(){
    	if(getHandle()==0){
            String strReturn = InternalResource.loadString("getStretchingType", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(strReturn);
        }
        else
        {
        	// parse throws a RuntimeException if native code returns an int outside the five
        	// declared types, for example 0 or 6.
        	return ImageStretchingType.parse(ImageStretchingType.class, ImageStretchingParameterNative.jni_getStretchType(getHandle()));
        }
    }

    /**
     * 获取 Gamma 校正因子。
     * <p>
     * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Get 方法。
     *
     * @return Gamma 校正因子。
     */
    public double getGamma() {
        if(getHandle()==0){
            String strReturn = InternalResource.loadString("getGamma", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(strReturn);
        }
        else
        {
            return ImageStretchingParameterNative.jni_getGamma(getHandle());
        }
    }

    /**
     * 设置 Gamma 校正因子。参数必须大于0.
     * <p>
     * 【Remarks】该方法对应 **ImageStretchingParameter** 对象属性的 Set 方法。
     *
     * @param gamma Gamma 校正因子。
     * @return 当前对象。
     */
    public ImageStretchingParameter setGamma(double gamma) {
        if(getHandle()==0){
            String strReturn = InternalResource.loadString("setGamma", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(strReturn);
        }
        else
        {
            // Zero is rejected along with negatives: 0.0 throws, while 0.5 or 2.2 are passed on
            // unchanged.
            if(gamma <=0){
                String strMessage = InternalResource.loadString("Gamma", "Global_IndexOutOfBounds", "image_processing_resources");
                throw new NullPointerException(strMessage);
            }
            ImageStretchingParameterNative.jni_setGamma(getHandle(), gamma);
        }
        return this;
    }
    
    /**
     * 获取高斯影像的标准偏差。
     * <p>
     * 【Remarks】 用于拉伸类型是 {@link ImageStretchingType#GAUSSIAN} 高斯拉伸。该方法对应 **ImageStretchingParameter** 对象属性
     * 的 Get 方法。
     *
     * @return 高斯影像的标准偏差。
     */
    public int getNumOfStd() {
        if(getHandle()==0){
            String strReturn = InternalResource.loadString("getNumOfStd", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(strReturn);
        }
        else
        {
            return ImageStretchingParameterNative.jni_getNumofStd(getHandle());
        }
    }

    /**
     * 设置高斯影像的标准偏差。参数必须大于0.
     * <p>
     * 【Remarks】 用于拉伸类型是 {@link ImageStretchingType#GAUSSIAN} 高斯拉伸。该方法对应 **ImageStretchingParameter** 对象属性
     * 的 Set 方法。
     *
     * @param numOfStd 要设置的高斯影像的标准偏差。
     * @return 当前对象。
     */
    public ImageStretchingParameter setNumOfStd(int numOfStd) {
        if(getHandle()==0){
            String strReturn = InternalResource.loadString("setNumOfStd", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(strReturn);
        }
        else
        {
            // Same rule as gamma, but on an int: 0 and -1 throw, and 1 is the smallest accepted
            // value.
            if(numOfStd <=0){
                String strMessage = InternalResource.loadString("NumOfStd", "Global_IndexOutOfBounds", "image_processing_resources");
                throw new NullPointerException(strMessage);
            }
            ImageStretchingParameterNative.jni_setNumofStd(getHandle(), numOfStd);
        }
        return this;
    }


    /**
     * 释放C++资源。
     */
    public void dispose(){
        // dispose may be called any number of times. Only the first call with a live handle frees
        // native memory.
        if(getHandle() != 0)
        {
            ImageStretchingParameterNative.jni_Dispose(getHandle());
            // Zeroing after the free makes a second dispose a no-op and makes every later accessor
            // throw instead of touching freed memory.
            setHandle(0);
        }
    }

    /**
     * @return 输出影像范围数据拉伸的最小值，固定返回 1。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public double getOutputRangeMin() {
        // This is a constant with no native state behind it. setOutputRangeMin cannot change it.
        return 1;
    }

    /**
     * 设置输出影像范围数据拉伸的最小值，设置不起作用。
     *
     * @param outputRangeMin 要设置的输出影像范围数据拉伸的最小值。
     * @return 当前对象。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public ImageStretchingParameter setOutputRangeMin(double outputRangeMin) {
        // The argument is discarded, so getOutputRangeMin still returns 1 afterwards.
        return this;
    }

    /**
     * @return 输出影像范围数据拉伸的最大值，固定返回 255。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public double getOutputRangeMax() {
        return 255;
    }

    /**
     * 设置输出影像范围数据拉伸的最大值，设置不起作用。
     *
     * @param outputRangeMax 要设置的输出影像范围数据拉伸的最大值。
     * @return 当前对象。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public ImageStretchingParameter setOutputRangeMax(double outputRangeMax) {
        // The argument is discarded, so getOutputRangeMax still returns 255 afterwards.
        return this;
    }

    /**
     * 获取最小截断值。
     *
     * @return 最小截断值，固定返回 1。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public double getTruncationMin() {
        return 1;
    }

    /**
     * 设置最小截断值，设置不起作用。
     *
     * @param truncationMin 要设置的最小截断值。
     * @return 当前对象。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public ImageStretchingParameter setTruncationMin(double truncationMin) {
        return this;
    }


    /**
     * 获取最大截断值。
     *
     * @return 最大截断值，固定返回 255。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public double getTruncationMax() {
        return 255;
    }

    /**
     * 设置最大截断值，设置不起作用。
     *
     * @param truncationMax 要设置的最大截断值。
     * @return 当前对象。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public ImageStretchingParameter setTruncationMax(double truncationMax) {
        return this;
    }

    /**
     * 返回是否使用百分比拉伸。
     *
     * @return 固定返回 false。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public boolean isStretchByPercent() {
        // Always false whatever setStretchByPercent received. The percents set by setMinPercent
        // and setMaxPercent still go to native code regardless of this flag.
        return false;
    }

    /**
     * 设置是否使用百分比拉伸，设置不起作用。
     *
     * @param isStretchByPercent 是否使用百分比拉伸。
     * @return 当前对象。
     * @deprecated 该方法不再使用。
     */
	@Deprecated
    public ImageStretchingParameter setStretchByPercent(boolean isStretchByPercent) {
        return this;
    }
}
