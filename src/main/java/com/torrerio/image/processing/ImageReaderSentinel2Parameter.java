package com.torrerio.image.processing;

import java.util.Map;

/**
 * <p>
 * Sentinel2影像数据读取参数类，提供Sentinel2影像数据读取的参数信息。
 * </p>
 * 
 *
 */
public class ImageReaderSentinel2Parameter extends ImageReaderParameter {
    /**
     * Null only if setDatasetType(null) is called; save() then throws a NullPointerException
     * because it calls name() on it.
     */
    private Sentinel2DatasetType datasetType;

    /**
     * <p>
     * 无参构造函数，用于构造默认Sentinel2影像读取参数信息。
     * </p>
     * 
     *
     */
    public ImageReaderSentinel2Parameter() {
        m_sensorCategory = SensorCategory.SENTINEL_2;
        datasetType = Sentinel2DatasetType.MULTISPECTRAL;
    }

    /**
     * <p>
     * 构造函数，用于从文件读取Sentinel2影像读取参数。
     * </p>
     * 
     * @param parameterFileName 影像数据读取参数文件名
     
     *            
     * @see ImageReaderParameter
     */
    public ImageReaderSentinel2Parameter(String parameterFileName) {
        // Both fields below are assigned after super(...) returns. These are the values the object
        // holds when the constructor ends.
        super(parameterFileName);
        m_sensorCategory = SensorCategory.SENTINEL_2;
        datasetType = Sentinel2DatasetType.MULTISPECTRAL;
    }

    /**
     * <p>
     * Sentinel2数据产品类型
     * </p>
     * 
     * @return Sentinel2数据产品类型
     * @see Sentinel2DatasetType
     */
    public Sentinel2DatasetType getDatasetType() {
        return this.datasetType;
    }

    /**
     * <p>
     * Sentinel2数据产品类型，有三种类型可选：
     * </p>
     * 1、MULTISPECTRAL 多光谱影像产品，包含多光谱影像信息，用以获取观测目标的光谱信息，从而识别观测目标；
     * <p>
     * 2、ATMOSPHERE 大气校正影像产品，通过辐射传输模型从卫星观测到的辐射中分离和消除大气对太阳辐射的影响，依据地物反射或发射的信息来反演影像中各像元的表面反射率信息；
     * </p>
     * 
     * <p>
     * 3、TOP_Of_ATMOSPHERE 大气表观反射率影像产品，通过仪器定标系数将遥感仪器测量的原始数字信号值(DN)转换为表观反射率(TOA reflectance)，同时对影像进行近似的辐射校正、几何校正、重采样等处理，再按照统一的影像分幅裁剪生成标准的影像产品。
     * </p>
     * 
     * @param datasetType
     *            Sentinel2数据产品类型
     * @return 影像数据读取参数
     * @see ImageReaderParameter
     * @see Sentinel2DatasetType
     */
    public ImageReaderSentinel2Parameter setDatasetType(Sentinel2DatasetType datasetType) {
        this.datasetType = datasetType;
        return this;
    }

    @Override
    public void apply(Map<String, String> parameterMap) {
        // "SubDatasetType" is the same key save() writes, so save and apply round-trip. A missing
        // key keeps the current type. A name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        String datasetType = parameterMap.get("SubDatasetType");
        if (datasetType != null) {
            setDatasetType(Sentinel2DatasetType.valueOf(datasetType));
        }
    }

    @Override
    protected void save(Map<String, String> parameterMap) {
        // The enum constant name is stored, which is the form apply() parses back with valueOf.
        parameterMap.put("SubDatasetType", datasetType.name());
    }
}
