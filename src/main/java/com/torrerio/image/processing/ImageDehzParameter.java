/*
 * Wraps a native dehazing parameter object behind a Java handle, and each getter and setter
 * forwards to ImageDehzParameterNative with that handle. The three public constructors call
 * jni_New and own the result. Every accessor first checks that the handle is nonzero and throws
 * IllegalStateException after dispose, which sets the handle to 0. Setters check ranges in Java
 * before the native call and return this, so the constructors can chain them. A rejected value
 * throws IllegalArgumentException and leaves that native field unchanged.
 */
package com.torrerio.image.processing;

/**
 * 浓雾去除参数类
 */
public class ImageDehzParameter extends InternalHandleDisposable
{
	/**
	 * 浓雾去除参数类
	 */
	public ImageDehzParameter()
	{
		// Passing true marks the new native object as owned, so dispose deletes it.
		setHandle(ImageDehzParameterNative.jni_New(), true);
	}
	/**
	 * 浓雾去除参数类
	 */
	public ImageDehzParameter(int redBand,int greenBand,int blueBand,int radius,int filterR,double transmissionLowLevel,double dehazingCoeff)
	{
		setHandle(ImageDehzParameterNative.jni_New(), true);

		// Values are applied left to right; if one fails its range check, the values set before it
		// stay on the native object and the constructor throws.
		setRedBand(redBand).setGreenBand(greenBand).setBlueBand(blueBand).setRadius(radius).setFilterR(filterR).setTransmissionLowLevel(transmissionLowLevel).setDehazingCoeff(dehazingCoeff);
	}
	/**
	 * 浓雾去除参数类
	 */
	public ImageDehzParameter(int redBand,int greenBand,int blueBand,double transmissionLowLevel,double dehazingCoeff)
	{
		setHandle(ImageDehzParameterNative.jni_New(), true);
		// Radius and filter radius are not set here, so they keep whatever values jni_New gave the
		// native object.
		setRedBand(redBand).setGreenBand(greenBand).setBlueBand(blueBand).setTransmissionLowLevel(transmissionLowLevel).setDehazingCoeff(dehazingCoeff);
	}
	
	/**
	 * Wraps an existing native handle; isDispose decides whether dispose deletes it, so a handle
	 * owned elsewhere can be wrapped with false.
	 */
	ImageDehzParameter(long handle, boolean isDispose)
	{
		setHandle(handle, isDispose);
	}

	
	@Override
	public void dispose()
	{
		// Only an owned, still live handle is deleted; the handle is reset to 0 in every case, so
		// a second call does nothing and later accessors throw IllegalStateException.
		if (getHandle() != 0 && getIsDisposable())
		{
			ImageDehzParameterNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

	/**
	 * 获取高亮部分检测的红色波段索引
	 * 
	 * @return 高亮部分检测的红色波段索引
	 */
	public int getRedBand()
	{
		// The same disposed check opens every accessor below, so none of them passes a 0 handle to
		// the native layer.
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		return ImageDehzParameterNative.jni_GetRedBand(getHandle());
	}

	/**
	 * 获取高亮部分检测的绿色波段索引
	 * 
	 * @return 高亮部分检测的绿色波段索引
	 */
	public int getGreenBand()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		return ImageDehzParameterNative.jni_GetGreenBand(getHandle());
	}

	/**
	 * 获取高亮部分检测的蓝色波段索引
	 * 
	 * @return 高亮部分检测的蓝色波段索引
	 */
	public int getBlueBand()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		return ImageDehzParameterNative.jni_GetBlueBand(getHandle());
	}

	/**
	 * 获取最小值滤波半径
	 * 
	 * @return 最小值滤波半径
	 */
	public int getRadius()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		return ImageDehzParameterNative.jni_GetRadius(getHandle());
	}   

	/**
	 * 获取引导滤波半径
	 * 
	 * @return 引导滤波半径
	 */
	public int getFilterR()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		return ImageDehzParameterNative.jni_GetFilterR(getHandle());
	}   


	/**
	 * 获得透射率最小值
	 * 
	 * @return 透射率最小值
	 */
	public double getTransmissionLowLevel()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		return ImageDehzParameterNative.jni_GetTransmissionLowLevel(getHandle());
	}  

	/**
	 * 获取透射率调整系数
	 * 
	 * @return 透射率调整系数
	 */
	public double getDehazingCoeff()
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		return ImageDehzParameterNative.jni_GetDehazingCoeff(getHandle());
	}  



	/**
	 * 设置高亮部分检测的红色波段索引
	 * @param value 高亮部分检测的红色波段索引
	 * @return 浓雾去除参数类实例本身
	 */
	public ImageDehzParameter setRedBand(int value)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		// Only negatives are rejected: 0 is a valid index, while -1 throws with the loaded text
		// followed by " 0".
		if (value < 0)
		{
			String msg = InternalResource.loadString("redBand", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 0");
		}

		ImageDehzParameterNative.jni_SetRedBand(getHandle(), value);
		return this;
	}  
	
	/**
	 * 设置高亮部分检测的绿色波段索引
	 * @param value 高亮部分检测的绿色波段索引
	 * @return 浓雾去除参数类实例本身
	 */
	public ImageDehzParameter setGreenBand(int value)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		if (value < 0)
		{
			String msg = InternalResource.loadString("greenBand", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 0");
		}

		ImageDehzParameterNative.jni_SetGreenBand(getHandle(), value);
		return this;
	}  
	
	/**
	 * 设置高亮部分检测的蓝色波段索引
	 * @param value 高亮部分检测的蓝色波段索引
	 * @return 浓雾去除参数类实例本身
	 */
	public ImageDehzParameter setBlueBand(int value)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		if (value < 0)
		{
			String msg = InternalResource.loadString("blueBand", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 0");
		}

		ImageDehzParameterNative.jni_SetBlueBand(getHandle(), value);
		return this;
	}  
	
	
	/**
	 * 设置最小值滤波半径
	 * @param value 最小值滤波半径
	 * @return 浓雾去除参数类实例本身
	 */
	public ImageDehzParameter setRadius(int value)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		// Accepts 1 to 256 inclusive: 0 fails the first test, 256 passes both, and 257 fails the
		// second.
		if (value <= 0)
		{
			String msg = InternalResource.loadString("radius", "String_ValueCannotLessOrEqThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 0");
		}
		if (value > 256)
		{
			String msg = InternalResource.loadString("radius", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 256");
		}

		ImageDehzParameterNative.jni_SetRadius(getHandle(), value);
		return this;
	}  
	
	/**
	 * 设置引导滤波半径
	 * @param value 引导滤波半径
	 * @return 浓雾去除参数类实例本身
	 */
	public ImageDehzParameter setFilterR(int value)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		// Same 1 to 256 range as setRadius, with filterR as the key for the message.
		if (value <= 0)
		{
			String msg = InternalResource.loadString("filterR", "String_ValueCannotLessOrEqThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 0");
		}
		if (value > 256)
		{
			String msg = InternalResource.loadString("filterR", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 256");
		}

		ImageDehzParameterNative.jni_SetFilterR(getHandle(), value);
		return this;
	} 

	/**
	 * 设置透射率最小值
	 * @param value 透射率最小值
	 * @return 浓雾去除参数类实例本身
	 */
	public ImageDehzParameter setTransmissionLowLevel(double value)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		// Both ends are excluded: 0 and 1.0 throw, while values such as 0.05 or 0.999 are stored.
		if (value <= 0)
		{
			String msg = InternalResource.loadString("transmissionLowLevel", "String_ValueCannotLessOrEqThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 0");
		}
		
		if (value >= 1.0)
		{
			String msg = InternalResource.loadString("transmissionLowLevel", "String_ValueCannotGreaterOrEqThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 1");
		}

		ImageDehzParameterNative.jni_SetTransmissionLowLevel(getHandle(), value);
		return this;
	}
	/**
	 * 设置透射率调整系数
	 * @param value 透射率调整系数
	 * @return 浓雾去除参数类实例本身
	 */
	public ImageDehzParameter setDehazingCoeff(double value)
	{
		if (getHandle() == 0)
		{
			String msg = InternalResource.loadString("ImageDehzParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}

		if (value <= 0)
		{
			String msg = InternalResource.loadString("dehazingCoeff", "String_ValueCannotLessOrEqThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 0");
		}
		// Unlike the transmission low level, 1 itself is allowed here, so the accepted range is
		// (0, 1].
		if (value > 1)
		{
			String msg = InternalResource.loadString("dehazingCoeff", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(msg + " 1");
		}

		ImageDehzParameterNative.jni_SetDehazingCoeff(getHandle(), value);
		return this;
	}
}
