/*
 * Names the two map sheet numbering standards as typed constants with codes 0 and 1 and localized
 * titles. toString tests each constant in turn and returns the empty string for an instance that
 * is neither.
 */
package com.torrerio.image.processing;

/**
 *
 * 标准分幅标准编号
 * 请参考标准：
 * GB/T 13989-2012 国家基本比例尺地形图分幅和编号
 * GJB 873-91 国家基本比例尺地形图分幅
 *
 */
public class FrameStandardType extends com.torrerio.data.Enum
{
	private FrameStandardType(int value ,int ugcValue)
	{
		super(value ,ugcValue) ;
	}

	/**
	 * GB/T13989-2012国家基本比例尺地形图分幅和编号
	 */
	public static final FrameStandardType GBT_13989_2012 = new FrameStandardType(0,0);

	/** 
	 *  GJB 873-91国家基本比例尺地形图分幅 
	 */
	public static final FrameStandardType GJB_873_91 = new FrameStandardType(1,1);

	/**
	 * 返回本类的字符串形式。
	 */
	public String toString()
	{
		String str = "";
		if (this == FrameStandardType.GBT_13989_2012)
		{
			str = InternalResource.loadString("", "String_GBT_13989_2012", "image_processing_resources");
		}
		if (this == FrameStandardType.GJB_873_91)
		{
			str = InternalResource.loadString("", "String_GJB_873_91", "image_processing_resources");
		}

		return str;
	}

	/**
	 * 返回本类的String标题形式。此方法与 toString 方法的功能是一致的。
	 * 
	 */
	public String getTitle()
	{
		return this.toString();
	}
}
