/*
 * Fixed set of three aerosol source constants, each with equal int and native values 0 to 2. Only
 * this class can construct them, because the constructor is private. toString picks the localized
 * name by identity comparison, looking up String_ plus the constant's name in
 * image_processing_resources.
 */
package com.torrerio.image.processing;

/**
 * 气溶胶来源类型
 * <p>
 * 指示大气校正使用的气溶胶来源类型，参见 {@link AtmosphericCorrectionParameter}。
 */
public class AerosolSourceType extends com.torrerio.data.Enum {
	/**
	* 气溶胶来源类型为背景沙漠
	* */
	public static final AerosolSourceType BACKGROUNDDESERT = new AerosolSourceType (0, 0);
	/**
	* 气溶胶来源类型为生物质燃烧
	* */
	public static final AerosolSourceType BIOMASSBURNING = new AerosolSourceType (1, 1);
	/**
	* 气溶胶来源类型为平流层
	* */
	public static final AerosolSourceType STRATOSPHERIC = new AerosolSourceType (2, 2);

	/**
	* 初始化  AerosolSourceType 类实例。
	* */
	private AerosolSourceType(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}
	

	/**
	<p>获取当前气溶胶来源类型的名称。</p>
	@return 当前气溶胶来源类型的名称。
	*/
	public String toString() {
		// Stays empty when this matches none of the constants.
		String value = "";

		if (this == AerosolSourceType.BACKGROUNDDESERT) {
			value = InternalResource.loadString("", "String_BACKGROUNDDESERT", "image_processing_resources");
		}
		else if (this == AerosolSourceType.BIOMASSBURNING) {
			value = InternalResource.loadString("", "String_BIOMASSBURNING", "image_processing_resources");
		}
		else if (this == AerosolSourceType.STRATOSPHERIC) {
			value = InternalResource.loadString("", "String_STRATOSPHERIC", "image_processing_resources");
		}

		return value;
	}

}
