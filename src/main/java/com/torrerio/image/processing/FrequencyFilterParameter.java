/*
 * Plain Java holder for frequency filter settings. It has no native handle and no range checks, so
 * every value set here is stored exactly as given.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * 频率滤波器
 *
 */
public class FrequencyFilterParameter
{

	private FrequencyFilterType filterType;
	private int[] bandIndexs;
	private int radius;
	private int radiusOut;
	private int power;
	private boolean enabled;
	private PixelFormat pixelFormat;
	
	/**
	 * Defaults are radius 50, outer radius 100, power 1 and pixel format DOUBLE. The band array
	 * and the filter type stay null until they are set.
	 */
	public FrequencyFilterParameter()
	{
		bandIndexs = null;

		radius = 50;

		power = 1;

		radiusOut = 100;
				
		enabled=true;
		
		pixelFormat=PixelFormat.DOUBLE;
	}

	public FrequencyFilterParameter(FrequencyFilterParameter parameter)
	{
		// Assigning the array reference makes the copy share one band array with the source, so
		// changing an element through either object is seen by both.
		bandIndexs = parameter.bandIndexs;

		radius = parameter.radius;

		radiusOut = parameter.radiusOut;

		power = parameter.power;
		
		enabled=parameter.enabled;
		
		pixelFormat=parameter.pixelFormat;
		
		filterType=parameter.filterType;
	}

	/**
	 * No argument is checked; a null filter type or pixel format is stored as is.
	 */
	public FrequencyFilterParameter(FrequencyFilterType filterType, int[] bandIndexs,int radius, int radiusOut, int power,PixelFormat pixelFormat)
	{
		this.filterType = filterType;
		
		this.bandIndexs = bandIndexs;

		this.radius = radius;

		this.radiusOut = radiusOut;

		this.power = power;
		
		this. pixelFormat=pixelFormat;
		
		this.enabled =true;

	}

	/**
	 * 获取或设置滤波的波段号数组
	 * 
	 * @return
	 */
	public int[] getBandIndexs()
	{
		return bandIndexs;
	}

	public void setBandIndexs(int[] bandIndexs)
	{
		// The caller's array is kept by reference, not copied.
		this.bandIndexs = bandIndexs;
	}

	/**
	 * 获取或设置频率滤波器半径
	 * 
	 * @return
	 */
	public int getRadius()
	{
		return radius;
	}

	public void setRadius(int radius)
	{
		this.radius = radius;
	}

	/**
	 * 获取或设置频率滤波器系数
	 * 
	 * @return
	 */
	public int getPower()
	{
		return power;
	}

	public void setPower(int power)
	{
		this.power = power;
	}

	/**
	 * 获取或设置频率滤波器外半径
	 * 
	 * @return
	 */
	public int getRadiusOut()
	{
		return radiusOut;
	}

	public void setRadiusOut(int radiusOut)
	{
		this.radiusOut = radiusOut;
	}
	
	public PixelFormat getPixelFormat()
	{
		return this.pixelFormat;
	}
	
	public void setPixelFormat(PixelFormat pixelFormat)
	{
		this.pixelFormat =pixelFormat;
	}

	public void setFilterType(FrequencyFilterType filterType)
	{
		this.filterType=filterType;
	}

	public FrequencyFilterType getFilterType()
	{
		return this.filterType;
	}
}
