/*
 * Fixed set of three aerosol model constants, each with equal int and native values 0 to 2. The
 * private constructor means these are the only instances this class creates. toString maps each
 * constant by identity to a localized name from the image_processing_resources table.
 */
package com.torrerio.image.processing;

/**
 * 气溶胶模型
 * <p>
 * 指示大气校正使用的气溶胶模型，参见 {@link AtmosphericCorrectionParameter}。
 */
public class AerosolModel extends com.torrerio.data.Enum {
	/**
	* 气溶胶模型为大陆型
	* */
	public static final AerosolModel CONTINENTAL = new AerosolModel (0, 0);
	/**
	* 气溶胶模型为海洋型
	* */
	public static final AerosolModel MARITIME = new AerosolModel (1, 1);
	/**
	* 气溶胶模型为城市型
	* */
	public static final AerosolModel URBAN = new AerosolModel (2, 2);

	/**
	* 初始化  AerosolModel 类实例。
	* */
	private AerosolModel(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}
	

	/**
	<p>获取当前气溶胶模型的名称。</p>
	@return 当前气溶胶模型的名称。
	*/
	public String toString() {
		// Returned unchanged, as an empty string, if no branch below matches.
		String value = "";

		if (this == AerosolModel.CONTINENTAL) {
			value = InternalResource.loadString("", "String_CONTINENTAL", "image_processing_resources");
		}
		else if (this == AerosolModel.MARITIME) {
			value = InternalResource.loadString("", "String_MARITIME", "image_processing_resources");
		}
		else if (this == AerosolModel.URBAN) {
			value = InternalResource.loadString("", "String_URBAN", "image_processing_resources");
		}

		return value;
	}

}
