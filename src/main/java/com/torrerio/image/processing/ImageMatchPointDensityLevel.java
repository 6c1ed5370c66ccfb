/*
 * Defines three density levels as fixed instances of a shared Enum base, holding 0, 1 and 2, and
 * gives each a localized display name. The private constructor limits the set to these three
 * objects.
 */
package com.torrerio.image.processing;

/**
 * <p>
 * 影像匹配点密度等级，密度越高生成的匹配点越多。
 * </p>
 */
public class ImageMatchPointDensityLevel extends com.torrerio.data.Enum {

	private ImageMatchPointDensityLevel(int value, int intValue) {
		super(value, intValue);
	}

	/**
	 * 密度等级为低，匹配点较少
	 */
	public static final ImageMatchPointDensityLevel LOW = new ImageMatchPointDensityLevel(0, 0);

	/**
	 * 密度等级为中，匹配点适中
	 */
	public static final ImageMatchPointDensityLevel MEDIUM = new ImageMatchPointDensityLevel(1, 1);

	/**
	 * 密度等级为高，匹配点较多
	 */
	public static final ImageMatchPointDensityLevel HIGH = new ImageMatchPointDensityLevel(2, 2);

	/**
	 * Compares by identity, so only the three constants get a name. Each branch loads a resource
	 * key chosen by level, with an empty first argument.
	 */
	public String toString() {
		String str = "";
		if (this == ImageMatchPointDensityLevel.HIGH) {
			str = InternalResource.loadString("", "String_PointDensityLevel_HIGH", "image_processing_resources");

		} else if (this == ImageMatchPointDensityLevel.MEDIUM) {
			str = InternalResource.loadString("", "String_PointDensityLevel_MEDIUM", "image_processing_resources");

		} else if (this == ImageMatchPointDensityLevel.LOW) {
			str = InternalResource.loadString("", "String_PointDensityLevel_LOW", "image_processing_resources");
		}
		return str;
	}

	/**
	 * Returns the same localized text as toString.
	 */
	public String getTitle() {
		return toString();
	}
}
