/*
 * Lists four Landsat dataset types with ugcValue 0 to 3: multispectral, thermal, panchromatic and
 * cirrus. It provides package-private lookup by that integer and a localized title for each
 * constant.
 */
package com.torrerio.image.processing;

public enum LandsatDatasetType {
    /**
     * 多光谱传感器
     */
    MULTISPECTRAL(0),

    /**
     * 热红外传感器
     */
    THERMAL(1),

    /**
     * 全色传感器
     */
    PANCHROMATIC(2),

    /**
     * 卷云波段
     */
    CIRRUS(3);

    private int ugcValue;

    LandsatDatasetType(int ugcValue) {
        this.ugcValue = ugcValue;
    }

    int getUgcValue() {
        return this.ugcValue;
    }

    /**
     * A linear scan. A value outside 0 to 3 returns null.
     */
    static LandsatDatasetType fromUgcValue(int value) {
        for (LandsatDatasetType item : values()) {
            if (item.getUgcValue() == value)
                return item;
        }
        return null;
    }


    public String getTitle() {
        // The empty string is returned only for a constant that has no branch below.
        String title = "";
        if (this == LandsatDatasetType.MULTISPECTRAL) {
            title = InternalResource.loadString("", "LandsatDatasetTypeMULTISPECTRAL", "image_processing_resources");
        } else if (this == LandsatDatasetType.THERMAL) {
            title = InternalResource.loadString("", "LandsatDatasetTypeTHERMAL", "image_processing_resources");
        } else if (this == LandsatDatasetType.PANCHROMATIC) {
            title = InternalResource.loadString("", "LandsatDatasetTypePANCHROMATIC", "image_processing_resources");
        } else if (this == LandsatDatasetType.CIRRUS) {
            title = InternalResource.loadString("", "LandsatDatasetTypeCIRRUS", "image_processing_resources");
        }
        return title;
    }
}
