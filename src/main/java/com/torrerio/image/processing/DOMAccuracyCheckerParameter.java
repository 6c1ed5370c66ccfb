package com.torrerio.image.processing;

import com.torrerio.data.Environment;

/**
 * DOM 精度检查参数，用于 {@link DOMAccuracyChecker} 的接边精度检查和绝对精度检查
 */

public class DOMAccuracyCheckerParameter {
	static {
		Environment.LoadWrapJ();
	}

	/**
	 * 创建 DOMAccuracyCheckerParameter 类的新实例
	 */
	public DOMAccuracyCheckerParameter() {
	}

	/**
	 * 创建本地参数对象，失败时返回0
	 */
	long createNativeHandle() {
		return DOMAccuracyCheckerParameterNative.jni_New();
	}

}
