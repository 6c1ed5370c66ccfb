/*
 * Defines the five stretching types as fixed instances of the shared Enum base, each built with
 * equal value and ugcValue from 1 to 5. parse maps an integer read from native code back to one of
 * these instances, and toString looks up a localized display name by identity, which getTitle
 * reuses.
 */
package com.torrerio.image.processing;

import java.util.ArrayList;

/**
 * 【说明】 该类是影像拉伸类型枚举，包括线性拉伸，直方图拉伸，对数拉伸，高斯拉伸以及 Gamma 拉伸。
 * <p>
 * 线性拉伸指按照一个线性函数来改变影像像元值，其过程表达式如下：
 * 
 * V'=A\*V+B
 * <p>
 * 直方图均衡拉伸是产生一个影像反差较大的输出影像的过程。均匀化直方图是使新影像中每
 * 一亮度值都是输入影像中相同像素数量的过程，直方图均衡拉伸对影像上所有波段单独进行。
 * <p>
 * 对数拉伸则是采用对数函数改变比率值。该种拉伸对影像的阴影区域拉伸的较开，而对较亮
 * 区域的拉伸较窄。
 * <p>
 * 高斯拉伸是把输入影像亮度值根据高斯分布方式转化为输出亮度值。
 * <p>
 * 【Remarks】该类是影像拉伸类型枚举，用于 {@link ImageStretchingParameter} 的拉伸类型设置。
 * 
 */
public class ImageStretchingType extends com.torrerio.data.Enum {

	/**
	 * Private, so the five constants below are the only instances and the identity checks in
	 * toString hold.
	 */
	private ImageStretchingType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 线性拉伸。
	 * 线性拉伸(Linear Stretching)是对比度增强的方法之一，在主要的拉伸的范围内数据被线性映射。
	 */
	public final static ImageStretchingType LINEAR = new ImageStretchingType(1, 1);
	/**
	 * 直方图均衡拉伸。
	 * 直方图均衡拉伸是产生一个影像反差较大的输出影像的过程。
	 */
	public final static ImageStretchingType EQUALIZE = new ImageStretchingType(2, 2);
	/**
	 * 对数拉伸。
	 * 对数拉伸则是采用对数函数改变比率值。该种拉伸对影像的阴影区域拉伸的较开，而对较亮区域的拉伸较窄。
	 */
	public final static ImageStretchingType LOGARITHMIC = new ImageStretchingType(3, 3);
	/**
	 * 高斯拉伸。
	 * 高斯拉伸是把输入影像亮度值根据高斯分布方式转化为输出亮度值。
	 */
	public final static ImageStretchingType GAUSSIAN = new ImageStretchingType(4, 4);
	/**
	 * Gamma 拉伸。
	 */
	public final static ImageStretchingType GAMMA = new ImageStretchingType(5, 5);
	
    /**
     * 通过枚举值转化为对应的拉伸类型，值无效时抛出 RuntimeException。
     * @return 返回对应枚举类型
     */
    @SuppressWarnings("unchecked")
	 public static ImageStretchingType parse(Class type, int value)
     {		
		ArrayList<Integer> nameValue = new ArrayList<Integer>();
		ArrayList<ImageStretchingType> enumvalues = new ArrayList<ImageStretchingType>();
		// The lookup below relies on the two lists being filled in step: the index of value in
		// nameValue selects the constant at the same index in enumvalues, so with the values
		// above, 4 yields GAUSSIAN.
		getEnumNameValueAndEntry(type, (ArrayList<String>) null, nameValue, enumvalues);
		if (nameValue.contains(value)) {
			return enumvalues.get(nameValue.indexOf(value));
		} else {			
			// Any value outside the registered ones, such as 0 or 6, ends here with a
			// RuntimeException carrying a localized message.
			String strReturn = InternalResource.loadString("ugcValue", "Global_EnumValueIsError", "data_resources");
			throw new RuntimeException(strReturn);

		}		
     }

    public String toString(){
        // Starts empty; each branch replaces it with the resource string for one constant.
        String strEnumName = "";
        if(this == LINEAR)
        {
        	strEnumName = InternalResource.loadString("", "String_LINEAR", "image_processing_resources");
        	
        }
        else if(this == EQUALIZE)
        {
        	strEnumName = InternalResource.loadString("", "String_EQUALIZE", "image_processing_resources");
        }
        else if(this == LOGARITHMIC)
        {	
        	strEnumName = InternalResource.loadString("", "String_LOGARITHMIC", "image_processing_resources");
        }
        else if(this == GAUSSIAN)
        {	
        	strEnumName = InternalResource.loadString("", "String_GAUSSIAN", "image_processing_resources");
        }
        else if(this == GAMMA)
        {	
        	strEnumName = InternalResource.loadString("", "String_GAMMA", "image_processing_resources");
        }

        return strEnumName;
    }
	
    public String getTitle(){
        return this.toString();
    }
}
