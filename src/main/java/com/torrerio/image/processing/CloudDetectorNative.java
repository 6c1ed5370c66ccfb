/*
 * Holds the one native detection entry point that CloudDetector calls; the private constructor
 * prevents instances.
 */
package com.torrerio.image.processing;

final class CloudDetectorNative {
    private CloudDetectorNative() {

    }

    public static native long jni_Detect(CloudDetector cloudDetector, long handles[], int nMinPixels, long datasourceHandle,
                                         String resultDatasetName, int parallelNumber, String outRasterMaskDirectory, int downSampleFactor, String[] paramsOut);
}
