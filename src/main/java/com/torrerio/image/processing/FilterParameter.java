/*
 * Holds spatial filter settings in a native object reached through a handle from the disposable
 * base class. Java fields keep the values given at construction. The protected constructor creates
 * the native object first and then routes kernel size and add-back value through the setters, so
 * their range checks also apply to constructor arguments. Every getter and setter checks the
 * handle and then reads or writes the native state directly; the setters leave the fields as they
 * were. dispose frees the native object and zeroes the handle, after which every accessor throws.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * @category 基本信息
 * 滤波参数设置
 */
public abstract class FilterParameter extends InternalHandleDisposable
{
	/**
	 * 波段号
	 */
	protected int[] m_bandIndexs;
	/**
	 *	像素取整时加的数
	 */
	protected int   m_addBackValue;

	/**
	 *是否填充边缘
	 */
	protected boolean m_isFillBoundaryValue;

	/**
	 * 是否需要进度条信息
	 */
	protected boolean m_isShowProgress;

	/**
	 * 像素数据类型
	 */
	protected PixelFormat m_pixelFormat;
	/**
	 * 卷积核尺寸
	 */
	protected int m_kernelSize;
	/**
	 * 滤波类型
	 */
	protected int m_spatialFilterTypeValue;
	/**
	 * This constructor only fills the fields with defaults and creates no handle, so every
	 * accessor throws until a subclass creates one from these fields, as FrostFilterParameter does
	 * with jni_FilterPara.
	 */
	public FilterParameter()
	{
		m_bandIndexs = new int[] { 0, 1, 2 };
		m_addBackValue = 0;
		m_isFillBoundaryValue = true;
		m_isShowProgress = true;
		m_pixelFormat = PixelFormat.DOUBLE;//设定默认值
		m_kernelSize=3;
		// Default type code. FrostFilterParameter passes its own code, 11, straight to
		// jni_FilterPara instead of reading this field.
		m_spatialFilterTypeValue = 1;
	}

	protected FilterParameter(int spatialFilterTypeValue,int kernelSize, int[] bandIndexs, int addBackValue, boolean isFillBoundaryValue, PixelFormat pixelFormat)
	{
		// The handle must be set before setKernelSize and setAddBackValue run, because both throw
		// when the handle is 0.
		long handle = FilterParameterNative.jni_FilterPara(spatialFilterTypeValue,kernelSize, bandIndexs,addBackValue, isFillBoundaryValue,pixelFormat.value(), true);
		super.setHandle(handle, true);
		m_spatialFilterTypeValue = spatialFilterTypeValue;
		// Going through the setter checks the range 3 to 33 and writes the value into the native
		// object a second time.
		setKernelSize( kernelSize);
		m_bandIndexs = bandIndexs;
		setAddBackValue( addBackValue);
		m_isFillBoundaryValue = isFillBoundaryValue;
		m_pixelFormat = pixelFormat;
		m_isShowProgress=true;
	}

	/**
	 * 获取或设置卷积核尺寸
	 * 卷积核尺寸范围： 3~33。
	 * 卷积核尺寸为 3 表示 3*3 尺寸的卷积核，
	 * 卷积核尺寸为 5表示 5*5 尺寸的卷积核，以此类推。
	 * @category 操作方法
	 * @return int
	 */
	public int getKernelSize()
	{

		// A zero handle means the native object was never created here or has been disposed.
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("getKernelSize", "Handle_ObjectHasBeenDisposed", "image_processing_resources");

			throw new NullPointerException(messageText);
		}

		return FilterParameterNative.jni_getKernelSize(this.getHandle());
			
	}

	/**
	 * 获取或设置卷积核尺寸
	 * 卷积核尺寸范围： 3~33。
	 * 卷积核尺寸为 3 表示 3*3 尺寸的卷积核，
	 * 卷积核尺寸为 5表示 5*5 尺寸的卷积核，以此类推。
	 * @category 操作方法
	 */
	public void setKernelSize(int kernelSizeValue)
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("setKernelSize", "Handle_ObjectHasBeenDisposed", "image_processing_resources");

			throw new NullPointerException(messageText);
		}

		// Accepted sizes run from 3 to 33 inclusive. For example, 3 means a 3×3 kernel, while 2 or
		// 34 is rejected with NullPointerException.
		if(kernelSizeValue<3||kernelSizeValue>33)
		{
			String messageText = InternalResource.loadString("kernelSize", "Global_IndexOutOfBounds", "image_processing_resources");

			throw new NullPointerException(messageText);
		}
		FilterParameterNative.jni_setKernelSize(this.getHandle() , kernelSizeValue);
	}

	/**
	* @category 操作方法
	* 获取或设置滤波的波段号数组
	*/
	public int[] getBandIndexs()
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("getBandIndexs", "Handle_ObjectHasBeenDisposed", "image_processing_resources");

			throw new NullPointerException(messageText);
		}

		return FilterParameterNative.jni_getBandIndexs(this.getHandle());
	}

	/**
	* @category 操作方法
	* 获取或设置滤波的波段号数组
	*/
	public void setBandIndexs(int[] bandIndexsValue)
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("setBandIndexs", "Handle_ObjectHasBeenDisposed", "image_processing_resources");

			throw new NullPointerException(messageText);
		}

		FilterParameterNative.jni_setBandIndexs(this.getHandle() , bandIndexsValue);
	}

	/** 
	* @category 操作方法
	* 获取或设置像素取整时加的数
	*/
	public int getAddBackValue()
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("getAddBackValue", "Handle_ObjectHasBeenDisposed","image_processing_resources");

			throw new NullPointerException(messageText);
		}

		return FilterParameterNative.jni_getAddBackValue(this.getHandle());
	}

	/** 
	* @category 操作方法
	 * 获取或设置像素取整时加的数
	*/
	public void setAddBackValue(int addBackValue)
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("setAddBackValue", "Handle_ObjectHasBeenDisposed","image_processing_resources");

			throw new NullPointerException(messageText);
		}
		// Accepted values run from 0 to 100 inclusive; -1 or 101 throws NullPointerException.
		if(addBackValue<0||addBackValue>100)
		{
			String messageText = InternalResource.loadString("addBackValue", "Global_IndexOutOfBounds", "image_processing_resources");

			throw new NullPointerException(messageText);
		}
		FilterParameterNative.jni_setAddBackValue(this.getHandle() , addBackValue);
	}

	/**
	 * @category 操作方法
	 *获取或设置是否进行边缘填充，如果不进行边缘填充，处理图像的时候边缘不进行滤波。
	 *默认值为 true，即需要进行边缘填充，并填充 0 。
	*/
	public boolean isFillBoundaryValue()
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("isFillBoundaryValue", "Handle_ObjectHasBeenDisposed", "image_processing_resources");

			throw new NullPointerException(messageText);
		}

		return FilterParameterNative.jni_isFillBoundary(this.getHandle());
	}

	/**
	 * @category 操作方法
	 *获取或设置是否进行边缘填充，如果不进行边缘填充，处理图像的时候边缘不进行滤波。
	 *默认值为 true，即需要进行边缘填充，并填充 0 。
	*/
	public void setFillBoundaryValue(boolean isFillBoundaryValue)
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("setFillBoundaryValue", "Handle_ObjectHasBeenDisposed", "image_processing_resources");

			throw new NullPointerException(messageText);
		}
		FilterParameterNative.jni_setFillBoundary(this.getHandle() , isFillBoundaryValue);
	}

	/**
	 * @category 操作方法
	 * 获取或设置原始图像的像素数据类型
	*/
	public com.torrerio.data.Enum getPixelFormat()
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("getPixelFormat", "Handle_ObjectHasBeenDisposed", "image_processing_resources");

			throw new NullPointerException(messageText);
		}

		// The native int is turned back into a PixelFormat constant through PixelFormat.parse.
		return PixelFormat.parse(PixelFormat.class,FilterParameterNative.jni_getPixelFormat(this.getHandle()));
	}

	/**
	 * @category 操作方法
	 * 获取或设置原始图像的像素数据类型
	*/
	public void  setPixelFormat(PixelFormat pixelFormat)
	{
		if (this.getHandle() == 0)
		{
			String messageText = InternalResource.loadString("setPixelFormat", "Handle_ObjectHasBeenDisposed", "image_processing_resources");

			throw new NullPointerException(messageText);
		}

		// The constant is stored natively as its value() number.
		FilterParameterNative.jni_setPixelFormat(this.getHandle() , pixelFormat.value());
	}

	public void dispose()
	{
		// Checking for a non-zero handle first makes a second dispose do nothing.
		if (this.getHandle() != 0)
		{
			FilterParameterNative.jni_Dispose(this.getHandle());
			// Zeroing the handle makes every later accessor throw the disposed message instead of
			// passing on a freed handle.
			this.setHandle(0L);
		}
	}
}
