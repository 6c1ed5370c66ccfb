package com.torrerio.image.processing;

/**
 * 大气校正参数类
 * <p>
 * 用于 {@link RadiometricCorrection} 的大气校正（计算真实地表的反射率），描述大气数据类型、大气模型、气溶胶模型、气溶胶来源类型、
 * 能见度和气溶胶光学厚度。
 */
public class AtmosphericCorrectionParameter {

	private AtmosphericDataType atmosphericDataType;
	private AtmosphericModel atmosphericModel;
	private boolean autoAtmosphericModel;
	private AerosolModel aerosolModel;
	private AerosolSourceType aerosolSourceType;
	private double visibility;
	private double opticalThickness;

	/**
	 * 默认构造函数
	 */
	public AtmosphericCorrectionParameter() {
		atmosphericDataType = AtmosphericDataType.VISIBILITY;
		atmosphericModel = AtmosphericModel.USSTANDARD62;
		autoAtmosphericModel = false;
		aerosolModel = AerosolModel.CONTINENTAL;
		aerosolSourceType = AerosolSourceType.BACKGROUNDDESERT;
		visibility = 40;
		opticalThickness = 0.2;
	}

	/**
	 * 获取大气数据类型，默认值为 {@link AtmosphericDataType#VISIBILITY}。
	 * 
	 * @return 大气数据类型
	 */
	public AtmosphericDataType getAtmosphericDataType() {
		return this.atmosphericDataType;
	}

	/**
	 * 获取大气模型，默认值为 {@link AtmosphericModel#USSTANDARD62}。
	 * 
	 * @return 大气模型
	 */
	public AtmosphericModel getAtmosphericModel() {
		return this.atmosphericModel;
	}

	/**
	 * 获取是否自动选择大气模型，默认值为 false。
	 * 
	 * @return true表示自动选择大气模型，否则，使用设置的大气模型
	 */
	public boolean isAutoAtmosphericModel() {
		return this.autoAtmosphericModel;
	}

	/**
	 * 获取气溶胶模型，默认值为 {@link AerosolModel#CONTINENTAL}。
	 * 
	 * @return 气溶胶模型
	 */
	public AerosolModel getAerosolModel() {
		return this.aerosolModel;
	}

	/**
	 * 获取气溶胶来源类型，默认值为 {@link AerosolSourceType#BACKGROUNDDESERT}。
	 * 
	 * @return 气溶胶来源类型
	 */
	public AerosolSourceType getAerosolSourceType() {
		return this.aerosolSourceType;
	}

	/**
	 * 获取能见度，单位为千米，默认值为40。大气数据类型为 {@link AtmosphericDataType#VISIBILITY} 时使用。
	 * 
	 * @return 能见度
	 */
	public double getVisibility() {
		return this.visibility;
	}

	/**
	 * 获取气溶胶光学厚度（550纳米），默认值为0.2。大气数据类型为 {@link AtmosphericDataType#OPTICALTHICKNESS} 时使用。
	 * 
	 * @return 气溶胶光学厚度
	 */
	public double getOpticalThickness() {
		return this.opticalThickness;
	}
}
