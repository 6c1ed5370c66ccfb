/*
 * Wraps a native stretch-parameter object held through a long handle and exposes its settings as
 * chained getters and setters. Every accessor first checks that the handle is nonzero and throws
 * IllegalStateException if it is not, then forwards to the matching static call in
 * ImageStretchParameterNative. Setters validate ranges and nulls in Java before the native write
 * and return this so calls can chain. The public constructors allocate a native object the
 * instance owns, while the package constructor can wrap a handle without owning it. After dispose
 * the handle is zero, so any later accessor throws.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * <p>
 * 影像拉伸参数类用于设置影像拉伸操作中与影像相关的拉伸参数，属性包括进行影像拉伸的影像规范值、最小百分比、最大百分比等。
 * </p>
 * 
 *
 */
public class ImageStretchParameter extends InternalHandleDisposable {

	/**
	 * <p>
	 * 构造函数，用于生成默认的影像拉伸参数类对象
	 * </p>
	 * 
	 *
	 */
	public ImageStretchParameter() {
		// Allocates a fresh native object and passes true as the disposable flag, so dispose will
		// delete it.
		setHandle(ImageStretchParameterNative.jni_New(), true);
	}

	/**
	 * <p>
	 * 构造函数，用于根据指定的影像拉伸类型创建拉伸参数对象。
	 * @param stretchingType 影像拉伸类型，有四类：基于局部平方根、基于标准差、基于线性、基于对数
	 * @see ImageStretchingType
	 */
	public ImageStretchParameter(ImageStretchingType stretchingType) {
		// The handle has to be set before setStretchingType runs, because that setter's handle
		// guard would otherwise throw IllegalStateException.
		setHandle(ImageStretchParameterNative.jni_New(), true);
		// A null type makes setStretchingType throw NullPointerException, which the caller sees
		// from the constructor.
		setStretchingType(stretchingType);
	}

	/**
	 * Wraps an existing native handle; when isDisposable is false, dispose only zeroes the handle
	 * and never calls jni_Delete on it.
	 */
	ImageStretchParameter(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	public void dispose() {
		// Native memory is released only when a handle is still present and this wrapper owns it,
		// so a second dispose call finds handle 0 and skips the delete.
		if (getHandle() != 0 && getIsDisposable()) {
			ImageStretchParameterNative.jni_Delete(getHandle());
		}

		// Zeroing the handle in every case makes later getters and setters fail the handle guard
		// with IllegalStateException instead of passing a deleted pointer to native code.
		setHandle(0);
	}

	/**
	 * <p>
	 * 深度拷贝影像拉伸参数对象
	 * </p>
	 * 
	 * @return 影像拉伸参数对象副本
	 */
	@Override
	public ImageStretchParameter clone() throws CloneNotSupportedException {
		// The copy gets its own newly allocated, disposable native object, so disposing either
		// instance leaves the other usable.
		ImageStretchParameter parameter = new ImageStretchParameter();

		// Values travel through the public setters, so the copy is held to the same checks; for
		// example, a min percent of 5 read here is written back after setMinPercent confirms 0 <=
		// 5 < 100.
		parameter.setStretchingType(getStretchingType()).setAdaptivePercent(isAdaptivePercent()).setGamma(getGamma())
				.setNumOfStd(getNumOfStd()).setMinPercent(getMinPercent()).setMaxPercent(getMaxPercent())
				.setPixelFormat(getPixelFormat()).setNoDataValue(getNoDataValue())
				.setHighlightAreaThreshold(getHighlightAreaThreshold());
		// Bands are copied with direct native calls rather than setRedBand and the other band
		// setters, because those setters reject negative indices while the getters can return the
		// -1 default described in the band docs; an unset band would otherwise make clone throw.
		ImageStretchParameterNative.jni_SetBlueBand(parameter.getHandle(), getBlueBand());
		ImageStretchParameterNative.jni_SetGreenBand(parameter.getHandle(), getGreenBand());
		ImageStretchParameterNative.jni_SetRedBand(parameter.getHandle(), getRedBand());

		// The caller owns the returned copy and is responsible for disposing it.
		return parameter;
	}

	/**
	 * <p>
	 * 用于获取当前影像拉伸参数对象的影像拉伸类型。
	 * </p>
	 * 
	 * @return 影像拉伸类型
	 * @see ImageStretchingType
	 */
	public ImageStretchingType getStretchingType() {
		// This guard opens every accessor, and a zero handle means dispose has already run or no
		// native object was attached.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// The native side stores the type as an int code, and Enum.parse turns that code back into
		// the ImageStretchingType constant with the same value.
		int value = ImageStretchParameterNative.jni_GetStretchType(getHandle());
		return (ImageStretchingType) com.torrerio.data.Enum.parse(ImageStretchingType.class, value);
	}

	/**
	 * <p>
	 * 指定当前影像拉伸参数对象的影像拉伸类型为stretchingType，有四类：基于局部平方根、基于标准差、基于线性、基于对数。
	 * </p>
	 * 
	 * @param stretchingType 影像拉伸类型，有四类：基于局部平方根、基于标准差、基于线性、基于对数
	 * @return 属性设置后的ImageStretchParameter对象
	 * @see ImageStretchParameter
	 * @see ImageStretchingType
	 */
	public ImageStretchParameter setStretchingType(ImageStretchingType stretchingType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// The handle guard runs first, so a disposed object reports IllegalStateException even
		// when the argument is null.
		if (stretchingType == null) {
			String message = InternalResource.loadString("stretchingType", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// Only the constant's integer value() code is passed to native code.
		ImageStretchParameterNative.jni_SetStretchType(getHandle(), stretchingType.value());
		return this;
	}

	/**
	 * <p>
	 * 返回或设置进行影像拉伸时原始影像的最小百分比，取值范围是[0,100)。
	 * </p>
	 * <p>
	 * 在进行拉伸时，影像规范值的最小值就是根据该属性计算的。设置为0时，在最小百分比位置处表示应用原始影像的最小值，设置为D时，在最小百分比位置处表示应用D百分比处的影像像素值。
	 * </p>
	 * 
	 * @return 最小百分比
	 */
	public double getMinPercent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// Returns whatever the native object holds, with no range conversion on the Java side.
		return ImageStretchParameterNative.jni_GetMinPercent(getHandle());
	}

	/**
	 * <p>
	 * 返回或设置进行影像拉伸时原始影像的最小百分比，取值范围是[0,100)。
	 * </p>
	 * <p>
	 * 在进行拉伸时，影像规范值的最小值就是根据该属性计算的。设置为0时，在最小百分比位置处表示应用原始影像的最小值，设置为D时，
	 * 在最小百分比位置处表示应用D百分比处的影像像素值。
	 * </p>
	 * 
	 * @param minPercent 最小百分比
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setMinPercent(double minPercent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// The accepted range is [0,100): 0 and 99.9 pass, while -0.1 and 100 throw. The message is
		// a localized prefix with the limit appended as a number.
		if (minPercent < 0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessThan",
					"image_processing_resources") + 0;
			throw new IllegalArgumentException(message);
		}
		if (minPercent >= 100) {
			String message = InternalResource.loadString("value", "String_ValueCannotGreaterOrEqThan",
					"image_processing_resources") + 100;
			throw new IllegalArgumentException(message);
		}
		// Minimum and maximum percents are each checked on their own, with no comparison between
		// the two.
		ImageStretchParameterNative.jni_SetMinPercent(getHandle(), minPercent);
		return this;
	}

	/**
	 * <p>
	 * 返回或设置进行影像拉伸时原始影像的最大百分比，取值范围是(0,100]。
	 * </p>
	 * <p>
	 * 在进行拉伸时，影像规范值的最大值就是根据该属性计算的。设置为100时，在最大百分比位置处表示应用原始影像的最大值，
	 * 设置为D时，在最大百分比位置处表示应用D百分比处的影像像素值。
	 * </p>
	 * 
	 * @return 最大百分比
	 */
	public double getMaxPercent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return ImageStretchParameterNative.jni_GetMaxPercent(getHandle());
	}

	/**
	 * <p>
	 * 返回或设置进行影像拉伸时原始影像的最大百分比，取值范围是(0,100]。
	 * </p>
	 * <p>
	 * 在进行拉伸时，影像规范值的最大值就是根据该属性计算的。设置为100时，在最大百分比位置处表示应用原始影像的最大值，
	 * 设置为D时，在最大百分比位置处表示应用D百分比处的影像像素值。
	 * </p>
	 * 
	 * @param maxPercent 最大百分比
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setMaxPercent(double maxPercent) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// The accepted range is (0,100], the mirror of setMinPercent: 0 throws, 0.5 and 100 pass,
		// and 100.1 throws.
		if (maxPercent <= 0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessOrEqThan",
					"image_processing_resources") + 0;
			throw new IllegalArgumentException(message);
		}

		if (maxPercent > 100) {
			String message = InternalResource.loadString("value", "String_ValueCannotGreaterThan",
					"image_processing_resources") + 100;
			throw new IllegalArgumentException(message);
		}

		ImageStretchParameterNative.jni_SetMaxPercent(getHandle(), maxPercent);
		return this;
	}

	/**
	 * <p>
	 * 返回或设置用于 Gamma 校正的 Gamma 参数。
	 * </p>
	 * 
	 * @return 用于 Gamma 校正的 Gamma 参数
	 */
	public double getGamma() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return ImageStretchParameterNative.jni_GetGamma(getHandle());
	}

	/**
	 * <p>
	 * 返回或设置用于 Gamma 校正的 Gamma 参数。
	 * </p>
	 * 
	 * @param gamma 用于Gamma校正的Gamma参数
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setGamma(double gamma) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Any gamma, including zero or a negative number, is passed to native code without a
		// Java-side check.
		ImageStretchParameterNative.jni_SetGamma(getHandle(), gamma);
		return this;
	}

	/**
	 * <p>
	 * 返回影像 NoData 值。
	 * </p>
	 * 
	 * @return 影像 NoData 值
	 */
	public double getNoDataValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return ImageStretchParameterNative.jni_GetNoDataValue(getHandle());
	}

	/**
	 * <p>
	 * 设置影像 NoData 值。
	 * </p>
	 * 
	 * @param value 影像 NoData 值
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setNoDataValue(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// The NoData value is likewise stored without any range check.
		ImageStretchParameterNative.jni_SetNoDataValue(getHandle(), value);
		return this;
	}

	/**
	 * <p>
	 * 返回或设置拉伸影像时参考的标准差个数，该属性只用于基于标准差拉伸，默认值为1。
	 * </p>
	 * 
	 * @return 参考的标准差个数
	 */
	public int getNumOfStd() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		return ImageStretchParameterNative.jni_GetNumOfStd(getHandle());
	}

	/**
	 * <p>
	 * 返回或设置拉伸影像时参考的标准差个数，该属性只用于基于标准差拉伸，默认值为1。
	 * </p>
	 * 
	 * @param value 参考的标准差个数
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setNumOfStd(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// Zero is accepted and only negative counts throw, so the count reaching native code is
		// always at least 0.
		if (value < 0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessThan",
					"image_processing_resources") + 0;
			throw new IllegalArgumentException(message);
		}
		ImageStretchParameterNative.jni_SetNumOfStd(getHandle(), value);
		return this;
	}

	/**
	 * <p>
	 * 返回或设置拉伸后影像的像素格式。
	 * </p>
	 * 
	 * @return 像素格式
	 */
	public PixelFormat getPixelFormat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// The same int-to-enum conversion as getStretchingType, here producing a PixelFormat
		// constant.
		int value = ImageStretchParameterNative.jni_GetPixelFormat(getHandle());
		return (PixelFormat) com.torrerio.data.Enum.parse(PixelFormat.class, value);
	}

	/**
	 * <p>
	 * 返回或设置拉伸后影像的像素格式，默认为 UBIT8。
	 * </p>
	 * 
	 * @param pixelFormat 像素格式
	 * @return 影像拉伸参数对象
	 * @see PixelFormat
	 */
	public ImageStretchParameter setPixelFormat(PixelFormat pixelFormat) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// A null format throws IllegalArgumentException here, while setStretchingType throws
		// NullPointerException for null.
		if (pixelFormat == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		ImageStretchParameterNative.jni_SetPixelFormat(getHandle(), pixelFormat.value());
		return this;
	}

	/**
	 * <p>
	 * 返回或设置一个值，该值指示是否用户可以指定拉伸实现中使用的百分比。这些值由最小百分比和最大百分比属性指定。
	 * </p>
	 * 
	 * @return 用户可以指定拉伸实现中使用的百分比
	 */
	public boolean isAdaptivePercent() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Reads the flag that decides whether the min and max percents are applied, per the class
		// docs.
		return ImageStretchParameterNative.jni_IsAdaptivePercent(getHandle());
	}

	/**
	 * <p>
	 * 返回或设置一个值，该值指示是否用户可以指定拉伸实现中使用的百分比。这些值由最小百分比和最大百分比属性指定。
	 * </p>
	 * 
	 * @param value 用户可以指定拉伸实现中使用的百分比
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setAdaptivePercent(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
        ImageStretchParameterNative.jni_SetAdaptivePercent(getHandle(), value);
		return this;
	}

	/**
	 * <p>
	 * 返回或设置红波段通道索引，默认值为 -1。
	 * </p>
	 * 
	 * @return 红波段通道索引
	 */
	public int getRedBand() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the raw index, which can be negative when no band has been set.
		return ImageStretchParameterNative.jni_GetRedBand(getHandle());
	}

	/**
	 * <p>
	 * 返回或设置红波段通道索引，默认值为 -1。
	 * </p>
	 * 
	 * @param value 红波段通道索引
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setRedBand(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Only indices of 0 or more can be set through this method, so the -1 default can be
		// written back only by a direct native call such as the one in clone.
		if (value < 0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessThan",
					"image_processing_resources") + 0;
			throw new IllegalArgumentException(message);
		}

		ImageStretchParameterNative.jni_SetRedBand(getHandle(), value);
		return this;
	}

	/**
	 * <p>
	 * 返回或设置绿波段通道索引，默认值为 -1。
	 * </p>
	 * 
	 * @return 绿波段通道索引
	 */
	public int getGreenBand() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return ImageStretchParameterNative.jni_GetGreenBand(getHandle());
	}

	/**
	 * <p>
	 * 返回或设置绿波段通道索引，默认值为 -1。
	 * </p>
	 * 
	 * @param value 绿波段通道索引
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setGreenBand(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Applies the same non-negative rule as setRedBand.
		if (value < 0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessThan",
					"image_processing_resources") + 0;
			throw new IllegalArgumentException(message);
		}

		ImageStretchParameterNative.jni_SetGreenBand(getHandle(), value);
		return this;
	}

	/**
	 * <p>
	 * 返回或设置蓝波段通道索引，默认值为 -1。
	 * </p>
	 * 
	 * @return 蓝波段通道索引
	 */
	public int getBlueBand() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		return ImageStretchParameterNative.jni_GetBlueBand(getHandle());
	}

	/**
	 * <p>
	 * 返回或设置蓝波段通道索引，默认值为 -1。
	 * </p>
	 * 
	 * @param value 蓝波段通道索引
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setBlueBand(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Applies the same non-negative rule as setRedBand.
		if (value < 0) {
			String message = InternalResource.loadString("value", "String_ValueCannotLessThan",
					"image_processing_resources") + 0;
			throw new IllegalArgumentException(message);
		}

		ImageStretchParameterNative.jni_SetBlueBand(getHandle(), value);
		return this;
	}

	/**
	 * <P>高亮区域占影像面积的比例，用于 <see cref="ImageStretchingType.MULTI_STRETCH"/> 拉伸类型。</p>
	 * 此参数的设定决定了在执行多段拉伸时如何将影像中的高亮区域与常规区域进行区分和处理。
	 * 设定合适的阈值可以帮助确保影像的关键细节不被误伤，同时提升整体的影像质量。
	 * @return double 范围为0到1之间的数值，1表示高亮区域占满整个影像。
	 */
	public double getHighlightAreaThreshold() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// The value is documented as a fraction of the image area, where 1 means the highlight
		// region fills the whole image.
		return ImageStretchParameterNative.jni_GetHighlightAreaThreshold(getHandle());
	}

	/**
	 * <P>高亮区域占影像面积的比例，用于 <see cref="ImageStretchingType.MULTI_STRETCH"/> 拉伸类型。</p>
	 * 此参数的设定决定了在执行多段拉伸时如何将影像中的高亮区域与常规区域进行区分和处理。
	 * 设定合适的阈值可以帮助确保影像的关键细节不被误伤，同时提升整体的影像质量。
	 * @param value 高亮区域占影像面积的比例，范围为0到1之间的数值，1表示高亮区域占满整个影像。
	 * @return 影像拉伸参数对象
	 */
	public ImageStretchParameter setHighlightAreaThreshold(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ImageStretchParameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Only values above 0 pass: 0.2 is accepted, while 0 and -0.1 throw.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		ImageStretchParameterNative.jni_SetHighlightAreaThreshold(getHandle(), value);
		return this;
	}
}
