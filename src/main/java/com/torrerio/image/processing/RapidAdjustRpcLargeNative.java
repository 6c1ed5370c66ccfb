/*
 * Declares native static entry points for RPC adjustment and fitting over many images. They have
 * no Java logic; datasets and settings cross the boundary as handles, arrays and primitives.
 */
package com.torrerio.image.processing;

class RapidAdjustRpcLargeNative {

    /**
     * Images are passed as an array of native handles and other inputs as single handles. The
     * boolean result reports success, and error[0] can carry a native error message.
     */
    public native static boolean jni_AdjustRPC(BlockAdjustment ba, long[] imgDatasets, long ecp,
            long ccp, long de, long res, int blocksX, int blocksY, int minPoints,
            int maxPoints, boolean addBuildingMask, double visibility,
            double opticalThickness, boolean autoAtmosphericModel, double fangCha,
            double weiShu, double span, double rate, double firstPostRatio,
            double firstPostFangCha, double firstSpatialRatio, double firstQueRatio,
            double failedPointRatio, double failedPointPostFangCha, int maxIterCount,
            long dom, String tempPathImg, long tempMaskParams, String tempPathMask,
            String imgNames, String[] error);

    /**
     * Unlike the other methods, this one takes image datasets by name as strings and returns its
     * result as a string array.
     */
    public native static String[] jni_FitRPC(BlockAdjustment ba, String[] imgDatasets, String scene);

    /**
     * Takes the same arguments as jni_AdjustRPC plus three per-image arrays, maskValue,
     * unMaskValue and belong, placed after the image handles.
     */
    public native static boolean jni_AdjustRPC2(BlockAdjustment ba, long[] imgDatasets, int[] maskValue,
            int[] unMaskValue, String[] belong, long ecp,
            long ccp, long de, long res, int blocksX, int blocksY, int minPoints,
            int maxPoints, boolean addBuildingMask, double visibility,
            double opticalThickness, boolean autoAtmosphericModel, double fangCha,
            double weiShu, double span, double rate, double firstPostRatio,
            double firstPostFangCha, double firstSpatialRatio, double firstQueRatio,
            double failedPointRatio, double failedPointPostFangCha, int maxIterCount,
            long dom, String tempPathImg, long tempMaskParams, String tempPathMask,
            String imgNames, String[] error);

    /**
     * Applies RPC data read from inputDatasetRPCPath to the images given by handle. It reports
     * success as a boolean and can put an error message in error[0].
     */
    public native static boolean jni_applyFitRPC(long[] imgDatasets, String inputDatasetRPCPath, boolean
            ignoreEmptyRPCName, String[] error);
}
