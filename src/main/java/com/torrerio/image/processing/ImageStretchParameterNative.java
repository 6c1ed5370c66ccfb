/*
 * Declares the native entry points that ImageStretchParameter forwards to. jni_New creates a
 * native parameter object and returns its handle, jni_Delete frees it, and every other method
 * takes that handle first and reads or writes one field. Enum-typed fields such as pixel format
 * and stretch type cross the boundary as int codes.
 */
package com.torrerio.image.processing;

class ImageStretchParameterNative
{
	/**
	 * The private constructor keeps this a holder of static methods that is never instantiated.
	 */
	private ImageStretchParameterNative (){
		
	}

    /**
     * Returns the handle that the wrapper stores and passes to every other call in this class.
     */
    public native static long jni_New(); 

	/**
	 * Must be called at most once per handle, because the handle is invalid afterwards.
	 */
	public native static void jni_Delete(long handle);

	/**
	 * Returns an int code that the wrapper converts back into a PixelFormat.
	 */
	public native static int jni_GetPixelFormat(long handle);

	public native static void jni_SetPixelFormat(long handle, int pixelFormat);

	public native static double jni_GetNoDataValue(long handle);

	public native static void jni_SetNoDataValue(long handle, double noDataValue);

	public native static int jni_GetStretchType(long handle);

	public native static void jni_SetStretchType(long handle, int stretchType);

	public native static double jni_GetMinPercent(long handle);

	public native static void jni_SetMinPercent(long handle, double minPercent);

	public native static double jni_GetMaxPercent(long handle);

	public native static void jni_SetMaxPercent(long handle, double maxPercent);

	public native static double jni_GetGamma(long handle);

	public native static void jni_SetGamma(long handle, double gamma);

	public native static int jni_GetNumOfStd(long handle);

	public native static void jni_SetNumOfStd(long handle, int numOfStd);

	/**
	 * Getters and setters come in pairs, and each pair reads and writes the same native field.
	 */
	public native static boolean jni_IsAdaptivePercent(long handle);

	public native static void jni_SetAdaptivePercent(long handle, boolean adaptivePercent);

	public native static void jni_SetRedBand(long handle, int redBand);

	public native static int jni_GetRedBand(long handle);

	public native static void jni_SetGreenBand(long handle, int greenBand);

	public native static int jni_GetGreenBand(long handle);

	public native static void jni_SetBlueBand(long handle, int blueBand);

	public native static int jni_GetBlueBand(long handle);

	public native static void jni_SetHighlightAreaThreshold(long handle, double highlightAreaThreshold);

	public native static double jni_GetHighlightAreaThreshold(long handle);
}
