/*
 * Defines three fixed colour balance choices whose value and ugcValue match (0, 1 and 2).
 * ColorBalanceParameter sends this integer to native code and parses it back, and toString
 * supplies a localized display name.
 */
package com.torrerio.image.processing;

/**
 * 颜色平衡方法枚举类定义了颜色平衡方法。
 */
public class ColorBalanceMethod extends com.torrerio.data.Enum {
	private ColorBalanceMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 无匀光处理
	 */
	public static final ColorBalanceMethod NONE = new ColorBalanceMethod(0, 0);

	/**
	 * 使用Wallis拉伸对影像进行处理。
	 */
	public static final ColorBalanceMethod WALLIS = new ColorBalanceMethod(1, 1);

	/**
	 * 直方图匹配方法。
	 */
	public static final ColorBalanceMethod HISTOGRAM = new ColorBalanceMethod(2, 2);

	/**
	 * 返回匀光方法类型名称。
	 * 
	 * @return 匀光方法类型名称字符串。
	 */
	public String getTitle() {
		return this.toString();
	}

	/**
	 * 
	 * 返回当前对象的字符串。
	 */
	@Override
	public String toString() {
		// Each constant maps to its own resource key in the image processing resources; getTitle
		// returns this same text.
		String res = "";
		if (this == ColorBalanceMethod.WALLIS)
			res = InternalResource.loadString("", "String_WALLIS", "image_processing_resources");
		else if (this == ColorBalanceMethod.HISTOGRAM)
			res = InternalResource.loadString("", "String_HISTOGRAM",
					"image_processing_resources");
		else if (this == ColorBalanceMethod.NONE)
			res = InternalResource.loadString("", "String_COLORBALANCEMETHOD_NONE",
					"image_processing_resources");
		return res;
	}
}
