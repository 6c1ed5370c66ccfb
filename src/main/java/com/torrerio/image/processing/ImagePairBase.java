package com.torrerio.image.processing;

import java.util.Objects;

/** 
 * @brief    ImagePair基类。
 */
public abstract class ImagePairBase<T> {
	protected T m_imageLeft;
	protected T m_imageRight;

	/**
	 * @brief    创建构造函数，图像对象。
	 * 
	 */
	public ImagePairBase() {
		super();
	}

	/** 
	 * @brief    创建构造函数，图像对象。
	 * 
	 * @param leftImage    左图像。
	 * @param rightImage    右图像。
	 */
	public ImagePairBase(T leftImage, T rightImage) {
		super();
		this.m_imageLeft = leftImage;
		this.m_imageRight = rightImage;
	}

	/** 
	 * @brief    设置ImagePairBase对象的左图像。
	 * 
	 * @param value    左图像。
	 * @return    ImagePairBase对象。
	 */
	public ImagePairBase<T> setLeftImage(T value) {
		this.m_imageLeft = value;
		return this;
	}

	/** 
	 * @brief    设置ImagePairBase对象的右图像。
	 * 
	 * @param value    右图像。
	 * @return    ImagePairBase对象。
	 */
	public ImagePairBase<T> setRightImage(T value) {
		this.m_imageRight = value;
		return this;
	}

	/** 
	 * @brief    获取ImagePairBase对象的左图像。
	 * 
	 * @return    左图像。
	 */
	public T getLeftImage() {

		return this.m_imageLeft;
	}

	/** 
	 * @brief    获取ImagePairBase对象的右图像。
	 * 
	 * @return    右图像。
	 */
	public T getRightImage() {

		return this.m_imageRight;
	}

	/**
	 * @brief    返回本对象的哈希代码。
	 * 算法：以17为初值，依次结合左图像和右图像的哈希代码。
	 * 
	 * @return    返回本对象的哈希代码。
	 */
	public int hashCode() {

		// Null members are skipped. Two nulls hash to 17, and left "b" with right null hashes the
		// same as left null with right "b": 17*31 + "b".hashCode(). That is a collision only,
		// because equals still tells them apart.
		int hash = 17;
		if (m_imageLeft != null) {
			hash = hash * 31 + m_imageLeft.hashCode();
		}
		if (m_imageRight != null) {
			hash = hash * 31 + m_imageRight.hashCode();
		}
		return hash;
	}

	/**
	 * @brief    指示其他某个对象是否等于此对象。
	 * 
	 * @param obj    要与此对象比较的对象。
	 * @return    如果此对象与obj参数相等，则返回true；否则返回false。 
	 */
	public boolean equals(Object obj) {

		if (obj == null) {
			return false;
		}
		// Classes are compared by name, so a subclass instance never equals a base or sibling
		// instance, even with equal images.
		if (!this.getClass().toString().equals(obj.getClass().toString())) {
			return false;
		}
		ImagePairBase<T> temp = (ImagePairBase<T>)obj;
		return (Objects.equals(m_imageLeft, temp.m_imageLeft) && Objects.equals(m_imageRight, temp.m_imageRight));
	}

}
