/*
 * Declares the two native entry points that RadiometricCorrection calls; all work happens in
 * native code.
 */
package com.torrerio.image.processing;

class RadiometricCorrectionNative {
	/**
	 * Prevents instantiation, since the class holds only static native methods.
	 */
	private RadiometricCorrectionNative() {
	
	};

	public native static long jni_RadiometricCalibration(RadiometricCorrection rc, long sourceDatasetImageHandle,
			int calibrationType, long destDatasourceHandle, String datasetName, long handle, String[] error);

	/**
	 * Returns a result dataset handle or 0, and may put an error message in error[0].
	 */
	public native static long jni_AtmosphericCorrection(RadiometricCorrection rc, long sourceDatasetImageHandle,
			int atmosphericDataType, int atmosphericModel, int aerosolModel, int aerosolSourceType, double visibility,
			double opticalThickness, boolean autoAtmosphericModel, boolean adjacentEffect,
			long destDatasourceHandle, String datasetName, long outOption, String[] error);
}
