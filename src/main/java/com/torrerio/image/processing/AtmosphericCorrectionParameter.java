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
	 * 设置大气数据类型，即给出能见度还是气溶胶光学厚度，默认值为 {@link AtmosphericDataType#VISIBILITY}。
	 * 
	 * @param value 大气数据类型，不能为空
	 * @return 当前大气校正参数对象
	 */
	public AtmosphericCorrectionParameter setAtmosphericDataType(AtmosphericDataType value) {
		if (value == null) {
			String message = InternalResource.loadString("atmosphericDataType", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		this.atmosphericDataType = value;
		return this;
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
	 * 设置大气模型，默认值为 {@link AtmosphericModel#USSTANDARD62}。
	 * 
	 * @param value 大气模型，不能为空
	 * @return 当前大气校正参数对象
	 */
	public AtmosphericCorrectionParameter setAtmosphericModel(AtmosphericModel value) {
		if (value == null) {
			String message = InternalResource.loadString("atmosphericModel", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		this.atmosphericModel = value;
		return this;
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
	 * 设置是否自动选择大气模型，默认值为 false。
	 * 
	 * @param value true表示自动选择大气模型，否则，使用设置的大气模型
	 * @return 当前大气校正参数对象
	 */
	public AtmosphericCorrectionParameter setAutoAtmosphericModel(boolean value) {
		this.autoAtmosphericModel = value;
		return this;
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
	 * 设置气溶胶模型，默认值为 {@link AerosolModel#CONTINENTAL}。
	 * 
	 * @param value 气溶胶模型，不能为空
	 * @return 当前大气校正参数对象
	 */
	public AtmosphericCorrectionParameter setAerosolModel(AerosolModel value) {
		if (value == null) {
			String message = InternalResource.loadString("aerosolModel", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		this.aerosolModel = value;
		return this;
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
	 * 设置气溶胶来源类型，默认值为 {@link AerosolSourceType#BACKGROUNDDESERT}。
	 * 
	 * @param value 气溶胶来源类型，不能为空
	 * @return 当前大气校正参数对象
	 */
	public AtmosphericCorrectionParameter setAerosolSourceType(AerosolSourceType value) {
		if (value == null) {
			String message = InternalResource.loadString("aerosolSourceType", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		this.aerosolSourceType = value;
		return this;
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
	 * 设置能见度，单位为千米，默认值为40。大气数据类型为 {@link AtmosphericDataType#VISIBILITY} 时使用。
	 * 
	 * @param value 能见度，必须大于0
	 * @return 当前大气校正参数对象
	 */
	public AtmosphericCorrectionParameter setVisibility(double value) {
		if (value <= 0) {
			String message = InternalResource.loadString("visibility", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		this.visibility = value;
		return this;
	}

	/**
	 * 获取气溶胶光学厚度（550纳米），默认值为0.2。大气数据类型为 {@link AtmosphericDataType#OPTICALTHICKNESS} 时使用。
	 * 
	 * @return 气溶胶光学厚度
	 */
	public double getOpticalThickness() {
		return this.opticalThickness;
	}

	/**
	 * 设置气溶胶光学厚度（550纳米），默认值为0.2。大气数据类型为 {@link AtmosphericDataType#OPTICALTHICKNESS} 时使用。
	 * 
	 * @param value 气溶胶光学厚度，必须大于0
	 * @return 当前大气校正参数对象
	 */
	public AtmosphericCorrectionParameter setOpticalThickness(double value) {
		if (value <= 0) {
			String message = InternalResource.loadString("opticalThickness", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		this.opticalThickness = value;
		return this;
	}
}
