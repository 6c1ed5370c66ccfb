/*
 * Two atmospheric data type constants, VISIBILITY as 0 and OPTICALTHICKNESS as 1, with the same
 * int and native values. toString maps each one by identity to a localized name from
 * image_processing_resources.
 */
package com.torrerio.image.processing;

/**
 * 大气数据类型
 * <p>
 * 指示大气校正时输入的大气数据类型，参见 {@link AtmosphericCorrectionParameter}。
 */
public class AtmosphericDataType extends com.torrerio.data.Enum {
	/**
	* 大气数据类型为能见度
	* */
	public static final AtmosphericDataType VISIBILITY = new AtmosphericDataType (0, 0);
	/**
	* 大气数据类型为气溶胶光学厚度
	* */
	public static final AtmosphericDataType OPTICALTHICKNESS = new AtmosphericDataType (1, 1);

	/**
	* 初始化  AtmosphericDataType 类实例。
	* */
	private AtmosphericDataType(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}
	

	/**
	<p>获取当前大气数据类型的名称。</p>
	@return 当前大气数据类型的名称。
	*/
	public String toString() {
		// Returned empty when neither branch matches.
		String value = "";

		if (this == AtmosphericDataType.VISIBILITY) {
			value = InternalResource.loadString("", "String_VISIBILITY", "image_processing_resources");
		}
		else if (this == AtmosphericDataType.OPTICALTHICKNESS) {
			value = InternalResource.loadString("", "String_OPTICALTHICKNESS", "image_processing_resources");
		}

		return value;
	}

}
