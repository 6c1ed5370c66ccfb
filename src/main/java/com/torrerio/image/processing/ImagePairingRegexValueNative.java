/*
 * Static native accessors for a single pairing-expression value, each addressed by the long handle
 * that jni_New returns until jni_Delete releases it. Setters and getters come in pairs per
 * property, and the keyword properties are passed as whole String arrays.
 */
package com.torrerio.image.processing;

class ImagePairingRegexValueNative {
	private ImagePairingRegexValueNative() {
		
	}
	
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_setcameraType(long handle,int cameraType);
	
	public static native void jni_setcameraRegex(long handle,String cameraRegex);

	public static native void jni_setarrKey(long handle,String[] arrCameraRegexKey);

	public static native void jni_setcameraMatchRegex(long handle,String cameraMatchRegex);

	public static native void jni_setarrMatchKey(long handle,String[] arrcameraMatchRegexKey);

	/**
	 * Returns the camera type as its int code, which the Java wrapper turns back into a
	 * CameraType.
	 */
	public static native int jni_getcameraType(long handle);

	public static native String jni_getcameraRegex(long handle);

	public static native String[] jni_getarrKey(long handle);

	public static native String jni_getcameraMatchRegex(long handle);

	public static native String[] jni_getarrMatchKey(long handle);

	public static native void jni_setregexdataType(long handle,int type);

	public static native int jni_getregexdataType(long handle);
}
