/*
 * Declares the static native entry points behind ImageDehzParameter: jni_New returns a handle,
 * jni_Delete releases it, and each field has a getter and setter pair taking that handle. Range
 * checks are done only in the Java setters, so raw values reach these calls.
 */
package com.torrerio.image.processing;

class ImageDehzParameterNative
{
	/**
	 * No instances; every member is static.
	 */
	private ImageDehzParameterNative()
	{
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_GetRedBand(long handle);

	public static native void jni_SetRedBand(long handle, int value);

	public static native int jni_GetGreenBand(long handle);

	public static native void jni_SetGreenBand(long handle, int value);

	public static native int jni_GetBlueBand(long handle);

	public static native void jni_SetBlueBand(long handle, int value);

	public static native int jni_GetRadius(long handle);

	public static native void jni_SetRadius(long handle, int value);

	public static native int jni_GetFilterR(long handle);

	public static native void jni_SetFilterR(long handle, int value);

	public static native double jni_GetTransmissionLowLevel(long handle);

	public static native void jni_SetTransmissionLowLevel(long handle, double value);

	public static native double jni_GetDehazingCoeff(long handle);

	public static native void jni_SetDehazingCoeff(long handle, double value);

}
