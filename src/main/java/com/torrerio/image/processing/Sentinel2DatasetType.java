/*
 * Names four Sentinel-2 dataset kinds, each with a stored code. It maps codes back to constants
 * and loads a display name per constant from image_processing_resources.
 */
package com.torrerio.image.processing;

/**
 * Sentinel-2 数据集类型
 *
 */
public enum Sentinel2DatasetType {
	/**
     * 多光谱数据
     */
    MULTISPECTRAL(0),
    /**
     * 红边数据
     */
    REDEDGE(1),
	/**
     * 短波红外数据
     */
    SWIR(2),
    /**
     * 卷云数据
     */
    CIRRUS(3);

    /**
     * 对应ugc数据库值
     */
    private int ugcValue;

    /**
     * Codes 0 to 3 match ordinal() here, but lookups use the stored code, so reordering the
     * constants would not change their codes.
     */
    Sentinel2DatasetType(int ugcValue) {
        this.ugcValue = ugcValue;
    }

    int getUgcValue() {
        return this.ugcValue;
    }

    /**
     * Linear scan over values(); any code outside 0 to 3 returns null, so callers must check the
     * result.
     */
    static Sentinel2DatasetType fromUgcValue(int value) {
        for (Sentinel2DatasetType item : Sentinel2DatasetType.values()) {
            if (item.getUgcValue() == value) {
                return item;
            }
        }
        return null;
    }

    /***
     * 获取当前Enum的资源化字符串
     * @return
     */
    public String getTitle()
	{
		// The empty string is returned only if no branch matches, and each of the four constants
		// has one branch.
		String name = "";
		if(this == MULTISPECTRAL)
		{
			name = InternalResource.loadString("",
                    "Sentinel2DatasetTypeMULTISPECTRAL",
					"image_processing_resources");
		} else if(this == REDEDGE)
		{
			name = InternalResource.loadString("",
                    "Sentinel2DatasetTypeREDEDGE",
					"image_processing_resources");
		} else if(this == SWIR)
		{
			name = InternalResource.loadString("",
                    "Sentinel2DatasetTypeSWIR",
					"image_processing_resources");
		} else if(this == CIRRUS)
		{
			name = InternalResource.loadString("",
                    "Sentinel2DatasetTypeCIRRUS",
					"image_processing_resources");
		}
		return name;
	}
}
