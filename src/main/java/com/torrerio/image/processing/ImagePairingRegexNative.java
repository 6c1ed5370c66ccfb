/*
 * Static native entry points for the pairing-expression collection, addressed by the long handle
 * that jni_New returns.
 */
package com.torrerio.image.processing;

class ImagePairingRegexNative {
	private ImagePairingRegexNative() {
		
	}
	
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native long[] jni_getInfos(long handle);

	public static native boolean jni_save(long handle,long[] infos);
}
