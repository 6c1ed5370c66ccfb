/*
 * Defines the standard map sheet scales as typed constants whose value and ugcValue both equal the
 * scale denominator, from 2000 up to 1000000. For example, SCALE_50000 stands for 1:50000 and
 * carries 50000 in both numbers. Each constant has a localized title loaded from a resource key
 * named after it.
 */
package com.torrerio.image.processing;

/**
 * 标准分幅比例尺
 * <p>
 * 请参考标准：
 * GB/T 13989-2012 国家基本比例尺地形图分幅和编号
 * GJB 873-91 国家基本比例尺地形图分幅
 *
 */
public class FrameScaleType extends com.torrerio.data.Enum
{
	private FrameScaleType(int value ,int ugcValue)
	{
		super(value ,ugcValue) ;
	}
	/**
	 * 1:2000
	 */
	public static final FrameScaleType SCALE_2000 = new FrameScaleType(2000,2000);

	/**
	 * 1:5000
	 */
	public static final FrameScaleType SCALE_5000 = new FrameScaleType(5000,5000);

	/**
	 * 1:10000
	 */
	public static final FrameScaleType SCALE_10000 = new FrameScaleType(10000,10000);

	/**
	 * 1:25000
	 */
	public static final FrameScaleType SCALE_25000 = new FrameScaleType(25000,25000);

	/**
	 * 1:50000
	 */
	public static final FrameScaleType SCALE_50000 = new FrameScaleType(50000,50000);

	/**
	 * 1:100000
	 */
	public static final FrameScaleType SCALE_100000 = new FrameScaleType(100000,100000);

	/**
	 * 1:250000
	 */
	public static final FrameScaleType SCALE_250000 = new FrameScaleType(250000,250000);

	/**
	 * 1:500000
	 */
	public static final FrameScaleType SCALE_500000 = new FrameScaleType(500000,500000);

	/**
	 * 1:1000000
	 */
	public static final FrameScaleType SCALE_1000000 = new FrameScaleType(1000000,1000000);

	/**
	 * 返回本类的字符串形式。
	 */
	public String toString()
	{
		// Each constant is tested in its own if rather than in an else-if chain. The constants are
		// distinct objects, so at most one branch matches; SCALE_50000, for instance, ends with
		// the String_SCALE_50000 text. An instance that matches none of them keeps the empty
		// string.
		String str = "";
		if (this == FrameScaleType.SCALE_2000)
		{
			str = InternalResource.loadString("", "String_SCALE_2000", "image_processing_resources");
		}

		if (this == FrameScaleType.SCALE_5000)
		{
			str = InternalResource.loadString("", "String_SCALE_5000", "image_processing_resources");
		}
		if (this == FrameScaleType.SCALE_10000)
		{
			str = InternalResource.loadString("", "String_SCALE_10000", "image_processing_resources");
		}

		if (this == FrameScaleType.SCALE_25000)
		{
			str = InternalResource.loadString("", "String_SCALE_25000", "image_processing_resources");
		}

		if (this == FrameScaleType.SCALE_50000)
		{
			str = InternalResource.loadString("", "String_SCALE_50000", "image_processing_resources");
		}

		if (this == FrameScaleType.SCALE_100000)
		{
			str = InternalResource.loadString("", "String_SCALE_100000", "image_processing_resources");
		}

		if (this == FrameScaleType.SCALE_250000)
		{
			str = InternalResource.loadString("", "String_SCALE_250000", "image_processing_resources");
		}

		if (this == FrameScaleType.SCALE_500000)
		{
			str = InternalResource.loadString("", "String_SCALE_500000", "image_processing_resources");
		}

		if (this == FrameScaleType.SCALE_1000000)
		{
			str = InternalResource.loadString("", "String_SCALE_1000000", "image_processing_resources");
		}

		return str;
	}

	/**
	 * 返回本类的String标题形式。此方法与 toString 方法的功能是一致的。
	 * 
	 */
	public String getTitle()
	{
		// Delegates so that the title and toString always agree.
		return this.toString();
	}
}
