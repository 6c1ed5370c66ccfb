/*
 * Creates and frees the native DOM accuracy check parameter object.
 */
package com.torrerio.image.processing;

class DOMAccuracyCheckerParameterNative {

	private DOMAccuracyCheckerParameterNative() {
	}

	static public native long jni_New();

	static public native void jni_Delete(long handle);

}
