/*
 * Kuan filter parameters. The object passes filter type code 13 to FilterParameter and stores the
 * number of looks in the native parameter object. The default constructor creates the native
 * handle from the inherited default fields and then sets looks to 1. The full constructor passes
 * everything to the superclass constructor. Both accessors throw NullPointerException when the
 * handle is zero.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * Kuan滤波参数
 *
 */
public class KuanFilterParameter extends FilterParameter{
	/**
	 * Only used to seed the default constructor. getNumOfLooks reads the native value, so this
	 * field is not updated by later setter calls.
	 */
	private int numOfLooks;

	
	/**
     * 创建使用默认参数的Kuan滤波参数实例
     */
    public KuanFilterParameter(){
    	super();
    	numOfLooks = 1;
    	// Code 13 is the filter type for this class; LeeFilterParameter passes 12.
    	super.setHandle(FilterParameterNative.jni_FilterPara(13, m_kernelSize, m_bandIndexs,
                m_addBackValue, m_isFillBoundaryValue, m_pixelFormat.value(), m_isShowProgress), true);
    	// Must come after setHandle, because setNumOfLooks throws on a zero handle.
    	setNumOfLooks(numOfLooks);
    }
    /**
     * 创建一个Kuan滤波参数实例
     * @param kernelSize 核尺寸
     * @param bandIndexs 待处理波段序号
     * @param addBackValue 累加值
     * @param pixelFormat 影像像素格式
     * @param isFillBoundary 是否填充边界区域
     * @param numOfLooks 雷达实视度
     */
    public KuanFilterParameter(int kernelSize, int[] bandIndexs, int addBackValue, PixelFormat pixelFormat, boolean isFillBoundary, int numOfLooks){
    	super(13, kernelSize, bandIndexs, addBackValue, isFillBoundary, pixelFormat);
    	// If the superclass constructor leaves the handle zero, this call throws
    	// NullPointerException.
    	setNumOfLooks(numOfLooks);
    }

	/**
	  * 获取雷达实视度
	  */
	 public int getNumOfLooks() {

	     if (getHandle() != 0){
	     	return FilterParameterNative.jni_getNumOfLooks(getHandle());
	     }
	     else{
	         String message = InternalResource.loadString("getNumOfLooks", "Handle_ObjectHasBeenDisposed",
	                 "image_processing_resources");
	         throw new NullPointerException(message);
	     }
	 }

	 /**
	  * 设置雷达实视度
	  * 其范围为[1,100]
	  */
	 public void setNumOfLooks(int numOfLooks) {
		 if (getHandle() != 0) {
			 // Accepts values from 1 to 100. A value of 0 or 101 throws NullPointerException
			 // carrying the Global_IndexOutOfBounds message, and nothing is sent to native code.
			 if (numOfLooks <= 0 || numOfLooks > 100) {
				 String message = InternalResource.loadString("NumOfLooks",
						 "Global_IndexOutOfBounds",
						 "image_processing_resources");
				 throw new NullPointerException(message);
			 } else {
				 FilterParameterNative.jni_setNumOfLooks(getHandle(), numOfLooks);
			 }
		 } else {
			 String message = InternalResource.loadString("setNumOfLooks", "Handle_ObjectHasBeenDisposed",
					 "image_processing_resources");
			 throw new NullPointerException(message);
		 }
	 }
}
