/*
 * Maps the two height-conversion directions to the integer codes handed to native code and to
 * localized titles.
 */
package com.torrerio.image.processing;

/**
 *ElevationDatumConversionType类中包括实现椭球高转正常与正常高转椭球高两种类型。
 */
public enum ElevationDatumConversionType {
    /**
     * 椭球高转正常高
     */
    ELLIPSOID2ORTHONETRIC(0),
    /**
     * 正常高转椭球高
     */
    ORTHONETRIC2ELLIPSOID(1);

    private int value;

    private ElevationDatumConversionType(int value) {
        this.value = value;
    }

    int getValue() {
        return this.value;
    }

    /**
     * Linear search over the constants: fromValue(1) gives ORTHONETRIC2ELLIPSOID, and any code
     * other than 0 or 1 gives null.
     */
    static ElevationDatumConversionType fromValue(int value) {
        for (ElevationDatumConversionType status : ElevationDatumConversionType.values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return null;
    }

    /**
     * Each title is looked up from the image_processing_resources bundle on every call; nothing is
     * cached.
     */
    public String getTitle() {
        String title = "";
        if (this == ELLIPSOID2ORTHONETRIC) {
            title = InternalResource.loadString("", "String_Ellipsoid2OrthometricType", "image_processing_resources");
        } else if (this == ORTHONETRIC2ELLIPSOID) {
            title = InternalResource.loadString("", "String_Orthometric2EllipsoidType", "image_processing_resources");
        }

        return title;
    }
}
