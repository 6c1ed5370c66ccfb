/*
 * Declares the static native calls behind DomProjectWriteParameter: create and delete by handle,
 * plus one setter per property keyed by that handle.
 */
package com.torrerio.image.processing;

class DomProjectWriteParameterNative {
	private DomProjectWriteParameterNative() {
		// 私有构造函数不允许被 new
	}

	/**
	 * 创建 DomProjectWriteParameter 类
	 */
	public static native long jni_New();

	/**
	 * 释放内存
	 */
	public static native void jni_Delete(long handle);

	/**
	 * No getters are declared; the Java wrapper answers reads from its own fields.
	 */
	public static native void jni_SetResolution(long handle,double value);

	public static native void jni_SetResolutionInMeter(long handle,boolean value);

	public static native void jni_SetWritePan(long handle,boolean value);

	public static native void jni_SetWriteMux(long handle,boolean value);

	public static native void jni_SetWriteFuse(long handle,boolean value);

	public static native void jni_SetPanResolution(long handle,double value);

	public static native void jni_SetMuxResolution(long handle,double value);

	public static native void jni_SetFuseResolution(long handle,double value);

}
