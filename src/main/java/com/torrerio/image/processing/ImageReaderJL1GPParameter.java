package com.torrerio.image.processing;

import java.util.Map;

/**
 * JL-1GP 参数类
 *
 */
public class ImageReaderJL1GPParameter extends ImageReaderParameter {
	private JL1GPDatasetType datasetType;
	
	/**
	 * 构造函数，创建 JL1GPReaderParameter 对象
	 */
	public ImageReaderJL1GPParameter() {
		// The default sub-dataset is MULTISPECTRAL_5M. The category replaces the USERDEFINE set by
		// the base constructor.
		this.m_sensorCategory = SensorCategory.JL_1_GP;
		this.datasetType = JL1GPDatasetType.MULTISPECTRAL_5M;
	}
	
	/**
	 * 构造函数，创建 JL1GPReaderParameter 对象
	 * @param filePath 文件路径
	 */
	public ImageReaderJL1GPParameter(String filePath) {
		super(filePath);
		this.m_sensorCategory = SensorCategory.JL_1_GP;
		this.datasetType = JL1GPDatasetType.MULTISPECTRAL_5M;
	}
	
	/**
	 * 获取数据集类型
	 * @return 数据集类型
	 */
	public JL1GPDatasetType getDatasetType() {
		return this.datasetType;
	}
	
	/**
	 * 设置数据集类型
	 * @param datasetType 数据集类型
	 * @return JL1GPReaderParameter 对象
	 */
	public ImageReaderJL1GPParameter setDatasetType(JL1GPDatasetType datasetType) {
		this.datasetType = datasetType;
		return this;
	}
	
	/**
	 * 应用数据集类型
	 * @param params 选项集合
	 */
	public void apply(Map<String, String> params) {
		String datasetType = params.get("SubDatasetType");
		if(datasetType != null) {
			// Unknown names throw IllegalArgumentException from valueOf; a missing key keeps the
			// current type.
			this.setDatasetType(JL1GPDatasetType.valueOf(datasetType));
		}
	}
	
	/**
	 * 保存 JL-1GP 参数
	 * @param option 选项集合
	 */
	protected void save(Map<String, String> option) {
		// The key and enum name match what apply expects.
		option.put("SubDatasetType", this.datasetType.name());
	}
}
