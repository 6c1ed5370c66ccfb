/*
 * JNI entry points that create, configure and delete the native output-option object, addressed by
 * a long handle. The private constructor prevents instances.
 */
package com.torrerio.image.processing;

/**
 * @brief    用于将图片输出为指定格式的类
 * @hidden
 */
final class ImageOutputOptionNative {

	private ImageOutputOptionNative() {

	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetFileType(long handle, int fileType);

	public static native void jni_SetCompressMethod(long handle, int compressMethod);

	public static native void jni_SetExportAsTile(long handle, boolean exportAsTile);
}
