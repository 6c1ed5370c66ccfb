/*
 * Lee filter parameters, passed to the native layer with filter type code 12. Five Lee-specific
 * settings (looks, noise type, noise variance, additive noise mean and multiplicative noise mean)
 * live in the native object behind the handle. The Java fields only hold defaults for the default
 * constructor. That constructor creates the handle from the inherited fields and then pushes each
 * default through its setter. Every getter reads the native object, and every accessor throws
 * NullPointerException when the handle is zero.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * 用于Lee滤波的参数类。
 */
public class LeeFilterParameter extends FilterParameter{

	/**
	 * 实视度
	 */
	private int numOfLooks;
	
	/**
	 * 噪声类型
	 */
	private LeeNoiseType leeNoiseType;
	
	/**
	 * 噪声变差
	 */
	private double noiseVariance;
	
	/**
	 * 加性噪声均值
	 */
	private double addNoiseMean;
	
	/**
	 * 乘性噪声均值
	 */
	private double mulNoiseMean;

	/**
	 * 创建一个Lee滤波参数类实例。
	 */
	public LeeFilterParameter(){
		// The defaults are 1 look, multiplicative noise, variance 0.25, additive mean 0 and
		// multiplicative mean 1.
		super();
		// 实视度
		numOfLooks = 1;
		// 噪声类型
		leeNoiseType = LeeNoiseType.MULTIPLICATIVENOISE;
		// 噪声变差
		noiseVariance = 0.25;
		// 加性噪声均值
		addNoiseMean = 0;
		// 乘性噪声均值
		mulNoiseMean = 1;
		
		// The handle has to exist before the setter calls below, because each setter throws when
		// the handle is zero.
		super.setHandle(FilterParameterNative.jni_FilterPara(12, m_kernelSize, m_bandIndexs,
                m_addBackValue, m_isFillBoundaryValue, m_pixelFormat.value(), m_isShowProgress), true);
		// 设置实视度
		setNumOfLooks(numOfLooks);
		// 设置噪声类型
		setLeeNoiseType(leeNoiseType);
		// 设置噪声变差
		setNoiseVariance(noiseVariance);
		// 设置加性噪声均值
		setAddNoiseMean(addNoiseMean);
		// 设置乘性噪声均值
		setMulNoiseMean(mulNoiseMean);
	}

	/**
	 * 创建一个Lee滤波参数类实例。
	 *
	 * @param kernelSize
	 *            核尺寸。
	 * @param bandIndexs
	 *            待处理波段序号，为null处理所有波段，否则处理指定波段
	 * @param addBackValue
	 *            累加回原像素的值，与滤波后的结果相乘
	 * @param pixelFormat
	 *            影像数据类型
	 * @param isFillBoundary
	 *            是否运行滤波算子通过边界区域，若为true,则运行通过，否则跳过。
	 * @param numOfLooks
	 *            雷达实视度
	 * @param leeNoiseType
	 *            噪声类型
	 * @param noiseVariance
	 *            指定目标噪声变差
	 * @param addNoiseMean
	 *            加性噪声的均值
	 * @param mulNoiseMean
	 *            乘性噪声的均值
	 */
	public LeeFilterParameter(int kernelSize, int[] bandIndexs, int addBackValue, PixelFormat pixelFormat, boolean isFillBoundary, 
			int numOfLooks, LeeNoiseType leeNoiseType, double noiseVariance, double addNoiseMean, double mulNoiseMean) {
		super(12, kernelSize, bandIndexs, addBackValue, isFillBoundary, pixelFormat);
		// These setters depend on the superclass constructor having set a handle. An out-of-range
		// numOfLooks throws before the remaining settings are applied.
		setNumOfLooks(numOfLooks);
		// A null leeNoiseType throws NullPointerException inside setLeeNoiseType when value() is
		// called.
		setLeeNoiseType(leeNoiseType);
		setNoiseVariance(noiseVariance);
		setAddNoiseMean(addNoiseMean);
		setMulNoiseMean(mulNoiseMean);
	}

    /**
     * 获取实视度
     */
    public int getNumOfLooks() {
        if (getHandle() != 0) {
        	
            // Returns the native value, not the numOfLooks field.
            return FilterParameterNative.jni_getNumOfLooks(getHandle());
        } else {
            String message = InternalResource.loadString("getNumOfLooks", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * 设置实视度
     * 其范围为[1,100]
     */
    public void setNumOfLooks(int numOfLooks) {
        if (getHandle() != 0) {
        	// Valid range is 1 to 100. For example, 0 or 101 throws NullPointerException with the
        	// Global_IndexOutOfBounds message.
        	if(numOfLooks <= 0 || numOfLooks > 100){
        		String message = InternalResource.loadString("NumOfLooks", 
        				"Global_IndexOutOfBounds",
        				"image_processing_resources");
        		throw new NullPointerException(message);
        	}else{
        		 FilterParameterNative.jni_setNumOfLooks(getHandle(), numOfLooks);
        	}
        } else {
            String message = InternalResource.loadString("setNumOfLooks", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }
    
    /**
     * 获取噪声类型
     */
    public LeeNoiseType getLeeNoiseType() {
        if (getHandle() != 0) {
            // The native integer is mapped back through LeeNoiseType.parse. An integer with no
            // matching constant throws RuntimeException.
            return LeeNoiseType.parse(LeeNoiseType.class, FilterParameterNative.jni_getLeeNoiseType(getHandle()));
        } else {
            String message = InternalResource.loadString("getLeeNoiseType", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * 设置噪声类型
     */
    public void setLeeNoiseType(LeeNoiseType leeNoiseType) {
        if (getHandle() != 0) {
            // Sends the constant's value() to native code.
            FilterParameterNative.jni_setLeeNoiseType(getHandle(), leeNoiseType.value());
        } else {
            String message = InternalResource.loadString("setLeeNoiseType", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }
    
    /**
     * 获取噪声变差，噪声变差为估计值,默认为0.25
     * 
     * 当使用几何噪声模型时，应该设置像元之间相关的噪声变差
     */
    public double getNoiseVariance() {
    	if (getHandle() != 0) {
            // Returns the native value, which is 0.25 after the default constructor.
            return FilterParameterNative.jni_getNoiseVairance(getHandle());
        } else {
            String message = InternalResource.loadString("getNoiseVariance", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * 设置噪声变差，噪声变差为估计值，默认为0.25
     * 
     * 当使用几何噪声模型时，应该设置像元之间相关的噪声变差
     */
    public void setNoiseVariance(double noiseVariance) {
    	 if (getHandle() != 0) {
             // No range check is made; any double, including a negative value, is forwarded as is.
             FilterParameterNative.jni_setNoiseVariance(getHandle(), noiseVariance);
         } else {
             String message = InternalResource.loadString("setNoiseVariance", "Handle_ObjectHasBeenDisposed",
                     "image_processing_resources");
             throw new NullPointerException(message);
         }
    }
    
    /**
     * 获取加性噪声的均值，默认为0
     */
    public double getAddNoiseMean() {
    	if (getHandle() != 0) {
            // Returns the native value, which is 0 after the default constructor.
            return FilterParameterNative.jni_getAddNoiseMean(getHandle());
        } else {
            String message = InternalResource.loadString("getAddNoiseMean", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }
    
    /**
     * 设置加性噪声的均值，默认为0
     */
    public void setAddNoiseMean(double addNoiseMean) {
    	if (getHandle() != 0) {
            // Forwarded without validation.
            FilterParameterNative.jni_setAddNoiseMean(getHandle(), addNoiseMean);
        } else {
            String message = InternalResource.loadString("setAddNoiseMean", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }
    
    /**
     * 获取乘性噪声的均值，默认为1
     */
    public double getMulNoiseMean() {
    	if (getHandle() != 0) {
            // Returns the native value, which is 1 after the default constructor.
            return FilterParameterNative.jni_getMulNoiseMean(getHandle());
        } else {
            String message = InternalResource.loadString("getMulNoiseMean", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }

    /**
     * 设置乘性噪声的均值，默认为1
     */
    public void setMulNoiseMean(double mulNoiseMean) {
    	if (getHandle() != 0) {
            // Forwarded without validation.
            FilterParameterNative.jni_setMulNoiseMean(getHandle(), mulNoiseMean);
        } else {
            String message = InternalResource.loadString("setMulNoiseMean", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
    }
    

}
