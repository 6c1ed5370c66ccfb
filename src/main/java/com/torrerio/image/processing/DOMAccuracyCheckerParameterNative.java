package com.torrerio.image.processing;

class DOMAccuracyCheckerParameterNative {

	private DOMAccuracyCheckerParameterNative() {
	}

	static public native long jni_New();

	static public native void jni_Delete(long handle);

	static public native void jni_SetCheckImageResolution(long handle, double value);

	static public native void jni_SetFilterMinLinkCoverage(long handle, double value);

	static public native void jni_SetFilterMaxLinkCoverage(long handle, double value);

	static public native void jni_SetFilterMatchMaxSlope(long handle, double value);

	static public native void jni_SetFilterByCoverage(long handle, boolean value);

}
