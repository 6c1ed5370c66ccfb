/*
 * Six atmospheric model constants numbered 0 to 5 in declaration order, each with the same int and
 * native value. For example, USSTANDARD62 is 5 and is the default in
 * AtmosphericCorrectionParameter. Only this class can build instances, because the constructor is
 * private. toString turns each constant into a localized name from the image_processing_resources
 * table.
 */
package com.torrerio.image.processing;

/**
 * 大气模型
 * <p>
 * 指示大气校正使用的大气模型，参见 {@link AtmosphericCorrectionParameter}。
 */
public class AtmosphericModel extends com.torrerio.data.Enum {
	/**
	* 大气模型为热带
	* */
	public static final AtmosphericModel TROPICAL = new AtmosphericModel (0, 0);
	/**
	* 大气模型为中纬度夏季
	* */
	public static final AtmosphericModel MIDLATITUDESUMMER = new AtmosphericModel (1, 1);
	/**
	* 大气模型为中纬度冬季
	* */
	public static final AtmosphericModel MIDLATITUDEWINTER = new AtmosphericModel (2, 2);
	/**
	* 大气模型为亚北极夏季
	* */
	public static final AtmosphericModel SUBARCTICSUMMER = new AtmosphericModel (3, 3);
	/**
	* 大气模型为亚北极冬季
	* */
	public static final AtmosphericModel SUBARCTICWINTER = new AtmosphericModel (4, 4);
	/**
	* 大气模型为1962年美国标准大气
	* */
	public static final AtmosphericModel USSTANDARD62 = new AtmosphericModel (5, 5);

	/**
	* 初始化  AtmosphericModel 类实例。
	* */
	private AtmosphericModel(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}
	

	/**
	<p>获取当前大气模型的名称。</p>
	@return 当前大气模型的名称。
	*/
	public String toString() {
		// Stays empty if no branch matches.
		String value = "";

		// Using == is enough here because each constant is a single shared instance. The key
		// looked up is String_ followed by the constant's name, so adding a constant also needs a
		// new branch and a new resource entry.
		if (this == AtmosphericModel.TROPICAL) {
			value = InternalResource.loadString("", "String_TROPICAL", "image_processing_resources");
		}
		else if (this == AtmosphericModel.MIDLATITUDESUMMER) {
			value = InternalResource.loadString("", "String_MIDLATITUDESUMMER", "image_processing_resources");
		}
		else if (this == AtmosphericModel.MIDLATITUDEWINTER) {
			value = InternalResource.loadString("", "String_MIDLATITUDEWINTER", "image_processing_resources");
		}
		else if (this == AtmosphericModel.SUBARCTICSUMMER) {
			value = InternalResource.loadString("", "String_SUBARCTICSUMMER", "image_processing_resources");
		}
		else if (this == AtmosphericModel.SUBARCTICWINTER) {
			value = InternalResource.loadString("", "String_SUBARCTICWINTER", "image_processing_resources");
		}
		else if (this == AtmosphericModel.USSTANDARD62) {
			value = InternalResource.loadString("", "String_USSTANDARD62", "image_processing_resources");
		}

		return value;
	}

}
