/*
 * Lists the four JL1GP sensor dataset types. Each constant is paired with an integer ugcValue from
 * 0 to 3. Package-private methods convert between a constant and that integer, and getTitle()
 * returns a localized display name read from the image_processing_resources bundle.
 */
package com.torrerio.image.processing;

public enum JL1GPDatasetType {
    /**
     * 5.0m多光谱传感器
     */
    MULTISPECTRAL_5M(0),

    /**
     * 5.0m全色传感器
     */
    PANCHROMATIC_5M(1),

    /**
     * 10.0m多光谱传感器
     */
    MULTISPECTRAL_10M(2),

    /**
     * 20.0m多光谱传感器
     */
    MULTISPECTRAL_20M(3);

    /**
     * The values 0 to 3 follow declaration order. fromUgcValue depends on each constant having a
     * distinct value.
     */
    private int ugcValue;

    JL1GPDatasetType(int ugcValue) {
        this.ugcValue = ugcValue;
    }

    int getUgcValue() {
        return this.ugcValue;
    }

    /**
     * A linear scan over values(). An unmatched value, for example 4, returns null rather than
     * throwing, so callers must check the result.
     */
    static JL1GPDatasetType fromUgcValue(int value) {
        for (JL1GPDatasetType item : values()) {
            if (item.getUgcValue() == value)
                return item;
        }
        return null;
    }


    public String getTitle() {
        // Stays empty only for a constant that has no branch below.
        String title = "";
        if (this == JL1GPDatasetType.MULTISPECTRAL_5M) {
            title = InternalResource.loadString("", "JL1GPDatasetTypeMULTISPECTRAL5M", "image_processing_resources");
        } else if (this == JL1GPDatasetType.PANCHROMATIC_5M) {
            title = InternalResource.loadString("", "JL1GPDatasetTypePANCHROMATIC5M", "image_processing_resources");
        } else if (this == JL1GPDatasetType.MULTISPECTRAL_10M) {
            title = InternalResource.loadString("", "JL1GPDatasetTypeMULTISPECTRAL10M", "image_processing_resources");
        } else if (this == JL1GPDatasetType.MULTISPECTRAL_20M) {
            title = InternalResource.loadString("", "JL1GPDatasetTypeMULTISPECTRAL20M", "image_processing_resources");
        }
        return title;
    }
}
