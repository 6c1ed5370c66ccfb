/*
 * Lists the frequency filter types as typed constants numbered 1 to 8, each with equal value and
 * ugcValue. They come in low-pass and high-pass pairs: each odd number is a low-pass type, and the
 * next even number is the high-pass type of the same family. For example, 3 and 4 are the
 * Butterworth pair.
 */
package com.torrerio.image.processing;

/**
 * 频率滤波类型
 *
 */
public class FrequencyFilterType extends com.torrerio.data.Enum  {
    private FrequencyFilterType(int value ,int ugcValue)
    {
        super(value ,ugcValue) ;
    }

    /**
     * 理想低通滤波
     */
    public static final FrequencyFilterType IDEALLOWPASS = new FrequencyFilterType(1,1);
    /**
     * 理想高通滤波
     */
    public static final FrequencyFilterType IDEALHIGHPASS = new FrequencyFilterType(2,2);
    /**
     * 巴特沃兹低通滤波
     */
    public static final FrequencyFilterType BUTTERWORTHLOWPASS = new FrequencyFilterType(3,3);
    /**
     * 巴特沃兹高通滤波
     */
    public static final FrequencyFilterType BUTTERWORTHHIGHPASS = new FrequencyFilterType(4,4);
    /**
     * 指数低通滤波
     */
    public static final FrequencyFilterType EXPONENTLOWPASS = new FrequencyFilterType(5,5);
    /**
     * 指数高通滤波
     */
    public static final FrequencyFilterType EXPONENTHIGHPASS = new FrequencyFilterType(6,6);
    /**
     * 梯形低通滤波
     */
    public static final FrequencyFilterType TRAPEZOIDLOWPASS = new FrequencyFilterType(7,7);
    /**
     * 梯形高通滤波
     */
    public static final FrequencyFilterType TRAPEZOIDHIGHPASS = new FrequencyFilterType(8,8);
    
    /**
     * 返回本类的字符串形式。
     */
    public String toString()
    {
        // Each constant is tested in its own if. The constants are distinct objects, so at most
        // one branch matches, and the text comes from a resource key made of String_ plus the
        // constant's name. An instance that matches none keeps the empty string.
        String str = "";
        if (this == FrequencyFilterType.IDEALLOWPASS)
        {
            str = InternalResource.loadString("", "String_IDEALLOWPASS", "image_processing_resources");
        }
        if (this == FrequencyFilterType.IDEALHIGHPASS)
        {
            str = InternalResource.loadString("", "String_IDEALHIGHPASS", "image_processing_resources");
        }
        if (this == FrequencyFilterType.BUTTERWORTHLOWPASS)
        {
            str = InternalResource.loadString("", "String_BUTTERWORTHLOWPASS", "image_processing_resources");
        }
        if (this == FrequencyFilterType.BUTTERWORTHHIGHPASS)
        {
            str = InternalResource.loadString("", "String_BUTTERWORTHHIGHPASS", "image_processing_resources");
        }
        if (this == FrequencyFilterType.EXPONENTLOWPASS)
        {
            str = InternalResource.loadString("", "String_EXPONENTLOWPASS", "image_processing_resources");
        }
        if (this == FrequencyFilterType.EXPONENTHIGHPASS)
        {
            str = InternalResource.loadString("", "String_EXPONENTHIGHPASS", "image_processing_resources");
        }
        if (this == FrequencyFilterType.TRAPEZOIDLOWPASS)
        {
            str = InternalResource.loadString("", "String_TRAPEZOIDLOWPASS", "image_processing_resources");
        }
        if (this == FrequencyFilterType.TRAPEZOIDHIGHPASS)
        {
            str = InternalResource.loadString("", "String_TRAPEZOIDHIGHPASS", "image_processing_resources");
        }

        return str;
    }
    /**
     * 返回本类的String标题形式。此方法与 toString 方法的功能是一致的。
     * 
     */
    public String getTitle()
    {
        // Delegates so that the title and toString always give the same localized text.
        return this.toString();
    }

}
