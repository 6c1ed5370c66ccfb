package com.torrerio.image.processing;

final class BandMetadataNative {
	private BandMetadataNative() {
	}

	/**
	 * 创建一个空的波段元数据对象
	 * @return 波段元数据对象指针
	 */
	public static native long jni_New();

	/**
	 * 释放波段元数据对象指针
	 * @param handle 波段元数据对象指针
	 */
	public static native void jni_Delete(long handle);
}
