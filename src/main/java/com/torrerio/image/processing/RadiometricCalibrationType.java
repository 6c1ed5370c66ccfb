/*
 * Enum-style type with two radiometric calibration kinds, radiance and reflectance, each built
 * with identical int and ugc values. The private constructor means these are the only instances
 * created here. toString loads a localized name from the image_processing_resources bundle, and
 * getTitle returns the same string.
 */
package com.torrerio.image.processing;

public class RadiometricCalibrationType extends com.torrerio.data.Enum {
	
	/**
    * 辐射校正类型为辐射亮度
    * */
	public static final RadiometricCalibrationType RADIANCE = new RadiometricCalibrationType (0, 0);
	/**
    * 辐射校正类型为表观反射率
    * */
	public static final RadiometricCalibrationType REFLECTANCE = new RadiometricCalibrationType (1, 1);

    /**
    * 初始化  RadiometricCalibrationType 类实例。
    * */
    private RadiometricCalibrationType(int intValue, int ugcValue) {
        super(intValue, ugcValue);
    }
    

    /**
    <p>获取当前辐射校正方式的名称。</p>
    @return 当前辐射校正方式的名称。
    @see {@link #getTitle() }
    */
    public String toString() {
		// Stays empty if this instance is neither constant.
		String value = "";

		// Matching is by reference identity (==), not by comparing the stored values.
		if (this == RadiometricCalibrationType.RADIANCE) {
			value = InternalResource.loadString("", "String_RADIANCE", "image_processing_resources");
		}
		else if (this == RadiometricCalibrationType.REFLECTANCE) {
			value = InternalResource.loadString("", "String_REFLECTANCE", "image_processing_resources");
		}

    	return value;
    }
    
    /**
    <p>获取当前辐射校正方式的名称。</p>
    @return 当前辐射校正方式的名称。
    @see {@link #toString() }
    */
    public String getTitle() {
    	return toString();
    }

}
