/*
 * Defines six camera type constants with values 0 to 5, gives each a display text, and offers
 * parse to turn an integer back into a constant.
 */
package com.torrerio.image.processing;

import java.util.ArrayList;

/** 
 * <p> 相机类型 </p>
 *
 */
public class CameraType extends com.torrerio.data.Enum {
	/**
	 * Private, so the six static fields are the only instances and toString can compare by
	 * identity.
	 */
	private CameraType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	/**
	 * 摄影系统的类型不支持。 
	 */
	public static final CameraType UNSUPPORTED = new CameraType(0, 0);
	/**
	 * 全色通道。
	 */
	public static final CameraType PAN = new CameraType(1, 1);
	/**
	 * 多光谱通道。
	 */
	public static final CameraType MUX = new CameraType(2, 2);
	/** 
	 * Nadir相机，垂直影像。
	 */
	public static final CameraType NAD = new CameraType(3, 3);
	/** 
	 * Forward 相机，前视影像。
	 */
	public static final CameraType FWD = new CameraType(4, 4);
	/** 
	 * Backward 相机，后视影像。
	 */
	public static final CameraType BWD = new CameraType(5, 5);
	
	/** 
	 * 将指定相机类型的值转成相机类型。
	 * @param clazz 指定相机类型的枚举类
	 * @param value 相机类型
	 * @return  相机类型
	 */
	public static CameraType parse(Class clazz, int value)
	{
		// values and entries are filled side by side by Enum.getEnumNameValueAndEntry, and the
		// index of the matching value selects the constant from entries.
		ArrayList values = new ArrayList();
		ArrayList entries = new ArrayList();
		com.torrerio.data.Enum.getEnumNameValueAndEntry(clazz, (ArrayList) null, values, entries);

		// The int is boxed once for both contains and indexOf, which compare with equals;
		// parse(CameraType.class, 7) finds no match and throws RuntimeException.
		Integer iValue = value;
		if(!values.contains(iValue))
		{
			String msg = InternalResource.loadString("ugcValue", "Global_EnumValueIsError", "data_resources");
			throw new RuntimeException(msg);
		}
		return (CameraType)entries.get(values.indexOf(iValue));
	}
	/** 
	{@inheritDoc}*/
	@Override
	public String toString(){
		// If no constant matches, the empty string is returned.
		String value = "";
	if(this == UNSUPPORTED) {
			value = InternalResource.loadString("", "String_UNSUPPORTED", "image_processing_resources");
		}
		else if (this == PAN) {
			value = InternalResource.loadString("", "String_PAN", "image_processing_resources");
		}
		else if (this == MUX) {
			value = InternalResource.loadString("", "String_MUX", "image_processing_resources");
		}
		else if (this == NAD) {
			value = InternalResource.loadString("", "String_NAD", "image_processing_resources");
		}
		else if (this == FWD) {
			value = InternalResource.loadString("", "String_FWD", "image_processing_resources");
		}
		else if (this == BWD) {
			value = InternalResource.loadString("", "String_BWD", "image_processing_resources");
		}
		return value;
	}
}
