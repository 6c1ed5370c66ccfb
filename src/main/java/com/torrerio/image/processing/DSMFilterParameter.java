package com.torrerio.image.processing;

import com.torrerio.data.Environment;

/**
 * <p>
 * DSM滤波参数类
 * <p>
 * 用于由DSM生成DEM时的中值滤波，参见 {@link BinocularStereo} 的 generateDEM、generateDEMs、filterDSM 和 filterDSMs 方法。
 * 
 */
public class DSMFilterParameter {
	static {
		Environment.LoadWrapJ();
	}

	private int kernelSize = 3;
	private int iterationCount = 1;

	/**
	 * 默认构造函数
	 */
	public DSMFilterParameter() {
	}

	/**
	 * 获取中值滤波窗口的大小，单位为像素
	 * 
	 * @return int
	 */
	public int getKernelSize() {
		return this.kernelSize;
	}

	/**
	 * 设置中值滤波窗口的大小，单位为像素，默认值为3
	 * 
	 * @param kernelSize
	 *            滤波窗口大小，范围3到33
	 * @return DSMFilterParameter
	 */
	public DSMFilterParameter setKernelSize(int kernelSize) {
		if (kernelSize < 3 || kernelSize > 33) {
			String msg = InternalResource.loadString("kernelSize", "Global_IndexOutOfBounds",
					"image_processing_resources");
			throw new IllegalArgumentException(msg);
		}
		this.kernelSize = kernelSize;
		return this;
	}

	/**
	 * 获取中值滤波的迭代次数
	 * 
	 * @return int
	 */
	public int getIterationCount() {
		return this.iterationCount;
	}

	/**
	 * 设置中值滤波的迭代次数，默认值为1
	 * 
	 * @param iterationCount
	 *            迭代次数，必须大于0
	 * @return DSMFilterParameter
	 */
	public DSMFilterParameter setIterationCount(int iterationCount) {
		if (iterationCount <= 0) {
			String msg = InternalResource.loadString("iterationCount", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(msg);
		}
		this.iterationCount = iterationCount;
		return this;
	}

	/**
	 * 创建本地参数对象并写入当前设置，失败时返回0；返回的句柄由调用者通过 DSMFilterParameterNative.jni_Delete 释放
	 */
	long createNativeHandle() {
		long handle = DSMFilterParameterNative.jni_New();
		if (handle == 0) {
			return 0;
		}
		DSMFilterParameterNative.jni_SetKernelSize(handle, this.kernelSize);
		DSMFilterParameterNative.jni_SetIterationCount(handle, this.iterationCount);
		return handle;
	}
}
