/*
 * A single JNI entry returns a result dataset handle, or 0 with an optional message in
 * strMessage[0].
 */
package com.torrerio.image.processing;

final class WaterBodyDetectorNative {
   private WaterBodyDetectorNative() {
   }

   public static native long jni_Detect(WaterBodyDetector sender, long[] datasetImages, int nMinPixels, long datasource, String resultDatasetName, int parallelNumber, int downSampleFactor, String[] strMessage);
}
