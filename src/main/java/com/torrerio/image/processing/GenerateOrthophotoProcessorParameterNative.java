/*
 * Declares the native entry points behind GenerateOrthophotoProcessorParameter: jni_New creates
 * the object, jni_Delete frees it, and each setter takes that handle plus one value.
 */
package com.torrerio.image.processing;

 class GenerateOrthophotoProcessorParameterNative {
    private GenerateOrthophotoProcessorParameterNative() {}
    // GenerateOrthophotoProcessorParameter
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native void jni_SetGeneratePanchromaticImages(long handle, boolean generatePanchromaticImages);
	public static native void jni_SetGenerateMultispectralImages(long handle, boolean generateMultispectralImages);
	public static native void jni_SetGenerateStereoImages(long handle, boolean generateStereoImages);
	public static native void jni_SetPanResolution(long handle, double resolution);
	public static native void jni_SetMuxResolution(long handle, double resolution);
	public static native void jni_SetStereoResolution(long handle, double resolution);
	public static native void jni_SetResolutionInMeters(long handle, boolean resolutionInMeters);
	public static native void jni_SetTargetPrjCoordSys(long handle, long prjCoordSysHandle);
	/**
	 * Enum values cross as ints: the method comes from CoordSysTransMethod.value(), and the
	 * parallel type below comes from ParallelStrategy.getValue().
	 */
	public static native void jni_SetCoordSysTransMethod(long handle, int method);
	public static native void jni_SetCoordSysTransParameter(long handle, long paramH);
	public static native void jni_SetParallelType(long handle, int type);
	/**
	 * optionHandle is a temporary handle built from an ImageOutputOption, and the caller disposes
	 * it as soon as this returns.
	 */
	public static native void jni_SetImageOutputOpt(long handle, long optionHandle);
}
