/*
 * Defines sensor imaging types as fixed Enum-based instances with equal value and code.
 * UNSUPPORTED and OPTICAL are public, and RADAR is protected.
 */
package com.torrerio.image.processing;

/**
 * 指定当前传感器的成像方式
 */
public class SensorType extends com.torrerio.data.Enum{

    private SensorType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 指示是不支持的传感器类型。
     */
    public static final SensorType UNSUPPORTED = new SensorType(0, 0);
    /**
     * 光学传感器类型。
     */
    public static final SensorType OPTICAL = new SensorType(1, 1);
    /**
     * 雷达传感器类型。
     */
    protected static final SensorType RADAR = new SensorType(2, 2);
}
