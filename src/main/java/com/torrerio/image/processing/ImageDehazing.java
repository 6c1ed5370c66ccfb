/*
 * Removes haze from image datasets. One overload handles a single dataset written to a given file
 * path; another handles a batch written to an output directory. Both check the license and
 * arguments, read band and filter settings from an ImageDehzParameter and pass them with native
 * handles to ImageDehazingNative, and each shorter overload supplies a fresh ImageOutputOption.
 * During a native call the instance holds a self event handle, so progress reaches listeners
 * through steppedCallBack and a listener's cancel is written back. Afterwards the output and event
 * handles are released and the returned handles are wrapped as DatasetImage objects.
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

import java.util.Vector;

public class ImageDehazing {
	/**
	 * Built once at class initialization and shared by all instances; checkLicense verifies it
	 * under its own lock.
	 */
	private static License license = InternalToolkitImageProcessing
			.verifyLicense(InternalToolkitImageProcessing
					.managerProducts(InternalToolkitImageProcessing
							.getImageProcessingProducts()));

	/**
	 * Null until the first listener is added; fireStepped skips dispatch while it is null.
	 */
	private transient Vector listeners;
	/**
	 * Holds the native event handle only for the length of one dehaze call, and is reset to 0
	 * right after deletion.
	 */
	protected long m_selfEventHandle;

	/**
	 * A nonzero verify result throws IllegalStateException with the license error text before any
	 * argument is checked.
	 */
	private static void checkLicense() {
		int result = -1;

		synchronized (license) {
			result = license.verify();
		}
		if (result != 0) {
			String errorMsg = License.getErrorMessage(result);
			throw new IllegalStateException(errorMsg);
		}
	}

	/**
	 * Null and already-registered listeners are ignored, so a listener is notified at most once
	 * per event.
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		if (listener == null) {
			return;
		}

		if (listeners == null) {
			listeners = new Vector();
		}

		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Removing an unregistered listener, or removing before any listener was added, does nothing.
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		if (listeners != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * Dispatches over a clone so listeners may register or unregister others from inside stepped
	 * without disturbing this loop.
	 */
	@SuppressWarnings({ "rawtypes" })
	protected void fireStepped(SteppedEvent event) {
		if (listeners != null) {
			Vector l = (Vector) listeners.clone();
			for (int i = 0, size = l.size(); i < size; i++) {
				((SteppedListener) l.elementAt(i)).stepped(event);
			}
		}
	}

	/**
	 * The event starts with the cancel flag currently stored behind cancelHandle; after the last
	 * listener runs, whatever event.getCancel() returns is stored back. A null processing skips
	 * everything.
	 */
	static void steppedCallBack(ImageDehazing processing, int percent,
			long remainTime, String message1, String message2,
			long cancelHandle) {
		if (processing != null) {
			String caller = "ImageDehazing";
			boolean cancel = InternalToolkitImageProcessing
					.getHandleBooleanValue(cancelHandle);
			SteppedEvent event = new SteppedEvent(processing, percent,
					remainTime, message1, message2, caller, cancel);
			processing.fireStepped(event);
			InternalToolkitImageProcessing.setHandleBooleanValue(cancelHandle,
					event.getCancel());

		}
	}

	/**
	 * <p>
	 * single source DatasetImage haze removal
	 * <p>
	 * 
	 * @param srcDataset
	 *            the source DatasetImage to be dehazed
	 * @param parameter
	 *            haze removal parameters, please see {@link ImageDehzParameter}
	 *            for details
	 * @param resultPath
	 *            new created DatasetImage path
	 * @param parallelNum
	 *            threads number
	 * @return
	 */
	public DatasetImage dehaze(DatasetImage srcDataset,
			ImageDehzParameter parameter, String resultPath, int parallelNum) {
		// Delegates with a default ImageOutputOption, so outputOption is non-null for the checks
		// that follow.
		return dehaze(srcDataset, parameter, resultPath, parallelNum,
				new ImageOutputOption());
	}

	/**
	 * <p>
	 * single source DatasetImage haze removal
	 * <p>
	 * 
	 * @param srcDataset
	 *            the source DatasetImage to be dehazed
	 * @param parameter
	 *            haze removal parameters, please see {@link ImageDehzParameter}
	 *            for details
	 * @param resultPath
	 *            new created DatasetImage path
	 * @param parallelNum
	 *            threads number
	 * @param outputOption
	 * @return
	 */
	public DatasetImage dehaze(DatasetImage srcDataset,
			ImageDehzParameter parameter, String resultPath,
			int parallelNum, ImageOutputOption outputOption) {
		checkLicense();
		// NullPointerException is thrown for a null or zero-handle source, a null parameter or a
		// null output option; IllegalArgumentException is thrown for a null resultPath or a
		// parallelNum below 1.
		if (srcDataset == null || InternalHandle.getHandle(srcDataset) == 0) {
			String msg = InternalResource
					.loadString("srcDataset", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}
		if (resultPath == null) {
			String msg = InternalResource
					.loadString("resultPath", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.IllegalArgumentException(msg);
		}

		if (parameter == null) {
			String msg = InternalResource
					.loadString("parameter", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}

		if (outputOption == null) {
			String msg = InternalResource
					.loadString("outputOption", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}

		if (parallelNum <= 0) {
			String msg = InternalResource.loadString("parallelNum",
					"MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(msg);
		}

		// The path is resolved through the output option before the parent folder is created and
		// the existence test runs, so the test applies to the final path. An existing file is
		// rejected rather than overwritten.
		resultPath = outputOption.resolveFilePath(resultPath);
		ImageOutputOption.createParentDirectory(resultPath);
		if(VirtualFile.exists(resultPath)) {
			String msg = InternalResource
						.loadString("resultPath", "FileAleadyExists", "image_processing_resources");
				throw new java.lang.IllegalArgumentException(msg);
		}
		
		// Band indices, radius, filter size, the lower transmission limit and the dehazing
		// coefficient are copied out and passed one by one to the native call.
		int band1 = parameter.getRedBand();
		int band2 = parameter.getGreenBand();
		int band3 = parameter.getBlueBand();
		int radius = parameter.getRadius();
		int filterR = parameter.getFilterR();
		double minT = parameter.getTransmissionLowLevel();
		double w = parameter.getDehazingCoeff();
		// A new image-plugin datasource is created at resultPath to receive the result; if create
		// returns false the call stops with a NullPointerException.
		DatasourceConnectionInfo datasourceConnectionInfo = new DatasourceConnectionInfo();
		datasourceConnectionInfo.setServer(resultPath);
		datasourceConnectionInfo.setEngineType(EngineType.IMAGEPLUGINS);

		Datasource datasourceParam = new Datasource(EngineType.IMAGEPLUGINS);
		boolean createStatus = datasourceParam
				.create(datasourceConnectionInfo);
		if (!createStatus) {
			String msg = InternalResource.loadString("resultPath",
					"Global_PathIsNotValid", "image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}

		// Extended attributes from the output option are applied to the connection info only after
		// the datasource has been created.
		outputOption.applyExtendAttribute(datasourceConnectionInfo);
		DatasetImage newDataset = null;
		long datasourceHandle = InternalHandle.getHandle(datasourceParam);
		long srcDatasetHandle = InternalHandle.getHandle(srcDataset);
		// One-slot array read after the call; 1024 is passed as the blockSize argument.
		String[] error = new String[1];
		long outputParamHandle = outputOption.createNativeHandle();
		m_selfEventHandle = ImageDehazingNative.jni_NewSelfEventHandle(this);
		long newDatasetHandle = ImageDehazingNative.jni_ImageDehaze(srcDatasetHandle, band1,
				band2, band3, radius, filterR, minT, w, datasourceHandle,
				resultPath, parallelNum, 1024, m_selfEventHandle, error,
				outputParamHandle);

		// The output parameter handle and event handle are released whether or not the native call
		// produced a dataset.
		ImageOutputOption.disposeNative(outputParamHandle);

		if (m_selfEventHandle != 0L) {
			ImageDehazingNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0L;
		}

		// A 0 handle with an error message throws RuntimeException, while a 0 handle with no
		// message returns null. Otherwise the dataset is bound to the new datasource and added to
		// its dataset list.
		if (newDatasetHandle == 0L) {
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		} else {
			newDataset = InternalDatasetImage.createInstance(
					newDatasetHandle, datasourceParam);
			InternalDatasets.add(datasourceParam.getDatasets(), newDataset);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(srcDataset);

		return newDataset;
	}

	/**
	 * <p>
	 * dehaze the images in srcDatasets one by one
	 * <p>
	 * 
	 * @param srcDatasets
	 *            an array containing those source DatasetImage having haze
	 * @param parameter
	 *            haze removal parameters, please see {@link ImageDehzParameter}
	 *            for details
	 * @param outputDirectory
	 *            output directory path
	 * @param parallelNum
	 *            threads num for multi threads haze removal
	 * @return
	 */
	public DatasetImage[] dehaze(DatasetImage[] srcDatasets, ImageDehzParameter parameter,
			String outputDirectory, int parallelNum) {
		// Delegates with a default ImageOutputOption.
		return dehaze(srcDatasets, parameter, outputDirectory, parallelNum, new ImageOutputOption());
	}

	/**
	 * <p>
	 * dehaze the images in srcDatasets one by one
	 * <p>
	 * 
	 * @param srcDatasets
	 *            an array containing those source DatasetImage having haze
	 * @param parameter
	 *            haze removal parameters, if null the default parameters are
	 *            used, please see {@link ImageDehzParameter} for details
	 * @param outputDirectory
	 *            output directory path
	 * @param parallelNum
	 *            threads num for multi threads haze removal
	 * @param outputOption
	 *            please see {@link com.torrerio.image.processing.ImageOutputOption}
	 *            for details
	 * @return
	 */
	public DatasetImage[] dehaze(DatasetImage[] srcDatasets, ImageDehzParameter parameter,
			String outputDirectory, int parallelNum, ImageOutputOption outputOption) {
		checkLicense();
		// A null or empty array, or any null element or element with handle 0, throws
		// NullPointerException naming the array or the index, for example srcDatasets[0].
		if (srcDatasets == null || srcDatasets.length == 0) {
			String msg = InternalResource
					.loadString("srcDatasets", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}
		for (int i = 0; i < srcDatasets.length; i++) {
			if (srcDatasets[i] == null
					|| InternalHandle.getHandle(srcDatasets[i]) == 0) {
				String msg = InternalResource.loadString("srcDatasets[" + i
						+ "]", "Global_ArgumentNull",
						"image_processing_resources");
				throw new java.lang.NullPointerException(msg);
			}
		}

		// Unlike the single-dataset overload, a null parameter is replaced by a default
		// ImageDehzParameter instead of being rejected.
		if (parameter == null) {
			parameter = new ImageDehzParameter();
		}
		
		long[] srcDatasetsHandles = new long[srcDatasets.length];
		for (int i = 0; i < srcDatasets.length; i++) {
			srcDatasetsHandles[i] = InternalHandle.getHandle(srcDatasets[i]);
		}
		
		int redBand = parameter.getRedBand();
		int greenBand = parameter.getGreenBand();
		int blueBand = parameter.getBlueBand();
		int radius = parameter.getRadius();
		int filterR = parameter.getFilterR();
		double transmissionLowLevel = parameter.getTransmissionLowLevel();
		double dehazingCoeff = parameter.getDehazingCoeff();

		if (outputDirectory == null) {
			String msg = InternalResource.loadString("outputDirectory",
					"Global_ArgumentNull", "image_processing_resources");
			throw new IllegalArgumentException(msg);
		}
		
		if (outputOption == null) {
			String msg = InternalResource
					.loadString("outputOption", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}

		// The directory is created only when missing. Because parallelNum is validated afterwards,
		// a call with parallelNum 0 can still create it before throwing.
		if (!VirtualFile.exists(outputDirectory)) {
			ImageOutputOption.createParentDirectory(outputDirectory);
		}

		if (parallelNum <= 0) {
			String msg = InternalResource.loadString("parallelNum",
					"MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(msg);
		}

		// error[0] is consulted only when no handles come back; 1024 is again passed as blockSize.
		String[] error = new String[1];
		long outputParamHandle = outputOption.createNativeHandle();
		m_selfEventHandle = ImageDehazingNative.jni_NewSelfEventHandle(this);
		long[] dehazingResultHandles = ImageDehazingNative.jni_ImageDehazeBatch(
				srcDatasetsHandles, redBand,
				greenBand, blueBand, radius, filterR, transmissionLowLevel, dehazingCoeff, outputDirectory,
				parallelNum, 1024, m_selfEventHandle, error, outputParamHandle);
		
		ImageOutputOption.disposeNative(outputParamHandle);

		if (m_selfEventHandle != 0L) {
			ImageDehazingNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0L;
		}


		// Handles arrive as pairs of datasource then dataset, so 4 handles give 2 results, with
		// result[1] built from entries 2 and 3. Each dataset is closed and registered with its
		// datasource before being returned, and a null or empty array with no error text returns
		// null.
		DatasetImage[] result = null;
		if (dehazingResultHandles != null && dehazingResultHandles.length > 0) {
			result = new DatasetImage[dehazingResultHandles.length / 2];
			for (int i = 0; i < result.length; i++) {
				long datasourceHandle = dehazingResultHandles[2 * i];
				long datasetHandle = dehazingResultHandles[2 * i + 1];
				Datasource datasource = InternalDatasource.createInstance(
						datasourceHandle, null);
				DatasetImage dataset = InternalDatasetImage
						.createInstance(datasetHandle, datasource);
				dataset.close();
				InternalDatasets.add(datasource.getDatasets(), dataset);
				result[i] = dataset;
			}
		} else if (error[0] != null && !error[0].isEmpty()) {
			throw new RuntimeException(error[0]);
		}

		InternalHandleDisposable.makeSureNativeObjectLive(srcDatasetsHandles);

		return result;
	}

}
