package com.torrerio.image.processing;

import java.util.Map;

/**
 * 
 * Landsat 参数
 *
 */
public class ImageReaderLandsatParameter extends ImageReaderParameter {
	private LandsatDatasetType datasetType;
	
	/**
	 * 创建 LandsatReaderParameter 对象
	 */
	public ImageReaderLandsatParameter() {
		// One class serves all four Landsat categories; LANDSAT1_5_MSS is only the default.
		this.m_sensorCategory = SensorCategory.LANDSAT1_5_MSS;
		this.datasetType = LandsatDatasetType.MULTISPECTRAL;
	}
	
	/**
	 * 创建 LandsatReaderParameter 对象
	 * @param filePath 文件路径
	 */
	public ImageReaderLandsatParameter(String filePath) {
		super(filePath);
		this.m_sensorCategory = SensorCategory.LANDSAT1_5_MSS;
		this.datasetType = LandsatDatasetType.MULTISPECTRAL;
	}
	
	/**
	 * 设置传感器数据类型
	 * @param sensorCategory 传感器种类
	 * @return LandsatReaderParameter 对象
	 */
	public ImageReaderLandsatParameter setSensorCategory(SensorCategory sensorCategory) {
		// Unlike the base setter, this one is public and returns this type. Nothing checks that
		// the category is a Landsat one.
		this.m_sensorCategory = sensorCategory;
		return this;
	}
	
	/**
	 * 获取Landsat数据集类型
	 */
	public LandsatDatasetType getDatasetType() {
		return this.datasetType;
	}
	
	/**
	 * 设置Landsat数据集类型
	 * @param datasetType Landsat数据集类型
	 */
	public ImageReaderLandsatParameter setDatasetType(LandsatDatasetType datasetType) {
		this.datasetType = datasetType;
		return this;
	}
	
	/**
	 * 应用 Landsat 数据集类型
	 * @param params 选项集合
	 */
	public void apply(Map<String, String> params) {
		String datasetType = params.get("SubDatasetType");
		if (datasetType != null) {
			// Unknown names make valueOf throw IllegalArgumentException; a missing key keeps the
			// current type.
			this.setDatasetType(LandsatDatasetType.valueOf(datasetType));
		}
	}
	
	/**
	 * 保存 Landsat 参数
	 * @param option 选项集合
	 */
	protected void save(Map<String, String> option) {
		option.put("SubDatasetType", this.datasetType.name());
	}
}
