package com.torrerio.image.processing;

import java.util.Map;

/**
 * KOMPSAT-3 参数
 *
 */
public class ImageReaderKOMPSAT3Parameter extends ImageReaderParameter {
	private KOMPSAT3DatasetType datasetType;
	
	/**
	 * 创建 KOMPSAT3ReaderParameter 对象
	 */
	public ImageReaderKOMPSAT3Parameter() {
		// Replaces the USERDEFINE category set by the base constructor. The default sub-dataset is
		// MULTISPECTRAL.
		this.m_sensorCategory = SensorCategory.KOMPSAT_3;
		this.datasetType = KOMPSAT3DatasetType.MULTISPECTRAL;
	}
	
	/**
	 * 创建 KOMPSAT3ReaderParameter 对象
	 * @param filePath 文件路径
	 */
	public ImageReaderKOMPSAT3Parameter(String filePath) {
		super(filePath);
		this.m_sensorCategory = SensorCategory.KOMPSAT_3;
		this.datasetType = KOMPSAT3DatasetType.MULTISPECTRAL;
	}
	
	/**
	 * 获取子数据集类型
	 */
	public KOMPSAT3DatasetType getDatasetType() {
		return this.datasetType;
	}
	
	/**
	 * 设置子数据集类型
	 * @param datasetType 子数据集类型
	 */
	public ImageReaderKOMPSAT3Parameter setDatasetType(KOMPSAT3DatasetType datasetType) {
		this.datasetType = datasetType;
		return this;
	}
	
	/**
	 * 应用子数据集类型
	 * @param params 选项集合
	 */
	public void apply(Map<String, String> params) {
		String datasetType = params.get("SubDatasetType");
		if(datasetType != null) {
			// valueOf throws IllegalArgumentException for a name not in KOMPSAT3DatasetType. An
			// absent key leaves the type as is.
			this.setDatasetType(KOMPSAT3DatasetType.valueOf(datasetType));
		}
	}
	
	/**
	 * 保存 KOMPSAT-3 参数
	 * @param option 选项集合
	 */
	protected void save(Map<String, String> option) {
		// Uses name() so apply can parse it back.
		option.put("SubDatasetType", this.datasetType.name());
	}
}
