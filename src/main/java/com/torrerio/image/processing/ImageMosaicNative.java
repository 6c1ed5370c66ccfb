package com.torrerio.image.processing;

/**
 * 影像镶嵌类的本地接口
 */
class ImageMosaicNative {

    /**
     * Holds only static native entry points and is never instantiated. The handle and progress
     * event id arguments below are raw native pointers owned by the calling mosaic wrapper.
     */
    private ImageMosaicNative() {
    }

    /**
     * jni_new eventhandle
     *
     * @param mosaic the mosaic
     * @return the long
     */
    public static native long jni_NewSelfEventHandle(ImageMosaic mosaic);

    /**
     * jni_delete eventhandle
     *
     * @param handle the handle
     */
    public static native void jni_DeleteSelfEventHandle(long handle);

    /**
     * jni_buil dseamlines
     *
     * @param handle             the handle
     * @param format             the format
     * @param paths              the paths
     * @param mosaicType         the mosaic type
     * @param seamLineWidth      the seam line width
     * @param progressEventID    the progress event id
     * @param spSeamLineFeatures the sp seam line features
     * @return the boolean
     */
    public static native boolean jni_BuildSeamLines(long handle, int format, int[] paths, int mosaicType,
                                                    int seamLineWidth, long progressEventID, String[] spSeamLineFeatures);

    /**
     * jni_stitchimages multi int.
     *
     * @param handle             the handle
     * @param pathOut            the path out
     * @param dBackGroundColor   the d back ground color
     * @param arrPathsArray      the arr paths array
     * @param mosaicType         the mosaic type
     * @param nThreadCount       the n thread count
     * @param mosaicResolution   the mosaic resolution
     * @param customColor        the custom color
     * @param parallel           the parallel
     * @param progressEventID    the progress event id
     * @param spSeamLineFeatures the sp seam line features
     * @return the long [ ]
     */
    public static native long[] jni_StitchImages(long handle, String pathOut, double dBackGroundColor,
                                                 int[] arrPathsArray, int mosaicType, int nThreadCount, double mosaicResolution, int customColor, int parallel,
                                                 long progressEventID, String[] spSeamLineFeatures);

    /**
     * jni_clip images.
     *
     * @param handle             the handle
     * @param pathOut            the path out
     * @param dBackGroundColor   the d back ground color
     * @param arrPathsArray      the arr paths array
     * @param mosaicType         the mosaic type
     * @param nThreadCount       the n thread count
     * @param mosaicResolution   the mosaic resolution
     * @param customColor        the custom color
     * @param progressEventID    the progress event id
     * @param spSeamLineFeatures the sp seam line features
     * @return the long [ ]
     */
    public static native long[] jni_ClipImages(long handle, long clipRegion, String pathOut, double dBackGroundColor,
                                               int[] arrPathsArray, int mosaicType, int nThreadCount, double mosaicResolution, int customColor,
                                               long progressEventID, String[] spSeamLineFeatures);

    /**
     * jni_color balance
     *
     * @param handle             the handle
     * @param colorBalance       the color balance
     * @param progressEventID    the progress event id
     * @param spSeamLineFeatures the sp seam line features
     * @return the boolean
     */
    public static native boolean jni_ColorBalance(long handle, long colorBalance, long progressEventID,
                                                  String[] spSeamLineFeatures);

    /**
     * jni_color balance and export
     *
     * @param handle             the handle
     * @param colorBalance       the color balance
     * @param datasetPath        the dataset path
     * @param dBackGroundColor   the d back ground color
     * @param customColor        the custom color
     * @param clipGeometry       the clip geometry
     * @param progressEventID    the progress event id
     * @param spSeamLineFeatures the sp seam line features
     * @return the boolean
     */
    public static native boolean jni_ColorBalanceAndExport(long handle, long colorBalance, String datasetPath,
                                                           double dBackGroundColor, int customColor, long clipGeometry, long progressEventID,
                                                           String[] spSeamLineFeatures);

    /**
     * jni_color balance and stitch
     *
     * @param handle             the handle
     * @param colorBalance       the color balance
     * @param progressEventID    the progress event id
     * @param datasetPath        the dataset path
     * @param clipGeometry       the clip geometry
     * @param stitchType         the stitch type
     * @param spSeamLineFeatures the sp seam line features
     * @return the long [ ]
     */
    public static native long[] jni_ColorBalanceAndStitch(long handle, long colorBalance, long progressEventID,
                                                          String datasetPath, long clipGeometry, long stitchType, String[] spSeamLineFeatures);

    /**
     * jni_color balance and split.
     *
     * @param handle             the handle
     * @param colorBalance       the color balance
     * @param progressEventID    the progress event id
     * @param clipGeometry       the clip geometry
     * @param outputWorkspace    the output workspace
     * @param exportType         the export type
     * @param specialWorkspace   the special workspace
     * @param outputParam        the output param
     * @param exportMode         the export mode
     * @param spSeamLineFeatures the sp seam line features
     * @return the boolean
     */
    public static native boolean jni_ColorBalanceAndSplit(long handle, long colorBalance, long progressEventID,
                                                          long clipGeometry, String outputWorkspace, int exportType, String specialWorkspace,
                                                          long outputParam, long exportMode, String[] spSeamLineFeatures);

    /**
     * Splits source images. filterFieldIndexArray is a single int and arrPathsArray is an int
     * array. Both a progress event id and a separate progressArgs handle are passed. Returns the
     * native success flag.
     */
    public static native boolean jni_SplitImages(long handle, long progressEventID, String rasterSourcePath,
                                                 String featureSourcePath, int filterFieldIndexArray, double dBackGroundColor,
                                                 int[] arrPathsArray, int magnifyType, int effectRadius, int algorithmType,
                                                 double tolerance, int formatModel, int fileType, long progressArgs, String[] spSeamLineFeatures);

    /**
     * Sorts the mosaic images for the given mosaic type, using the same progress event id and seam
     * line feature names as the other calls. Returns the native success flag.
     */
    public static native boolean jni_SortImages(long handle, int mosaicType, long progressEventID,
                                                String[] spSeamLineFeatures);
}
