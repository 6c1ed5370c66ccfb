package com.torrerio.image.processing;

import java.util.Map;

/**
 * IKONOS-2 参数
 *
 */
public class ImageReaderIKONOS2Parameter extends ImageReaderParameter {
	private IKONOS2DatasetType datasetType;
	
	/**
	 * 创建 IKONOS2ReaderParameter 对象
	 */
	public ImageReaderIKONOS2Parameter() {
		// The no-argument base constructor has already set path "" and USERDEFINE; the category is
		// overridden here.
		this.m_sensorCategory = SensorCategory.IKONOS;
		this.datasetType = IKONOS2DatasetType.MULTISPECTRAL;
	}
	
	/**
	 * 创建 IKONOS2ReaderParameter 类
	 * @param filePath 文件路径
	 */
	public ImageReaderIKONOS2Parameter(String filePath) {
		super(filePath);
		this.m_sensorCategory = SensorCategory.IKONOS;
		this.datasetType = IKONOS2DatasetType.MULTISPECTRAL;
	}
	
	/**
	 * 获取子数据集类型
	 * @return 子数据集类型
	 */
	public IKONOS2DatasetType getDatasetType() {
		return datasetType;
	}
	
	/**
	 * 设置子数据集类型
	 * @param datasetType 子数据集类型
	 * @return IKONOS2ReaderParameter 对象
	 */
	public ImageReaderIKONOS2Parameter setDatasetType(IKONOS2DatasetType datasetType) {
		this.datasetType = datasetType;
		return this;
	}
	
	/**
	 * 应用子数据集类型
	 * @param params 选项集合
	 */
	public void apply(Map<String, String> params) {
		String datasetType = params.get("SubDatasetType");
		if (datasetType != null) {
			// A missing key keeps the current type. An unknown name makes valueOf throw
			// IllegalArgumentException.
			this.setDatasetType(IKONOS2DatasetType.valueOf(datasetType));
		}
	}
	
	/**
	 * 保存 IKONOS-2 参数
	 * @param option 选项集合
	 */
	protected void save(Map<String, String> option) {
		// Writes the same key apply reads, so toMap and apply round-trip.
		option.put("SubDatasetType", this.datasetType.name());
	}
}
