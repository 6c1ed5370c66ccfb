/*
 * Runs orthorectification of image datasets in native code and wraps the results as new image
 * datasets. Each run checks the shared license and validates its arguments. It then turns the
 * parameter and output option into temporary native handles, calls the native routine, frees those
 * handles and wraps the returned addresses. The single-image path first creates an image-plugin
 * datasource file at the resolved output path and names the dataset after the file; the batch path
 * sends an array of source addresses and gets back datasource and dataset address pairs. Progress
 * reaches registered listeners through steppedCallBack, which also carries the cancel flag back.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.VirtualFile;

import java.io.File;
import java.util.Vector;

/**
 * 正射校正类
 *
 */
public class Orthorectification {
	/**
	 * Created lazily by the first addSteppedListener; add and remove are synchronized, and
	 * fireStepped works on a clone of it.
	 */
	private transient Vector steppedListeners;
	/**
	 * Resolved once when the class loads and shared by every instance, which is why checkLicense
	 * locks on it.
	 */
	private static License license = InternalToolkitImageProcessing
			.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing
					.getImageProcessingProducts()));	
	/**
	 * Verification runs under a lock on the shared license; any result other than 0 aborts the
	 * call with an IllegalStateException carrying the license error text.
	 */
	private static void checkLicense() {
		int productContent = -1;
		synchronized (license) {
			productContent = license.verify();
		}
		if (productContent != 0) {
			String message = License.getErrorMessage(productContent);
			throw new IllegalStateException(message);
		}
	}	
	public DatasetImage generateOrthophoto(DatasetImage sourceDatasetImage,
			String rpcPath, OrthorectificationParameter parameter,
			String outputFilePath) {
		return generateOrthophoto(sourceDatasetImage, rpcPath, parameter,
				outputFilePath, new ImageOutputOption());
	}
	public DatasetImage generateOrthophoto(DatasetImage sourceDatasetImage, String rpcPath,
			OrthorectificationParameter parameter, String outputFilePath,
			ImageOutputOption outOption) {
		checkLicense();
		if (sourceDatasetImage == null || InternalHandle.getHandle(sourceDatasetImage)==0) {
			String message = InternalResource.loadString("sourceDatasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (parameter == null) {
			String message = InternalResource.loadString("parameter", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (outOption == null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (outputFilePath==null||outputFilePath.isEmpty()) {
			String message = InternalResource.loadString("outputFilePath", "Global_ArgumentNull",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		// The output option may rewrite the path, so the directory creation and the existence
		// check run on the resolved path, not the one passed in.
		outputFilePath = outOption.resolveFilePath(outputFilePath);
		ImageOutputOption.createParentDirectory(outputFilePath);
		File file = new File(outputFilePath);
		// An existing file at the resolved path is refused rather than overwritten.
		if (VirtualFile.exists(outputFilePath)) {
			String message = InternalResource.loadString("outputFilePath", "FileAleadyExists",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		String fileName = file.getName();
		// The dataset takes the file name without its last extension, so scene.v1.tif gives
		// scene.v1; a name without a dot makes lastIndexOf return -1 and substring throw.
		String dtName = fileName.substring(0, fileName.lastIndexOf("."));
		DatasourceConnectionInfo connectionInfo = new DatasourceConnectionInfo();
		connectionInfo.setServer(outputFilePath);
		connectionInfo.setEngineType(EngineType.IMAGEPLUGINS);
		outOption.applyExtendAttribute(connectionInfo);
		Datasource imagesource = new Datasource(EngineType.IMAGEPLUGINS);
		// The new datasource is created at the output path before any native work; if creation
		// fails the call stops here.
		boolean bsource = imagesource.create(connectionInfo);
		if (!bsource) {
			String message = InternalResource.loadString("outputPath", "Global_PathIsNotValid",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		// The native routine receives a String, so a missing RPC path is sent as an empty string.
		if(rpcPath == null){
			rpcPath = "";
		}
		long sourceImageDataSetAddress = InternalHandle
				.getHandle(sourceDatasetImage);
		long imageDataSourceAddress = InternalHandle.getHandle(imagesource);
		DatasetImage rectification = null;
		// A one-element array acts as an out-parameter through which the native call can return
		// error text.
		String errorInformation[] = new String[1];
		// A fresh native copy of the parameter is built for this call and deleted right after the
		// native routine returns.
		long parameterHandle = parameter.createNative();
		if(parameterHandle==0){
			String message = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		long outOptionHandle = outOption.createNativeHandle();
		long rectifyDataSet = OrthorectificationNative.jni_generateOrthophoto(this,
				sourceImageDataSetAddress, rpcPath, parameterHandle, imageDataSourceAddress,
				dtName, errorInformation,outOptionHandle);
		// Both temporary handles are freed before the result is inspected, so they are released on
		// success and on failure alike.
		OrthorectificationParameterNative.jni_Delete(parameterHandle);
		ImageOutputOption.disposeNative(outOptionHandle);
		// A zero address means no dataset; when no error text came back either, the method returns
		// null instead of throwing.
		if (rectifyDataSet != 0) {
			rectification = InternalDatasetImage.createInstance(rectifyDataSet, imagesource);
			InternalDatasets.add(imagesource.getDatasets(),rectification);
		} else {
			if (errorInformation[0] != null && !errorInformation[0].isEmpty()) {
				throw new RuntimeException(errorInformation[0]);
			}
		}
		// Passing the parameter and source here keeps them reachable until after the native
		// routine has used their handles.
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		InternalHandleDisposable.makeSureNativeObjectLive(sourceDatasetImage);
		return rectification;
	}
	public DatasetImage[] generateOrthophotos(DatasetImage[] datasetImages,
			String rpcDirectory, OrthorectificationParameter parameter,
			String outputDirectory) {
		// Overloads fill in defaults in steps: a new ImageOutputOption, one parallel task, then
		// the BLOCK strategy.
		return generateOrthophotos(datasetImages, rpcDirectory, parameter,
				outputDirectory, new ImageOutputOption(), 1);
	}
	public DatasetImage[] generateOrthophotos(DatasetImage[] datasetImages,String rpcDirectory, OrthorectificationParameter parameter, 
			String outputDirectory, int parallelNumber) {
		return generateOrthophotos(datasetImages, rpcDirectory, parameter,
				outputDirectory, new ImageOutputOption(), parallelNumber);
	}
	public DatasetImage[] generateOrthophotos(DatasetImage[] datasetImages,
			String rpcDirectory, OrthorectificationParameter parameter,
			String outputDirectory, ImageOutputOption outOption,
			int parallelNumber) {
		return generateOrthophotos(datasetImages, rpcDirectory, parameter,
				outputDirectory, outOption, parallelNumber,
				ParallelStrategy.BLOCK);
	}
	public DatasetImage[] generateOrthophotos(DatasetImage[] datasetImages,
			String rpcDirectory, OrthorectificationParameter parameter,
			String outputDirectory, ImageOutputOption outOption,
			int parallelNumber, ParallelStrategy parallelStrategy) {
		checkLicense();
		if (datasetImages == null) {
			String message = InternalResource.loadString("datasetImages", "Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(message);
		}
		if (parameter == null) {
			String message = InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		// At least one parallel task is required; 0 or a negative count is rejected.
		if (parallelNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");						
			throw new IllegalArgumentException(message);
		}
		if (parameter.getElevationData() == null) {
			String message = InternalResource.loadString("parameter.ElevationData","Global_ArgumentNull","image_processing_resources");			
			throw new NullPointerException(message);
		}
		if (outputDirectory==null || outputDirectory.isEmpty()) {
			String message = InternalResource.loadString("outputDirectory","Global_ArgumentNull","image_processing_resources");						
			throw new IllegalArgumentException(message);
		}
		if (datasetImages.length == 0) {
			String message = InternalResource.loadString("datasetImages","String_ArrayLengthMustBeGreaterThan0","image_processing_resources");
			throw new NullPointerException(message);
		}
		if (outOption == null) {
			String message = InternalResource.loadString("outOption","MustLargerThan0","image_processing_resources");
			throw new NullPointerException(message);
		}
		
		ImageOutputOption.createParentDirectory(outputDirectory);
		long[] datasetAddress = new long[datasetImages.length];
		// Each source must be non-null with a live handle; a failure names its index, for example
		// datasetImages[2].
		for (int i = 0; i < datasetImages.length; i++) {
			DatasetImage dt = datasetImages[i];
			if (dt == null || InternalHandle.getHandle(dt)==0) {
				String message = InternalResource.loadString(String.format("datasetImages[%d]", i), "Global_ArgumentNull","image_processing_resources");						
				throw new NullPointerException(message);
			}
			datasetAddress[i] = InternalHandle.getHandle(dt);
		}
		if (rpcDirectory == null) {
			rpcDirectory = "";
		}
		long parameterHandle = parameter.createNative();
		if(parameterHandle==0){
			String message = InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new NullPointerException(message);
		}
		// A null strategy falls back to BLOCK, whose native value is 0.
		int stra = parallelStrategy != null ? parallelStrategy.getValue()
				: ParallelStrategy.BLOCK.getValue();
		long outOptionAddress = ImageOutputOption.nativeHandleOf(outOption);
		
		String[] errorInforms = new String[1];				
		
		long[] nativeResults = OrthorectificationNative.jni_generateOrthophotos(
				this, datasetAddress,parameterHandle,
				outputDirectory, rpcDirectory, parallelNumber, stra,outOptionAddress,
				errorInforms);	
		
		OrthorectificationParameterNative.jni_Delete(parameterHandle);
		ImageOutputOption.disposeNative(outOptionAddress);
		// Results come as address pairs, datasource then dataset: six longs give three datasets,
		// with dataset i read from positions 2i and 2i+1; an odd trailing element is dropped by
		// the integer division.
		if (nativeResults != null && nativeResults.length != 0) {
			DatasetImage[] datasets = new DatasetImage[nativeResults.length / 2];
			for (int i = 0; i < datasets.length; i++) {
				long dataSourceAddress = nativeResults[2 * i];
				long imageDataSetAddress = nativeResults[2 * i + 1];
				// Each result gets its own datasource wrapper, and the dataset is registered in
				// that datasource's collection.
				Datasource datasource = InternalDatasource.createInstance(dataSourceAddress,null);
				DatasetImage dt = InternalDatasetImage.createInstance(imageDataSetAddress, datasource);
				InternalDatasets.add(datasource.getDatasets(), dt);
				datasets[i] = dt;
			}
			InternalHandleDisposable.makeSureNativeObjectLive(parameter);
			InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);
			return datasets;
		}
		// A null or empty result without error text falls through to a null return.
		if (errorInforms[0] != null && !errorInforms[0].isEmpty()) {
			throw new RuntimeException(errorInforms[0]);
		}
		return null;
	}

	/**
	 * Null listeners and duplicates are ignored, so one listener is notified at most once per
	 * event.
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (null == l) {
			return;
		}
		if (null == this.steppedListeners) {
			this.steppedListeners = new java.util.Vector();
		}
		if (!this.steppedListeners.contains(l)) {
			this.steppedListeners.add(l);
		}
	}

	public synchronized void removeSteppedListener(SteppedListener l) {
		if (null != this.steppedListeners&& this.steppedListeners.contains(l)) {
			this.steppedListeners.remove(l);
		}
	}
	/**
	 * Not synchronized; iterating a clone lets listeners add or remove themselves while an event
	 * is being delivered without disturbing the current round.
	 */
	protected void fireStepped(SteppedEvent event) {
		if (this.steppedListeners != null) {
			Vector listeners_t = (Vector) this.steppedListeners.clone();
			int count = listeners_t.size();

			for (int i = 0; i < count; ++i) {
				((SteppedListener) listeners_t.elementAt(i)).stepped(event);
			}
		}
	}
	/**
	 * Builds a SteppedEvent tagged GeometricCorrection from the progress values and the cancel
	 * flag read from cancelHandle, delivers it, then writes the event's cancel state back to
	 * cancelHandle; a null instance is ignored.
	 */
	static void steppedCallBack(Orthorectification orthorectification,  int percent, long remainTime, String title,  String info, long cancelHandle)
	{
		if (null != orthorectification) {
			String moduleName = "GeometricCorrection";
			boolean canceled = InternalToolkitImageProcessing.getHandleBooleanValue(cancelHandle);
			SteppedEvent steppedEvent = new SteppedEvent(orthorectification , percent, remainTime, title, info, moduleName, canceled);
			orthorectification.fireStepped(steppedEvent);	
			InternalToolkitImageProcessing.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
		}
	}
}
