package com.torrerio.image.processing;

/** @brief    图像对象。 
 */
public class ImagePair extends ImagePairBase<String> {

	/**
	 * @brief    创建构造函数，图像对象。
	 * 
	 */
	public ImagePair() {

		super();
	}

	/** 
	 * @brief    创建构造函数，图像对象。
	 * 
	 * @param leftImage    左图像全路径。
	 * @param rightImage    右图像全路径。
	 */
	public ImagePair(String leftImage, String rightImage) {

		super();
		// Assigns the base fields directly. The effect is the same as the base two-argument
		// constructor.
		this.m_imageLeft = leftImage;
		this.m_imageRight = rightImage;
	}
}
