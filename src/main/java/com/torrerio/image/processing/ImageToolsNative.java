/*
 * Collects static native operations for image coverage, footprints, conversion between image
 * coordinates and longitude/latitude, sensor category and pairing lookups, resolution, resampling,
 * clipping and no-data editing. Images and results travel as long handles, several calls also take
 * the calling ImageTools object, and many take a String array as their final argument; unlike a
 * plain String parameter, which is immutable, an array lets the native side place strings the
 * caller can read after the call.
 */
package com.torrerio.image.processing;

class ImageToolsNative {

	public native static long jni_ComputeCoverage(long coverageArray);
	
	public native static long jni_ComputeCoverages(ImageTools imageTools, long[] images, long outValid, String strOutMsg, String[] arrStrLastMsgs);
	
	public native static long jni_ComputeFootprint(long coverage, int width, double height);
	
	public native static long jni_ComputeFootprints(ImageTools imageTools, long[] arrImages, int numImages,
			long outInvalid, String strOutMsg, String[] arrStrLastMsgs, int maxResultPointCount, double maxSimplifyError);
	
	public native static boolean jni_imageToLonLat(long[] imageHandles, long imageArray,
			long inImageCoordArray, long outLonLatHandle, long outLonLatRef);
	
	public native static boolean jni_lonLatToImage(long[] imageHandles, long lonLatArray,
			long outXHandle, String outWarnMsg, String GlobalInvalidMEsg, String InvalidRangeMsg, String InternalErrorMsg);

	public native static String[] jni_getSensorCategoryFileSuffix(int sensorCategory);
	
	  public native static int[] jni_pairImageName(long[] imageMSHandles, long[] imagePANHandles);
	
	  public native static int[] jni_SensorCategoryFromImageName(long imageHandle);
	
	public native static int[] jni_SensorCategoryFromImageName2(String strImageName);
	
	 public native static int[] jni_pairImageName2(String[] imagesName);
	
	 public native static int[] jni_intersectImageCoverage(long[] arrMSImageHandles, long[] arrPANImageHandles);
	
	 /**
	  * Returns its result as a double array rather than a scalar; jni_resolutionInDegree below
	  * does the same.
	  */
	 public native static double[] jni_resolutionInMeter(long imageHandle);
	
	 public native static double[] jni_resolutionInDegree(long imageHandle);
	
	/**
	 * Returns an array of handles, while clipImage returns a single handle and clipImage3 accepts
	 * and returns handle arrays for batches.
	 */
	public native static long[] jni_resampleImage(ImageTools imageTools, long[] image, double scaleX, String aoi_bounds,
			long aoi_swne, int resMode, String[] arrStrLastErrMsgs);
	
   public native static long jni_clipImage(ImageTools imageTools, long image, double bounds_left, double bounds_top,
                                           double bounds_right, double bounds_bottom, long gcp_swne, long gcp_srs,
                                           String image_srs, long geoTrans2affine, String[] arrStrLastErrMsgs);
	
    /**
     * Takes the clip bounds as a long array swne instead of the four double bounds that clipImage
     * takes.
     */
    public native static long jni_clipImage2(ImageTools imageTools, long image, long[] swne,
			long gcp_swne, long gcp_srs, String image_srs, long geoTrans2affine, String[] arrStrLastErrMsgs);
	
    public native static long[] jni_clipImage3( ImageTools imageTools, long[] arrImageSource,
			long gcp_swne, long gcp_srs, String image_srs, long arrGeoTrans2affine,
			int maxImageArea, String[] arrStrLastErrMsgs);

	public native static boolean jni_modifyImageNoValueInfo(ImageTools imageTools, String[] arrImagePath,
			boolean isModifyDataSet, double newNoData, String[] outputImagePams);
}
