/*
 * Describes the two KOMPSAT 3A product types: MULTISPECTRAL has ugcValue 0 and PANCHROMATIC has 1.
 * It provides lookup by that integer and a localized title for each constant.
 */
package com.torrerio.image.processing;

/**
 * KOMPSAT 3A多光谱和全色产品类型
 */
public enum KOMPSAT3DatasetType {
    /**
     * 多光谱传感器
     */
    MULTISPECTRAL(0),

    /**
     * 全色传感器
     */
    PANCHROMATIC(1);

    private int ugcValue;

    KOMPSAT3DatasetType(int ugcValue) {
        this.ugcValue = ugcValue;
    }

    int getUgcValue() {
        return this.ugcValue;
    }

    /**
     * Any value other than 0 or 1 returns null.
     */
    static KOMPSAT3DatasetType fromUgcValue(int value) {
        for (KOMPSAT3DatasetType item : values()) {
            if (item.getUgcValue() == value)
                return item;
        }
        return null;
    }

    public String getTitle() {
        // Every current constant has a branch, so the empty default is never returned for them.
        String title = "";
        if (this == KOMPSAT3DatasetType.MULTISPECTRAL) {
            title = InternalResource.loadString("", "KOMPSAT3DatasetTypeMULTISPECTRAL", "image_processing_resources");
        } else if (this == KOMPSAT3DatasetType.PANCHROMATIC) {
            title = InternalResource.loadString("", "KOMPSAT3DatasetTypePANCHROMATIC", "image_processing_resources");
        }
        return title;
    }
}
