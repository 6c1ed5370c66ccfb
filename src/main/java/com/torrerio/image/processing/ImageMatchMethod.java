/*
 * Lists the match algorithms, each paired with an integer ugcValue that ImageMatchParameter sends
 * to native code; fromUgcValue maps an integer back by a linear scan over the constants.
 */
package com.torrerio.image.processing;

/**
 * 匹配方法
 * <p>
 * 指示影像和影像匹配处理器中使用的匹配算法。
 * </p>
 */
public enum ImageMatchMethod {
	/**
	 * SIFT匹配算法
	 */
	SIFT(0),
	
	/**
	 * RIFT匹配算法
	 */
	RIFT(1),	
	
	/**
	 * AFHORP匹配算法
	 */
	AFHORP(2),
	
	/**
	 * MOTIF匹配算法
	 */
	MOTIF(3),

	/**
	 * DEEPFT深度学习匹配算法
	 */
	DEEPFT(4);

	private int ugcValue;

	private ImageMatchMethod(int ugcValue) {
		this.ugcValue = ugcValue;
	}

	int getUgcValue() {
		return ugcValue;
	}

	/**
	 * Returns null for an integer that no constant carries, such as 5 or -1, so callers must check
	 * the result.
	 */
	static ImageMatchMethod fromUgcValue(int ugcValue) {
		ImageMatchMethod[] values = values();

		for (ImageMatchMethod temp : values) {
			if (temp.getUgcValue() == ugcValue) {
				return temp;
			}
		}

		return null;
	}

}
