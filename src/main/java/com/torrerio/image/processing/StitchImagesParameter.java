/*
 * Holds mosaic stitching settings in a native object reached only through its handle. The
 * constructor creates that object and writes the defaults, and each getter reads the current value
 * back from native code. Every getter first checks the handle and throws NullPointerException with
 * a localized message when it is 0, which covers both a failed jni_Init and a cleared handle. Enum
 * settings are stored natively as ints: resample method through value and parse, compress method
 * through getUgcValue and a search.
 */
package com.torrerio.image.processing;

/**
 * 镶嵌影像拼接参数类。
 * <p>
 * 用于将镶嵌数据集拼接或裁剪为一幅影像，以及按矢量面分幅输出时的设置：输出分辨率、波段、羽化宽度、重采样方法、无值、压缩方式和并行数。
 */
public class StitchImagesParameter extends InternalHandle {
	
	/**
	 * 初始化 StitchImagesParameter 类的新实例。
	 * <p>
	 * 默认值：分辨率为-1（使用镶嵌数据集的分辨率），波段为 {0}，羽化宽度为0，重采样方法为 {@link ResampleMethod#BILINEAR}，
	 * 无值为0，压缩方式为 {@link CompressMethod#NONE}，并行数为1。
	 */
	public StitchImagesParameter() {
		// jni_Init can yield 0. Defaults are written only when it did not, so a failed init leaves
		// an object whose getters all throw.
		setHandle(StitchImagesParameterNative.jni_Init());
		if (getHandle() != 0) {
			// -1 is the stored marker that getResolution documents as using the mosaic dataset's
			// own resolution.
			StitchImagesParameterNative.jni_setResolution(getHandle(), -1);
			StitchImagesParameterNative.jni_setBandIndexs(getHandle(), new int[] { 0 });
			StitchImagesParameterNative.jni_setFeatherCount(getHandle(), 0);
			// The two enums cross to native code through different accessors, value here and
			// getUgcValue below. Each getter must decode with the same one, or settings read back
			// as the wrong constant.
			StitchImagesParameterNative.jni_setResampleMethod(getHandle(), ResampleMethod.BILINEAR.value());
			StitchImagesParameterNative.jni_setNoDataValue(getHandle(), 0);
			StitchImagesParameterNative.jni_setCompressMethod(getHandle(), CompressMethod.NONE.getUgcValue());
			StitchImagesParameterNative.jni_setParallelNumber(getHandle(), 1);
		}
	}
	
	/**
	 * 获取输出影像的分辨率。
	 * 
	 * @return 输出影像的分辨率，-1表示使用镶嵌数据集的分辨率。
	 */
	public double getResolution() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getResolution",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return StitchImagesParameterNative.jni_getResolution(getHandle());
	}
	
	/**
	 * 获取参与拼接的波段索引，索引从0开始。
	 * 
	 * @return 参与拼接的波段索引。
	 */
	public int[] getBandIndexs() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getBandIndexs",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return StitchImagesParameterNative.jni_getBandIndexs(getHandle());
	}
	
	/**
	 * 获取羽化宽度，单位为像素。
	 * 
	 * @return 羽化宽度。
	 */
	public int getFeatherCount() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getFeatherCount",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return StitchImagesParameterNative.jni_getFeatherCount(getHandle());
	}
	
	/**
	 * 获取重采样方法。
	 * 
	 * @return 重采样方法。
	 */
	public ResampleMethod getResampleMethod() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getResampleMethod",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// parse maps the stored int back to a ResampleMethod constant; it returns a general type,
		// hence the cast.
		return (ResampleMethod) ResampleMethod.parse(ResampleMethod.class,
				StitchImagesParameterNative.jni_getResampleMethod(getHandle()));
	}
	
	/**
	 * 获取输出影像的无值。
	 * 
	 * @return 输出影像的无值。
	 */
	public double getNoDataValue() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getNoDataValue",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return StitchImagesParameterNative.jni_getNoDataValue(getHandle());
	}
	
	/**
	 * 获取输出影像的压缩方式。
	 * 
	 * @return 输出影像的压缩方式。
	 */
	public CompressMethod getCompressMethod() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getCompressMethod",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		int value = StitchImagesParameterNative.jni_getCompressMethod(getHandle());
		// Linear search over all constants for the stored native value; for example, the NONE
		// written by the constructor is matched again here. An int that matches no constant makes
		// the method return null instead of throwing, so callers must handle null.
		for (CompressMethod method : CompressMethod.values()) {
			if (method.getUgcValue() == value) {
				return method;
			}
		}
		return null;
	}
	
	/**
	*获取处理时并行处理线程数。
	* @return 处理时并行处理线程数。
	*/
	public int getParallelNumber() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getParallelNumber",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return StitchImagesParameterNative.jni_getParallelNumber(getHandle());
	}
}
