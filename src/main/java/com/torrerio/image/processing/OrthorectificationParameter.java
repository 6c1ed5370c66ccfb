/*
 * Holds orthorectification settings in Java fields, with defaults set in the no-argument
 * constructor: SRTMV4 elevation, bilinear resampling, resolution 0 in meters and a PrjCoordSys
 * built from 4326. Nothing reaches native code until createNative copies all four settings into a
 * newly allocated native object, whose handle the caller must delete.
 */
package com.torrerio.image.processing;

import com.torrerio.data.ElevationData;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.SRTMV4;

public class OrthorectificationParameter {
	private ElevationData elevationData;
	private ResampleMethod resampleMethod;
	private double resolution;
	private PrjCoordSys prjCoordSys;
	
	private boolean resolutionInMeters;
	
	public OrthorectificationParameter() {
		elevationData = new SRTMV4();
		resampleMethod = ResampleMethod.BILINEAR;
		resolution = 0;
		prjCoordSys = new PrjCoordSys(4326);
		resolutionInMeters = true;
	}
	/**
	 * Copies field references only, so the copy shares its elevation data and coordinate system
	 * objects with the source.
	 */
	public OrthorectificationParameter(OrthorectificationParameter parameter) {
		elevationData = parameter.elevationData;
		resampleMethod = parameter.resampleMethod;
		resolution = parameter.resolution;
		prjCoordSys = parameter.prjCoordSys;
		resolutionInMeters = parameter.resolutionInMeters;
	}
	public void setElevationData(ElevationData elevationData) {
		if (elevationData == null) {
			String message = InternalResource.loadString("elevationData",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		// A disposed elevation object is rejected with IllegalStateException, while null gets a
		// NullPointerException.
		if (InternalHandle.getHandle(elevationData) == 0) {
			String message = InternalResource.loadString("elevationData",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.elevationData = elevationData;
	}

	public ElevationData getElevationData() {
		return elevationData;
	}

	void setResampleMethod(ResampleMethod resampleMethod) {
		this.resampleMethod = resampleMethod;
	}

	ResampleMethod getResampleMethod() {
		return resampleMethod;
	}

	/**
	 * No range check; the value, including the default 0, is passed to native code as is.
	 */
	public void setResolution(double resolution) {
		this.resolution = resolution;
	}
	public double getResolution() {
		return resolution;
	}
	
	public void setResolutionInMeters(boolean value) {
		this.resolutionInMeters = value;
	}
	public boolean isResolutionInMeters() {
		return this.resolutionInMeters;
	}
	
	public PrjCoordSys getPrjCoordSys() {
		return prjCoordSys;
	}
	/**
	 * 设置投影信息
	 * @param value
	 */
	public void setPrjCoordSys(PrjCoordSys value){
		// Only a non-null object with a live handle is kept; null and disposed values both get the
		// disposed-object message.
		if((value!=null)&&(InternalHandle.getHandle(value)!=0))
		{
			prjCoordSys = value;
			return;
		}
		String message = InternalResource.loadString("setPrjCoordSys",
				"Handle_ObjectHasBeenDisposed", "image_processing_resources");
		throw new NullPointerException(message);
	}
	long createNative() {
		long handle = OrthorectificationParameterNative.jni_New();
		// A failed allocation returns 0, which the orthorectification calls treat as an error.
		if (handle == 0) {
			return 0;
		}
		OrthorectificationParameterNative.jni_SetResolution(handle, getResolution(),isResolutionInMeters());
		OrthorectificationParameterNative.jni_SetElevationData(handle, InternalHandle.getHandle(getElevationData()));
		// A null resample method set through the package setter fails here with
		// NullPointerException.
		OrthorectificationParameterNative.jni_SetResampleMethod(handle, getResampleMethod().value());
		OrthorectificationParameterNative.jni_setPrjCoordSys(handle,InternalHandle.getHandle(prjCoordSys));
		return handle;
	}
}
