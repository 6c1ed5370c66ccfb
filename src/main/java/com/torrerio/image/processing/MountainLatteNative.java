/*
 * Holds the native detection entry point MountainLatte calls with image and parameter handles.
 */
package com.torrerio.image.processing;

final class MountainLatteNative {
    public static native long jni_Detect(MountainLatte object, long[] datasetImages, long parameter, String rpcDirectory, long datasource, String resultDatasetName, String[] errorMessage);

    private MountainLatteNative() {

    }
}
