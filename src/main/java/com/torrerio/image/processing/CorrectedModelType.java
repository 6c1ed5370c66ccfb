/*
 * Defines the polynomial model choices for geometric correction as fixed instances of a custom
 * Enum base class, each with a value, a native code and a localized title.
 */
package com.torrerio.image.processing;

/**
 * <p>
 * 几何校正的多项式模型类型。
 *
 */
public class CorrectedModelType extends com.torrerio.data.Enum {

	/**
	 * Private, so the three constants below are the only instances, which lets toString compare
	 * them by identity.
	 */
	private CorrectedModelType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * <p>
	 * 线性模型（一次多项式）。
	 */
	public static final CorrectedModelType LINEARMODEL = new CorrectedModelType(0, 0);

	/**
	 * <p>
	 * 二次模型（二次多项式）。
	 */
	public static final CorrectedModelType QUADRATICPOLYNOMIALMODEL = new CorrectedModelType(2, 2);

	/**
	 * <p>
	 * 三次模型（三次多项式）。
	 */
	public static final CorrectedModelType CUBICPOLYNOMIALMODEL = new CorrectedModelType(1, 1);

	/**
	 * <p>
	 * 返回此枚举常量的字符串表示形式。
	 *
	 * @return 枚举常量的字符串表示形式。
	 */
	@Override
	public String toString() {
		String title = "";
		if (this == LINEARMODEL) {
			title = InternalResource.loadString("", "String_LINEARMODEL",
					"image_processing_resources");
		} else if (this == CUBICPOLYNOMIALMODEL) {
			// The cubic model takes its title from the String_NONLINEARMODEL resource key.
			title = InternalResource.loadString("", "String_NONLINEARMODEL",
					"image_processing_resources");
		} else if (this == QUADRATICPOLYNOMIALMODEL) {
			title = InternalResource.loadString("", "String_QUADRATICPOLYNOMIALMODEL",
					"image_processing_resources");
		}
		return title;
	}

	/**
	 * <p>
	 *
	 * @return 返回此枚举常量的字符串表示形式。
	 */
	public String getTitle(){
		return this.toString();
	}
}
