/*
 * JNI entry points for a native object that holds a list of image-pairing regex values, all
 * addressed by long handles. The private constructor prevents instances.
 */
package com.torrerio.image.processing;

/**
 * @brief    立体对检索参数类。
 * @hidden
 */
class ImagePairingRegexInfoNative {
	private ImagePairingRegexInfoNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long objectHandle);

	/**
	 * The second argument is the native handle of the value being added.
	 */
	public static native void jni_addImagePairingRegexValue(long objectHandle, long obj);
	
	public static native long[] jni_getImagePairingRegexValues(long objectHandle);
	/**
	 * Returns 0 when no value exists at the index, and the Java caller maps 0 to null.
	 */
	public static native long jni_getImagePairingRegexValue(long objectHandle, int index);
	public static native long jni_removeImagePairingRegexValue(long objectHandle, int index);
}
