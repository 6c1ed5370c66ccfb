/*
 * Lists the three resampling methods as fixed instances of the data library's Enum base class.
 * Each carries a value and a UGC value, which are equal here, and shows a localized display name.
 */
package com.torrerio.image.processing;

/**
 * <p>
 * 影像重采样方式设置。
 * </p>
 * 
 * <dl>
 * <dt><B>重采样方法</B></dt>
 * <dd>NEAREST,最邻近法</dd>
 * <dd>BILINEAR,双线性内插</dd>
 * <dd>CUBIC,类似三次卷积</dd>
 * </dl>
 * 
 */
public class ResampleMethod extends com.torrerio.data.Enum{

    /**
     * Being private, the constructor limits the instances to the three constants declared below.
     */
    private ResampleMethod(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /** 最邻近法 */
    public static final ResampleMethod NEAREST = new ResampleMethod(0, 0);

    /** 双线性内插 */
    public static final ResampleMethod BILINEAR = new ResampleMethod(1, 1);

    /** 类似三次卷积 */
    public static final ResampleMethod CUBIC = new ResampleMethod(2, 2);

    
    /**
     * Chooses the display string by identity against the three constants and loads the localized
     * name from the image-processing resources; any other instance would get the empty string.
     */
    public String toString() {
		String string = "";
		if (this == NEAREST) {
			string = InternalResource.loadString("",
					"String_NEAREST",
					"image_processing_resources");
		} else if (this == BILINEAR) {
			string = InternalResource.loadString("",
					"String_BILINEAR",
					"image_processing_resources");
		} else if (this == CUBIC) {
			string = InternalResource.loadString("",
					"String_CUBIC",
					"image_processing_resources");
		}
		return string;
	}

	/**
	 * 获取重采样的显示名称
	 * @return 返回重采样的显示名称
	 */
	public String getTitle(){
		// Same text as toString.
		return this.toString();
	}
}
