package com.torrerio.image.processing;

/**
 * 密集匹配方法
 * <p>
 * 指示生成DSM时（参见 {@link GenerateDSMParameter}）左右像对密集匹配使用的算法。
 * </p>
 */
public enum DenseMatchingMethod {
	/**
	 * 半全局匹配（SGM）算法，在CPU上计算
	 */
	SGM_CPU(0);

	private int ugcValue;

	private DenseMatchingMethod(int ugcValue) {
		this.ugcValue = ugcValue;
	}

	int getUgcValue() {
		return ugcValue;
	}

}
