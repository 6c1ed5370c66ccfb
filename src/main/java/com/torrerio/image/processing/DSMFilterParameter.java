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

	/**
	 * 默认构造函数
	 */
	public DSMFilterParameter() {
	}

	/**
	 * 创建本地参数对象，失败时返回0；返回的句柄由调用者通过 DSMFilterParameterNative.jni_Delete 释放
	 */
	long createNativeHandle() {
		return DSMFilterParameterNative.jni_New();
	}
}
