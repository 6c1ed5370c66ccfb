/*
 * Declares the native stretching operations on raster images, working on long handles for images,
 * parameters and event objects. A self event handle is created for an ImageStretching object and
 * later deleted through the matching method. Each operation receives a String[] resultInfo, whose
 * elements the callee can overwrite, unlike a plain String.
 */
package com.torrerio.image.processing;

class ImageStretchingNative
{
    /**
     * The private constructor leaves this class as a holder of static methods only.
     */
    private ImageStretchingNative (){}

	/**
	 * Binds native events to the given ImageStretching object, and the returned handle must later
	 * be released with jni_DeleteSelfEventHandle.
	 */
	public native static long jni_NewSelfEventHandle(ImageStretching targetObject);
	public native static void jni_DeleteSelfEventHandle(long selfEventHandle);

    public native static long jni_StretchImage(long imageHandle, long imageStretchingProgressEventHandle, String targetPath, long stretchParameterHandle, long imageTilingEventHandle, long imageHandleSpatialHandle, String[] resultInfo);

	/**
	 * The batch form takes an array of image handles plus startIndex and count, and returns one
	 * handle per produced result.
	 */
	public native static long[] jni_StretchImages(long[] imageHandles, long imageStretchingProgressEventHandle, String outputPath, int startIndex, int count, long stretchParameterHandle, long imageTilingEventHandle, String[] resultInfo);

	/**
	 * The saturation inputs arrive as separate primitives (pixel format code, increment, NoData
	 * value) rather than as a parameter handle.
	 */
	public native static long jni_Saturate(long srcImageHandle, long imageStretchingProgressEventHandle, String targetPath, int outputPixelFormat, double increment, double noDataValue, long imageTilingEventHandle, long outputHandle, String[] resultInfo);

	/**
	 * The band indices are passed as plain ints.
	 */
	public native static long jni_BandComposite(long imageHandle, int redBand, int greenBand, int blueBand, String targetPath, long imageStretchingProgressEventHandle, long outputHandle, long imageTilingEventHandle, String[] resultInfo);

	/**
	 * The operation type crosses the boundary as an int code.
	 */
	public native static long[] jni_BandComposites(long[] imageHandles, String outputPath, int startIndex, long imageStretchingProgressEventHandle, long outputHandle, long imageTilingEventHandle, int bandCompositeOperateType, String[] resultInfo);
}
