/*
 * Exposes the clip percentages and their fine adjustments for the optimized linear stretch,
 * keeping every value on a native parameter object rather than in Java fields. Both constructors
 * create that object through the native init with mode 6 and store its handle. Each getter and
 * setter first rejects a zero handle, then forwards to the matching native call. Setters
 * range-check their argument before writing and return this, so calls can be chained.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

public class OptimizedLinearStretchParameter extends ImageStretchingParameter {
	
	/**
	 * Creates the native object and stores its handle; every accessor below relies on that handle
	 * being nonzero.
	 */
	public OptimizedLinearStretchParameter() {
		super();
		// 6 为 OptimizedLinear 拉伸方式
		super.setHandle(ImageStretchingParameterNative.jni_init(6));
	}

	@Deprecated
	public OptimizedLinearStretchParameter(PixelFormat pixelFormat, double noDataValue, double outputRangeMin, double outputRangeMax, boolean isStretchByPercent, double opMinPercent, double opMaxPercent,double opMinAdjust, double opMaxAdjust) {
		super();
		super.setHandle(ImageStretchingParameterNative.jni_init(6));
	}
	
	/**
	 * 获取 OptimizedLinear 拉伸方式下的最小截断百分比。
	 * @return
	 */
	public double getOpMinPercent(){
		// A zero handle means the native object is gone, so the check comes before the native read
		// rather than passing address 0 down.
		if(getHandle()==0 ){
			String message =InternalResource.loadString("getOpMinPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		return ImageStretchingParameterNative.jni_getOpMinPercent(this.getHandle());
	}
	
	
	/**
	 * 设置 OptimizedLinear 拉伸方式下的最小截断百分比。
	 * @param opMinPercent
	 * @return
	 */
	
	public OptimizedLinearStretchParameter setOpMinPercent(double opMinPercent){
		if(getHandle()==0){
			String message =InternalResource.loadString("setOpMinPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		// Both ends are inclusive: 0 and 100 pass, while -0.1 or 100.5 are rejected before
		// anything reaches the native side.
		if(opMinPercent<0.0||opMinPercent>100){
			// 最小截断百分比取值范围有误
			String message =InternalResource.loadString("OpMinPercent", "Global_IndexOutOfBounds", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		ImageStretchingParameterNative.jni_setOpMinPercent(this.getHandle(), opMinPercent);
		// Returning this allows chains such as setOpMinPercent(0.5).setOpMaxPercent(99.5).
		return this;
	}
	/**
	 * 获取 OptimizedLinear 拉伸方式下的最大截断百分比。
	 * @return
	 */
	public  double getOpMaxPercent(){
		if(getHandle()==0){
			String message =InternalResource.loadString("getOpMaxPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		return ImageStretchingParameterNative.jni_getOpMaxPercent(this.getHandle());
		
	}
	/**
	 * 设置 OptimizedLinear 拉伸方式下的最大截断百分比。
	 * @return
	 */
	public OptimizedLinearStretchParameter setOpMaxPercent(double opMaxPercent){
		if(getHandle()==0){
			// 当前对象已释放
			String message =InternalResource.loadString("setOpMinPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		// Same inclusive 0 to 100 range as the minimum; neither setter compares the two values, so
		// a minimum above the maximum is accepted here.
		if(opMaxPercent<0||opMaxPercent>100){
			// 最大截断百分比取值范围有误
			String message =InternalResource.loadString("OpMaxPercent", "Global_IndexOutOfBounds", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		ImageStretchingParameterNative.jni_setOpMaxPercent(this.getHandle(), opMaxPercent);
		return this;
	}
	
	public double getOpMinAdjust(){
		if(getHandle()==0){
			String message =InternalResource.loadString("getOpMinAdjust", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		return ImageStretchingParameterNative.jni_getOpMinAdjust(this.getHandle());
		
	}
	public OptimizedLinearStretchParameter setOpMinAdjust(double opMinAdjust){

		
		if(getHandle()==0){
			String message =InternalResource.loadString("setOpMinPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		// Adjustments use a 0 to 1 range, not percent: 0.25 passes, while 25 is rejected.
		if(opMinAdjust<0||opMinAdjust>1){
			// 最小截断百分比微调取值范围有误
			String message =InternalResource.loadString("OpMinPercent", "Global_IndexOutOfBounds", "image_processing_resources");
			throw new NullPointerException(message);
		}
		ImageStretchingParameterNative.jni_setOpMinAdjust(this.getHandle(), opMinAdjust);
		return this;
	}
	public double getOpMaxAdjust(){
		
		if(getHandle()==0){
			String message =InternalResource.loadString("getOpMinAdjust", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		return ImageStretchingParameterNative.jni_getOpMaxAdjust(this.getHandle());
	}
	public OptimizedLinearStretchParameter setOpMaxAdjust(double opMaxAdjust){
	
		
		if(getHandle()==0){
			// 当前对象已经释放
			String message =InternalResource.loadString("setOpMaxPercent", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		// Checked in the same inclusive 0 to 1 range as the minimum adjustment.
		if(opMaxAdjust<0||opMaxAdjust>1){
			// 最大截断百分比微调取值范围有误
			String message =InternalResource.loadString("OpMaxPercent", "Global_IndexOutOfBounds", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		ImageStretchingParameterNative.jni_setOpMaxAdjust(this.getHandle(), opMaxAdjust);
		return this;
	}
	
}
