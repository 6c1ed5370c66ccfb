/*
 * Removes clouds from a batch of image datasets. It checks the class-wide license, validates the
 * Java arguments, turns them into native handles and makes one call to ImageCloudRemovalNative.
 * While that call runs, the instance holds a self event handle so progress can reach
 * steppedCallBack. That callback wraps it in a SteppedEvent, fans it out through fireStepped and
 * writes any cancel request back. Afterwards the output-option and event handles are released, and
 * the returned handle pairs are wrapped as DatasetImage objects.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class ImageCloudRemoval {

	/**
	 * Built once when the class is initialized and shared by every instance; checkLicense locks on
	 * it while verifying.
	 */
	private static License license = InternalToolkitImageProcessing
			.verifyLicense(InternalToolkitImageProcessing
					.managerProducts(InternalToolkitImageProcessing
							.getImageProcessingProducts()));

	/**
	 * Created by the first addSteppedListener and null until then, which fireStepped treats as
	 * having no listeners.
	 */
	private transient Vector listeners;
	/**
	 * Nonzero only while cloudRemove runs: it is set just before the native call and reset to 0
	 * once the handle is deleted.
	 */
	protected long m_selfEventHandle;

	/**
	 * Any nonzero code from verify throws an IllegalStateException carrying the license error
	 * text, so no argument checks or native work happen without a valid license.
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
	 * Null listeners are ignored and a listener already present is not added again, so each is
	 * notified once per event.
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

	public synchronized void removeSteppedListener(SteppedListener listener) {
		if (listeners != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * Walks a clone so a listener that adds or removes listeners inside stepped does not change
	 * the list being iterated.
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
	 * The event starts with the cancel flag currently stored behind cancelHandle; after every
	 * listener has run, the value event.getCancel() holds is written back through the same handle.
	 * A null processing does nothing and leaves the flag untouched.
	 */
	static void steppedCallBack(ImageCloudRemoval processing, int percent,
			long remainTime, String message1, String message2,
			long cancelHandle) {
		if (processing != null) {
			String caller = "ImageCloudRemoval";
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
	 * batch cloud removal for those datasets in srcDatasets
	 * </p>
	 * 
	 * @param srcDatasets
	 *            source DatasetImage having cloud
	 * @param refDatasets
	 *            the corresponding referenced DatasetImage having no cloud
	 * @param maskVector
	 *            cloud being masked vector result
	 * @param colorBalance
	 *            color balance method
	 * @param bufferRadius
	 * @param outputDirectory
	 * @param parallelNum
	 *            threads num for multi threads cloud removal
	 * @param parallelStrategy
	 *            please see {@link com.torrerio.image.processing.ParallelStrategy}
	 *            for details
	 * @param outputOption
	 *            if null, use the default settings, please see {@link com.torrerio.image.processing.ImageOutputOption}
	 *            for details
	 * @return cloud removal result dataset
	 */
	public DatasetImage[] cloudRemove(DatasetImage[] srcDatasets,
			DatasetImage[] refDatasets, DatasetVector maskVector,
			ImageCloudRemovalColorBalanceMethod colorBalance,
			double bufferRadius, String outputDirectory, int parallelNum,
			ParallelStrategy parallelStrategy, ImageOutputOption outputOption) {
		checkLicense();
		if (srcDatasets == null || srcDatasets.length == 0) {
			String msg = InternalResource
					.loadString("srcDatasets", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}
		// A null element, or one whose handle is 0, throws NullPointerException with a message
		// naming its index, for example srcDatasets[2].
		for (int i = 0; i < srcDatasets.length; i++) {
			if (srcDatasets[i] == null
					|| InternalHandle.getHandle(srcDatasets[i]) == 0) {
				String msg = InternalResource.loadString("srcDatasets[" + i
						+ "]", "Global_ArgumentNull",
						"image_processing_resources");
				throw new java.lang.NullPointerException(msg);
			}
		}
		long[] srcDatasetsHandles = new long[srcDatasets.length];
		for (int i = 0; i < srcDatasets.length; i++) {
			srcDatasetsHandles[i] = InternalHandle.getHandle(srcDatasets[i]);
		}

		if (refDatasets == null || refDatasets.length == 0) {
			String msg = InternalResource
					.loadString("refDatasets", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}
		for (int i = 0; i < refDatasets.length; i++) {
			if (refDatasets[i] == null
					|| InternalHandle.getHandle(refDatasets[i]) == 0) {
				String msg = InternalResource.loadString("refDatasets[" + i
						+ "]", "Global_ArgumentNull",
						"image_processing_resources");
				throw new java.lang.NullPointerException(msg);
			}
		}

		long[] refImagesHandles = new long[refDatasets.length];
		for (int i = 0; i < refDatasets.length; i++) {
			refImagesHandles[i] = InternalHandle.getHandle(refDatasets[i]);
		}

		if (maskVector == null) {
			String msg = InternalResource
					.loadString("maskVector", "Global_ArgumentNull",
							"image_processing_resources");
			throw new java.lang.NullPointerException(msg);
		}

		long cloudMaskHandle = InternalHandle.getHandle(maskVector);

		// Zero is accepted as a buffer radius; only negative values are rejected, while
		// parallelNum must be at least 1.
		if (bufferRadius < 0) {
			String msg = InternalResource.loadString("bufferRadius",
					"MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(msg);
		}

		if (parallelNum <= 0) {
			String msg = InternalResource.loadString("parallelNum",
					"MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(msg);
		}

		// A null strategy falls back to BLOCK and a null color balance to NONE, whose code is 0.
		int parallelStrategyValue = ParallelStrategy.BLOCK.getValue();
		if (parallelStrategy != null) {
			parallelStrategyValue = parallelStrategy.getValue();
		}

		int colorBalanceMethodValue = ImageCloudRemovalColorBalanceMethod.NONE
				.getValue();
		if (colorBalance != null) {
			colorBalanceMethodValue = colorBalance.getValue();
		}

		// With no output option the handle stays 0 and the parent of outputDirectory is not
		// created here; disposeNative is still called on that handle after the run.
		long outputParamHandle = 0L;
		if (outputOption != null) {
			ImageOutputOption.createParentDirectory(outputDirectory);
			outputParamHandle = outputOption.createNativeHandle();
		}

		// One-slot array read back after the native call; a non-empty error[0] becomes a
		// RuntimeException only when no result handles came back.
		String[] error = new String[1];
		m_selfEventHandle = ImageCloudRemovalNative.jni_NewSelfEventHandle(this);

		long[] cloudRemovalResultHandles = ImageCloudRemovalNative.jni_CloudRemove(
				srcDatasetsHandles, refImagesHandles, cloudMaskHandle,
				colorBalanceMethodValue, bufferRadius, outputDirectory,
				parallelNum, parallelStrategyValue, outputParamHandle,
				m_selfEventHandle, error);

		ImageOutputOption.disposeNative(outputParamHandle);

		if (m_selfEventHandle != 0L) {
			ImageCloudRemovalNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0L;
		}

		// Results arrive as flat pairs of datasource handle then dataset handle, so 6 handles give
		// 3 datasets, with result[1] built from entries 2 and 3. Each dataset is closed and
		// registered in its datasource's dataset list before being returned.
		DatasetImage[] result = null;
		if (cloudRemovalResultHandles != null
				&& cloudRemovalResultHandles.length > 0) {
			result = new DatasetImage[cloudRemovalResultHandles.length / 2];
			for (int i = 0; i < result.length; i++) {
				long datasourceHandle = cloudRemovalResultHandles[2 * i];
				long datasetHandle = cloudRemovalResultHandles[2 * i + 1];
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
		InternalHandleDisposable.makeSureNativeObjectLive(refImagesHandles);
		InternalHandleDisposable.makeSureNativeObjectLive(cloudMaskHandle);

		// A null or empty handle array with no error text returns null instead of throwing.
		return result;
	}

}
