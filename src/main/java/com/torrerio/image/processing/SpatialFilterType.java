/*
 * Defines spatial filter kinds as fixed instances of the shared Enum base, each with equal value
 * and code. Codes 1 to 9 are the basic filters and 100 to 102 the edge sharpeners. parse turns a
 * stored code back into an instance, and toString and getTitle give a localized name.
 */
package com.torrerio.image.processing;

import java.util.ArrayList;

/**
 * 滤波的类型
 */
public class SpatialFilterType extends com.torrerio.data.Enum {

	/**
	 * Private, so the twelve constants declared below are the only instances, which lets toString
	 * compare by identity.
	 */
	private SpatialFilterType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 高通滤波。
	 */
	public static final SpatialFilterType HIGHPASS = new SpatialFilterType(1,
			1);

	/**
	 * 低通滤波。
	 */
	public static final SpatialFilterType LOWPASS = new SpatialFilterType(2,
			2);

	/**
	 * 中值滤波。
	 */
	public static final SpatialFilterType MEDIAN = new SpatialFilterType(3, 3);

	/**
	 * 平均滤波。
	 */
	public static final SpatialFilterType MEAN = new SpatialFilterType(4, 4);

	/**
	 * 最大值。
	 */
	public static final SpatialFilterType MAX = new SpatialFilterType(5, 5);

	/**
	 * 最小值。
	 */
	public static final SpatialFilterType MIN = new SpatialFilterType(6, 6);

	/**
	 * 拉普拉斯滤波。
	 */
	public static final SpatialFilterType LAPLACIAN = new SpatialFilterType(7,
			7);

	/**
	 * 方向滤波。
	 */
	public static final SpatialFilterType DIRECTIONAL = new SpatialFilterType(
			8, 8);
	
	/**
	 * 用户自定义滤波。
	 */
	public static final SpatialFilterType USERDEFINED = new SpatialFilterType(
	        9, 9);

	/**
	 * Robert边缘锐化。
	 */
	public static final SpatialFilterType ROBERT = new SpatialFilterType(100,
			100);

	/**
	 * Prewitt边缘锐化。
	 */
	public static final SpatialFilterType PREWITT = new SpatialFilterType(101,
			101);

	/**
	 * Sobel边缘锐化。
	 */
	public static final SpatialFilterType SOBEL = new SpatialFilterType(102,
			102);
	
	/**
	 * Has the inherited getEnumNameValueAndEntry fill two lists for tClass. It then takes the
	 * code's position in the code list and returns the instance at the same position in the
	 * instance list. For example, code 102 sits at SOBEL's position, so SOBEL is returned.
	 */
	public static SpatialFilterType parse(Class tClass, int ugcValue) {
        ArrayList<Integer> ugcValueArrayList = new ArrayList<Integer>();
        ArrayList<SpatialFilterType> enumArray = new ArrayList<SpatialFilterType>();
        getEnumNameValueAndEntry(tClass, null, ugcValueArrayList, enumArray);
        // Boxing with Integer.valueOf makes contains and indexOf compare by equals. A missing
        // code, such as anything from 10 to 99, throws with the data_resources message instead of
        // returning null.
        if (!ugcValueArrayList.contains(Integer.valueOf(ugcValue))) {
            String msg = InternalResource.loadString("ugcValue", "Global_EnumValueIsError", "data_resources");
            throw new RuntimeException(msg);
        }
        return enumArray.get(ugcValueArrayList.indexOf(Integer.valueOf(ugcValue)));
    }

	@Override
	public String toString() {
		// Starts empty. The else-if chain checks identity and tests USERDEFINED last, although it
		// is declared ninth.
		String name = "";
		if (this == HIGHPASS){
			name = InternalResource.loadString("","String_HIGHPASS", "image_processing_resources");
		}else if (this == LOWPASS){
			name = InternalResource.loadString("","String_LOWPASS", "image_processing_resources");
		}else if (this == MEDIAN){
			name = InternalResource.loadString("","String_MEDIAN", "image_processing_resources");
		}else if (this == MEAN){
			name = InternalResource.loadString("","String_MEAN", "image_processing_resources");
		}else if (this == MAX){
			name = InternalResource.loadString("","String_MAX", "image_processing_resources");
		}else if (this == MIN){
			name = InternalResource.loadString("","String_MIN", "image_processing_resources");
		}else if (this == LAPLACIAN){
			name = InternalResource.loadString("","String_LAPLACIAN", "image_processing_resources");
		}else if (this == DIRECTIONAL){
			name = InternalResource.loadString("","String_DIRECTIONAL", "image_processing_resources");
		}else if (this == ROBERT){
			name = InternalResource.loadString("","String_ROBERT", "image_processing_resources");
		}else if (this == SOBEL){
			name = InternalResource.loadString("","String_SOBEL", "image_processing_resources");
		}else if (this == PREWITT){
			name = InternalResource.loadString("","String_PREWITT", "image_processing_resources");
		}else if (this == USERDEFINED){
            name = InternalResource.loadString("","String_USERDEFINED", "image_processing_resources");
        }
		return name;
	}
	
	   /**
	    * Returns the same localized string as toString.
	    */
	   public String getTitle() {
	        return this.toString();
	    }
}
