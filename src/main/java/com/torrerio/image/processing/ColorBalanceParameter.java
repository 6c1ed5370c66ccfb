/*
 * Wraps a native colour balance settings object: the constructor creates it through jni_Init, each
 * getter or setter reads or writes one setting through the handle, and dispose frees it. After
 * dispose, every accessor throws NullPointerException with a localized "disposed" message, because
 * each one checks for a zero handle first. Setters check ranges in Java before calling native code
 * and return this, so calls can be chained. The mask and reference datasets are also kept in Java
 * fields, and their getters return those fields without asking the native object.
 */
package com.torrerio.image.processing;

import com.torrerio.data.BlockSizeOption;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;

/**
 * 匀光参数类。
 */
public class ColorBalanceParameter extends InternalHandle {
	/**
	 * Last value passed to setMaskDataset, null until set; getMaskDataset returns it without a
	 * native call.
	 */
	private DatasetVector mask;
	/**
	 * Last value passed to setReferenceDataset, null until set; getReferenceDataset returns it
	 * directly.
	 */
	private DatasetImage reference;
	
	/**
	 * 初始化 ColorBalanceParameter 类的新实例。
	 */
	public ColorBalanceParameter() {
		setHandle(ColorBalanceParameterNative.jni_Init());
		this.mask = null;
		this.reference = null;
	}
	
	/**
	 * 释放ColorBalanceParameter类的实例
	 */
	public void dispose() {
		// Frees the native object and zeroes the handle, so a second dispose call does nothing.
		if (getHandle() != 0) {
			ColorBalanceParameterNative.jni_Dispose(getHandle());
			super.setHandle(0);
		}
	}
	
	/**
	 * 获取匀光参考影像数据集。
	 * 
	 * @return 匀光参考影像数据集。
	 */
	public DatasetImage getReferenceDataset() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getReferenceDataset",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return reference;
	}

	/**
	 * 设置匀光参考影像数据集。
	 * 
	 * @param referenceDataset 匀光参考影像数据集。
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setReferenceDataset(DatasetImage referenceDataset) {
		if (this.getHandle() == 0) {
			String argumentName = InternalResource.loadString("setReferenceDataset",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// A null reference sends handle 0 to native code and also clears the cached field.
		long handle = 0;
		if (referenceDataset != null)
			handle = InternalHandle.getHandle(referenceDataset);
		this.reference = referenceDataset;
		ColorBalanceParameterNative.jni_setReferenceDataset(getHandle(), handle);
		return this;
	}

	/**
	 * 获取影像亮度
	 * 
	 * @return 影像亮度，范围-100到100
	 */
	public double getImageBrightness() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getBrightness",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_getImageBrightness(getHandle());
	}
	
	/**
	 * 设置影像亮度。
	 * 
	 * @param brightness 影像亮度，范围-100到100
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setImageBrightness(double brightness) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setBrightness",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Inclusive range: -100 and 100 are accepted, while 100.5 is rejected before the native
		// setter runs.
		if (brightness < -100 || brightness > 100) {
			String argument = InternalResource.loadString("brightness", "Global_ArgumentOutOfBounds",
					"image_processing_resources");
			throw new IllegalArgumentException(argument);
		}
		ColorBalanceParameterNative.jni_setImageBrightness(getHandle(), brightness);
		return this;
	}
	
	/**
	 * 获取影像常数。
	 * 
	 * @return 影像常数，范围-100到100
	 */
	public double getImageConstant() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getConstant",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_getImageConstant(getHandle());
	}
	
	/**
	 * 设置影像常数。
	 * 
	 * @param constant 影像常数 范围-100到100
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setImageConstant(double constant) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setConstant",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Same inclusive -100 to 100 range as image brightness.
		if (constant < -100 || constant > 100) {
			String argument = InternalResource.loadString("constant", "Global_ArgumentOutOfBounds",
					"image_processing_resources");
			throw new IllegalArgumentException(argument);
		}
		ColorBalanceParameterNative.jni_setImageConstant(getHandle(), constant);
		return this;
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
		return ColorBalanceParameterNative.jni_getParallelNumber(getHandle());
	}

	/**
	*设置处理时并行处理线程数。
	* @param parallelNumber 并行数，必须大于0。
	* @return 返回匀光参数类对象自身。
	*/
	public ColorBalanceParameter setParallelNumber(int parallelNumber) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setParallelNumber",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		
		// Zero and negative counts are rejected, so 1 is the smallest accepted value.
		if(parallelNumber <= 0){
			String argument = InternalResource.loadString("parallelNumber", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(argument);
		}
		ColorBalanceParameterNative.jni_setParallelNumber(getHandle(), parallelNumber);
		return this;
	}
	
	/**
	 * 获取一个值，用于判断是否设置了阈值。
	 * @return 是否设置了阈值。
	 */
	public boolean isSetThreshold() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("isSetThreshold",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_isSetThreshold(getHandle());
	}
	
	/**
	 * 设置是否设置了阈值。
	 * @param isSetThreshold 是否设置了阈值。
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setSetThreshold(boolean isSetThreshold) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setSetThreshold",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		ColorBalanceParameterNative.jni_setSetThreshold(getHandle(), isSetThreshold);
		return this;
	}
	
	/**
	 * 获取最小阈值，该阈值将在{@link #setSetThreshold(boolean)}为true时使用。
	 * @return 最小阈值。
	 */
	public int getMinThreshold() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getMinThreshold",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_getMinThreshold(getHandle());
	}
	
	/**
	 * 设置最小阈值，该阈值将在{@link #setSetThreshold(boolean)}为true时使用。
	 * @param minThreshold 最小阈值，范围0到255。
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setMinThreshold(int minThreshold) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setMinThreshold",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Inclusive 0 to 255; only this range is checked here, and the value is not compared with
		// the maximum threshold.
		if (minThreshold < 0 || minThreshold > 255)
		{
			String argument = InternalResource.loadString("minThreshold",
					"Global_IndexOutOfBounds", "image_processing_resources");
			throw new IllegalArgumentException(argument);
		}
		ColorBalanceParameterNative.jni_setMinThreshold(getHandle(), minThreshold);
		return this;
	}
	
	/**
	 * 获取最大阈值，该阈值将在{@link #setSetThreshold(boolean)}为true时使用。
	 * @return 最大阈值。
	 */
	public int getMaxThreshold() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getMaxThreshold",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_getMaxThreshold(getHandle());
	}
	
	/**
	 * 设置最大阈值，该阈值将在{@link #setSetThreshold(boolean)}为true时使用。
	 * @param maxThreshold 最大阈值，范围0到255。
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setMaxThreshold(int maxThreshold) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setMaxThreshold",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Inclusive 0 to 255, checked independently of the minimum threshold.
		if (maxThreshold < 0 || maxThreshold > 255)
		{
			String argument = InternalResource.loadString("maxThreshold",
					"Global_IndexOutOfBounds", "image_processing_resources");
			throw new IllegalArgumentException(argument);
		}
		ColorBalanceParameterNative.jni_setMaxThreshold(getHandle(), maxThreshold);
		return this;
	}
	
	/**
	 * 设置 RGB 彩色影像匀光波段的索引，索引从0开始。
	 * @param rgbBandIndex 彩色影像匀光波段的索引，不能为空。
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setRgbBandsMap(int[] rgbBandIndex) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setRgbBandsMap",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		
		// A null array and an empty array both throw NullPointerException; the index values
		// themselves go to native code as given.
		if(rgbBandIndex == null || rgbBandIndex.length < 1)
		{
			String argument = InternalResource.loadString("rgbBandIndex.length",
					"MustLargerThan0", "image_processing_resources");
			throw new NullPointerException(argument);
		}
		ColorBalanceParameterNative.jni_setRgbBandsMap(getHandle(), rgbBandIndex);
		return this;
	}
	
	/**
	 * 获取 RGB 彩色影像匀光波段的索引，索引从0开始。
	 * @return 彩色影像匀光波段的索引。
	 */
	
	public int[] getRgbBandsMap() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getRgbBandsMap",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_getRgbBandsMap(getHandle());
	}	
	
	/**
	 * 获取当前的颜色平衡方法
	 * @return 获取当前的颜色平衡方法 
	 */
	public ColorBalanceMethod getColorBalanceMethod() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getColorBalanceMethod",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Converts the native integer back to the matching ColorBalanceMethod constant using the
		// Enum parse helper.
		return (ColorBalanceMethod)ColorBalanceMethod.parse(ColorBalanceMethod.class,
				ColorBalanceParameterNative.jni_getColorBalanceMethod(getHandle()));
	}

	/**
	 * 设置颜色平衡方法。
	 * @param method 颜色平衡方法，参见{@link ColorBalanceMethod}。
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setColorBalanceMethod(ColorBalanceMethod method) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setColorBalanceMethod",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Sends the constant's integer value; a null method throws NullPointerException from
		// method.value() after the handle check.
		ColorBalanceParameterNative.jni_setColorBalanceMethod(getHandle(), method.value());
		return this;
	}
	
	/**
	 * 获取参考影像是否为地理参考影像。
	 * @return 参考影像是否为地理参考影像。
	 */
	public boolean isGeographyTemplate() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("isGeographyTemplate",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_isGeographyTemplate(getHandle());
	}
	
	/**
	 * 设置参考影像是否为地理参考影像。
	 * @param isGeographyTemplate 参考影像是否为地理参考影像。
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setGeographyTemplate(boolean isGeographyTemplate) {
		if (this.getHandle() == 0) {
			String argumentName = InternalResource.loadString("SetGeographyTemplate",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		ColorBalanceParameterNative.jni_setGeographyTemplate(getHandle(), isGeographyTemplate);
		return this;
	}
	
	/**
	 * 设置是否按块保存
	 * @param isTiled 是否按块保存
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setTiled(boolean isTiled) {
		if (this.getHandle() == 0) {
			String argumentName = InternalResource.loadString("setTiled",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		ColorBalanceParameterNative.jni_setTiled(getHandle(), isTiled);
		return this;
	}
	
	/**
	 * 获取是否按块保存
	 * @return 是否按块保存
	 */
	public boolean isTiled() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("isTiled",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_isTiled(getHandle());
	}
	
	/**
	 * 获取存储时的块大小
	 * @return 存储时的块大小
	 */
	public BlockSizeOption getBlockSize() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getBlockSize",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Uses the same integer round trip as the colour balance method, here for BlockSizeOption.
		return (BlockSizeOption) BlockSizeOption.parse(BlockSizeOption.class,
				ColorBalanceParameterNative.jni_getBlockSize(getHandle()));
	}
	
	/**
	 * 设置存储时的块大小
	 * @param blockSize 存储时的块大小
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setBlockSize(BlockSizeOption blockSize) {
		if (this.getHandle() == 0) {
			String argumentName = InternalResource.loadString("setBlockSize",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// A null blockSize throws NullPointerException at blockSize.value() after the handle
		// check.
		ColorBalanceParameterNative.jni_setBlockSize(getHandle(), blockSize.value());
		return this;
	}
	
	/**
	 * 获取勾画要匀光的数据区域的矢量面数据集。
	 * @return 勾画要匀光的数据区域的矢量面数据集。
	 */
	public DatasetVector getMaskDataset() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getMaskDataset",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return this.mask;
	}
	
	/**
	 * 设置勾画要匀光的数据区域的矢量面数据集。
	 * @param maskDataset 勾画要匀光的数据区域的矢量面数据集，须为面数据集
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setMaskDataset(DatasetVector maskDataset) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setMaskDataset",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Null is accepted and clears the mask; a non-null dataset must be of type REGION, or
		// IllegalArgumentException is thrown before the field or the native setting changes.
		if (maskDataset != null && maskDataset.getType() != DatasetType.REGION) {
			String argument = InternalResource.loadString("maskDataset.getType()",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalArgumentException(argument);
		}
		long handle = 0;
		if (maskDataset != null)
			handle = InternalHandle.getHandle(maskDataset);
		this.mask = maskDataset;
		ColorBalanceParameterNative.jni_setMaskDataset(getHandle(), handle);
		return this;
	}
	
	/**
	 * 获取亮度
	 * @return 亮度
	 */
	public double getBrightness() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getBrightness",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_getBrightness(getHandle());
	}
	
	/**
	 * 设置亮度。
	 * @param brightness 亮度
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setBrightness(double brightness) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setBrightness",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Unlike setImageBrightness, this setter applies no range check, so any double reaches
		// native code.
		ColorBalanceParameterNative.jni_setBrightness(getHandle(), brightness);
		return this;
	}
	
	/**
	 * 获取常数。
	 * @return 常数
	 */
	public double getConstant() {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("getConstant",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		return ColorBalanceParameterNative.jni_getConstant(getHandle());
	}
	
	/**
	 * 设置常数。
	 * @param constant 常数
	 * @return 返回匀光参数类对象自身。
	 */
	public ColorBalanceParameter setConstant(double constant) {
		if (getHandle() == 0) {
			String argumentName = InternalResource.loadString("setConstant",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(argumentName);
		}
		// Like setBrightness, this setter has no range check, unlike setImageConstant.
		ColorBalanceParameterNative.jni_setConstant(getHandle(), constant);
		return this;
	}
}
