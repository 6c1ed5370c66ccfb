/*
 * Defines the filter kernel compute modes as typed constants on the shared Enum base. Each
 * constant carries the same number as both value and ugcValue, has a localized title, and can be
 * looked up from its number.
 */
package com.torrerio.image.processing;

import java.util.ArrayList;

/**
 * 滤波核计算模式
 *
 */
public class FilterComputeMode extends com.torrerio.data.Enum
{
	private FilterComputeMode(int value ,int ugcValue)
	{
		super(value ,ugcValue) ;
	}

	/**
	 * 按滤波核所有参数总和修改其当前值，滤波核中的值不变。
	 */
	public static final FilterComputeMode SUM = new FilterComputeMode(0,0);

	/**
	 * 在滤波核中求出最大值来修改当前值。
	 */
	public static final FilterComputeMode MAX = new FilterComputeMode(1,1);

	/**
	 * 在滤波核中求出最小值来修改当前值。
	 */
	public static final FilterComputeMode MIN = new FilterComputeMode(2,2);

	/**
	 * 按滤波核中所有系数的均值来修改当前值。
	 */
	public static final FilterComputeMode MEAN = new FilterComputeMode(3,3);


	/**
	 *按滤波核中所有系数的中间值来修改当前值
	 */
	public static final FilterComputeMode MEDIAN = new FilterComputeMode(5 ,5);


	/**
	 * The base class fills two lists, and the code treats them as parallel: the index of the
	 * number in values picks the constant at the same index in result. Because value and ugcValue
	 * are equal for every constant here, the lookup gives the same constant whichever of the two
	 * numbers the lists hold. A number with no match throws RuntimeException.
	 */
	public static FilterComputeMode parse(Class type ,int value)
	{
		ArrayList values = new ArrayList();
		ArrayList result = new ArrayList();
		getEnumNameValueAndEntry(type, (ArrayList) null, values, result);

		// Boxing gives contains and indexOf an Integer, which they compare against the list
		// entries by equals.
		Integer valueInt = value;
		if (! values.contains(valueInt))
		{
			String messageText = InternalResource.loadString("ugcValue", "Global_EnumValueIsError","data_resources");

			throw new RuntimeException(messageText);
		}

		return (FilterComputeMode) result.get(values.indexOf(valueInt));
	}
	/**
	 * 返回本类的字符串形式。
	 */
	public String toString()
	{
		// Each of the five constants has its own branch; any other instance would keep the empty
		// string.
		String str = "";
		if(this == FilterComputeMode.SUM)
		{
			str = InternalResource.loadString("", "String_SUM","image_processing_resources");
		}
		else if(this == FilterComputeMode.MAX)
		{
			str = InternalResource.loadString("", "String_MAX1","image_processing_resources");
		}
		else if(this == FilterComputeMode.MIN)
		{
			str = InternalResource.loadString("", "String_MIN1","image_processing_resources");
		}
		else if(this == FilterComputeMode.MEAN)
		{
			str = InternalResource.loadString("", "String_MEAN1","image_processing_resources");
		}else if(this==FilterComputeMode.MEDIAN){
			str = InternalResource.loadString("", "String_MEDIAN1","image_processing_resources");
		}

		return str;
	}

	/**
	 * 返回本类的String标题形式。此方法与 toString 方法的功能是一致的。
	 * @category 操作方法
	 */
	public String getTitle()
	{
		// Delegates so that the title and toString always give the same localized text.
		return this.toString();
	}

}
