package com.torrerio.image.processing;

import com.torrerio.data.Environment;

/**
 * DOM 精度检查参数，用于 {@link DOMAccuracyChecker} 的接边精度检查和绝对精度检查
 */

public class DOMAccuracyCheckerParameter {
	static {
		Environment.LoadWrapJ();
	}

	private double checkImageResolution;
	private double filterMinLinkCoverage;
	private double filterMaxLinkCoverage;
	private double filterMatchMaxSlope;
	private boolean filterByCoverage;

	/**
	 * 创建 DOMAccuracyCheckerParameter 类的新实例
	 */
	public DOMAccuracyCheckerParameter() {
		checkImageResolution = 1;
		filterMinLinkCoverage = 50;
		filterMaxLinkCoverage = 1000;
		filterMatchMaxSlope = 10;
		filterByCoverage = true;
	}

	/**
	 * 获取待检查影像的分辨率，默认值为1米。
	 * 
	 * @return 待检查影像的分辨率
	 */
	public double getCheckImageResolution() {
		return this.checkImageResolution;
	}

	/**
	 * 设置待检查影像的分辨率，默认值为1米。
	 * 
	 * @param value 待检查影像的分辨率，必须大于0
	 * 
	 * @return 当前 DOM 精度检查参数对象
	 */
	public DOMAccuracyCheckerParameter setCheckImageResolution(double value) {
		if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		this.checkImageResolution = value;
		return this;
	}

	/**
	 * 获取同名点滤波时连接线的最小覆盖范围，单位为像素，默认值为50。
	 * 
	 * @return 连接线的最小覆盖范围
	 */
	public double getFilterMinLinkCoverage() {
		return this.filterMinLinkCoverage;
	}

	/**
	 * 设置同名点滤波时连接线的最小覆盖范围，单位为像素，默认值为50。
	 * 
	 * @param value 连接线的最小覆盖范围，必须大于0
	 * 
	 * @return 当前 DOM 精度检查参数对象
	 */
	public DOMAccuracyCheckerParameter setFilterMinLinkCoverage(double value) {
		if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		this.filterMinLinkCoverage = value;
		return this;
	}

	/**
	 * 获取同名点滤波时连接线的最大覆盖范围，单位为像素，默认值为1000。
	 * 
	 * @return 连接线的最大覆盖范围
	 */
	public double getFilterMaxLinkCoverage() {
		return this.filterMaxLinkCoverage;
	}

	/**
	 * 设置同名点滤波时连接线的最大覆盖范围，单位为像素，默认值为1000。
	 * 
	 * @param value 连接线的最大覆盖范围，必须大于0
	 * 
	 * @return 当前 DOM 精度检查参数对象
	 */
	public DOMAccuracyCheckerParameter setFilterMaxLinkCoverage(double value) {
		if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		this.filterMaxLinkCoverage = value;
		return this;
	}

	/**
	 * 获取同名点滤波时匹配连接线的最大坡度，单位为度，默认值为10。
	 * 
	 * @return 匹配连接线的最大坡度
	 */
	public double getFilterMatchMaxSlope() {
		return this.filterMatchMaxSlope;
	}

	/**
	 * 设置同名点滤波时匹配连接线的最大坡度，单位为度，默认值为10。
	 * 
	 * @param value 匹配连接线的最大坡度，范围大于0且小于90
	 * 
	 * @return 当前 DOM 精度检查参数对象
	 */
	public DOMAccuracyCheckerParameter setFilterMatchMaxSlope(double value) {
		if (value <= 0 || value >= 90) {
			String message = InternalResource.loadString("value", "Global_ArgumentOutOfBounds", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		this.filterMatchMaxSlope = value;
		return this;
	}

	/**
	 * 获取是否按连接线覆盖范围过滤同名点，默认值为 true。
	 * 
	 * @return true表示按覆盖范围过滤，否则，不过滤
	 */
	public boolean isFilterByCoverage() {
		return this.filterByCoverage;
	}

	/**
	 * 设置是否按连接线覆盖范围过滤同名点，默认值为 true。
	 * 
	 * @param value true表示按覆盖范围过滤，否则，不过滤
	 * 
	 * @return 当前 DOM 精度检查参数对象
	 */
	public DOMAccuracyCheckerParameter setFilterByCoverage(boolean value) {
		this.filterByCoverage = value;
		return this;
	}

	/**
	 * 创建本地参数对象并写入当前设置，失败时返回0
	 */
	long createNativeHandle() {
		long jni_New = DOMAccuracyCheckerParameterNative.jni_New();
		if (jni_New == 0) {
			return 0;
		}
		{
			double value = getCheckImageResolution();
			DOMAccuracyCheckerParameterNative.jni_SetCheckImageResolution(jni_New, value);
		}
		{
			double value = getFilterMinLinkCoverage();
			DOMAccuracyCheckerParameterNative.jni_SetFilterMinLinkCoverage(jni_New, value);
		}
		{
			double value = getFilterMaxLinkCoverage();
			DOMAccuracyCheckerParameterNative.jni_SetFilterMaxLinkCoverage(jni_New, value);
		}
		{
			double value = getFilterMatchMaxSlope();
			DOMAccuracyCheckerParameterNative.jni_SetFilterMatchMaxSlope(jni_New, value);
		}
		{
			boolean value = isFilterByCoverage();
			DOMAccuracyCheckerParameterNative.jni_SetFilterByCoverage(jni_New, value);
		}
		return jni_New;
	}

}
