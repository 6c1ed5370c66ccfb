/*
 * Wraps native raster routines that stretch an image's value range, saturate it, and compose three
 * bands into a true-colour image. Each public operation validates its arguments, throwing with
 * localized messages, and turns the Java objects into native handles before calling the native
 * routine. Around that call it creates an event handle for this instance, through which progress
 * reaches steppedCallBack and then the registered listeners, and deletes the handle afterwards. A
 * non-zero returned handle is wrapped as a DatasetImage and added to its datasource's dataset
 * collection. File-path overloads first create an image-plugin datasource at the path, then
 * delegate to the datasource overload. Array overloads process many images in one native call.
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

public class ImageStretching
{

	/**
	 * Built once when the class loads, from the image-processing product list, and shared by every
	 * instance; checkLicense verifies it on demand.
	 */
	private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing
			.managerProducts(InternalToolkitImageProcessing
					.getImageProcessingProducts()));

	/**
	 * Throws unless the shared license verifies to zero, so a caller gets no partial work on an
	 * unlicensed install.
	 */
	private static void checkLicense()
	{
		int licenseValue;
		// The license object is static and shared across instances and threads, so verification is
		// serialized on it.
		synchronized (license)
		{
			licenseValue = license.verify();
		}
		// Any non-zero result is an error code, which is turned into a readable message before
		// being thrown as IllegalStateException.
		if (licenseValue != 0)
		{
			String message = License.getErrorMessage(licenseValue);
			throw new IllegalStateException(message);
		}
	}

	/**
	 * Native event handle tied to this instance; it is set just before a native call and reset to
	 * zero once that call returns.
	 */
	protected long m_selfEventHandle;
	/**
	 * Created lazily on the first add, so it stays null until a listener registers; transient, so
	 * it is not part of serialized state.
	 */
	private transient Vector listeners;

	/**
	 * A null listener is ignored, and a listener already present (by equals, through contains) is
	 * not added twice, so each one is notified once per event.
	 */
	public synchronized void addSteppedListener(SteppedListener listener)
	{
		if (listener == null)
		{
			return;
		}

		if (listeners == null)
		{
			listeners = new Vector();
		}

		if (!listeners.contains(listener))
		{
			listeners.add(listener);
		}
	}

	/**
	 * Removing a null or never-registered listener, or removing before any add, does nothing.
	 */
	public synchronized void removeSteppedListener(SteppedListener listener)
	{
		if ((listeners != null) && listeners.contains(listener))
		{
			listeners.remove(listener);
		}
	}

	/**
	 * All listeners receive the same event object, so a cancel flag set by one listener is seen by
	 * later listeners and by steppedCallBack.
	 */
	protected void fireStepped(SteppedEvent event)
	{
		if (listeners != null)
		{
			// Iterates over a clone so that a listener adding or removing listeners during
			// notification does not change the loop in progress.
			Vector listenerList = (Vector) listeners.clone();
			int count = listenerList.size();

			for (int i = 0; i < count; i++)
			{
				SteppedListener listener = (SteppedListener) listenerList.elementAt(i);
				listener.stepped(event);
			}
		}
	}

	/**
	 * Turns a native progress report into a SteppedEvent for the given instance; a null instance
	 * means nothing is fired and the cancel value is left untouched.
	 */
	static void steppedCallBack(ImageStretching stretching, int percent, long remainTime, String title, String message,
			long cancel)
	{
		if (stretching != null)
		{
			String sender = "ImageStretching";
			// cancel is a handle to a native boolean; its current value seeds the event so
			// listeners can see whether cancellation was already requested.
			boolean isCancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
			SteppedEvent event = new SteppedEvent(stretching, percent, remainTime, title, message, sender, isCancel);

			stretching.fireStepped(event);
			// Writes the event's cancel flag back after all listeners have run, which is how a
			// listener's request to cancel reaches the native routine.
			InternalToolkitImageProcessing.setHandleBooleanValue(cancel, event.getCancel());
		}
	}

	/**
	 * Checks arguments in a fixed order, so the first bad argument decides the message: source,
	 * target datasource, name, name availability, parameter, truncation bounds, output range,
	 * percents, then output option.
	 */
	@Deprecated
	public DatasetImage stretch(DatasetImage sourceDataset, ImageStretchingParameter parameter,
			Datasource targetDatasource, String targetDatasetName, ImageOutputOption outOption)
	{
		checkLicense();

		if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0)
		{
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",

					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0)
		{
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",

					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (null == targetDatasetName)
		{
			String message = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		// The name must also be accepted by the target's dataset collection, not just be non-null.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName))
		{
			String message = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (parameter == null)
		{
			String text = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(text);
		}
		// Equal bounds are rejected as well, e.g. min 5 and max 5 fails because the test is >=.
		if (parameter.getTruncationMin() >= parameter.getTruncationMax())
		{
			String text = InternalResource.loadString("parameter.getTruncationMin",
					"Global_IndexOutOfBounds",
					"image_processing_resources");
			throw new IllegalArgumentException(text);
		}
		if (parameter.getOutputRangeMin() >= parameter.getOutputRangeMax())
		{
			String text = InternalResource.loadString("parameter.getOutputRangeMin",
					"Global_IndexOutOfBounds",
					"image_processing_resources");
			throw new IllegalArgumentException(text);
		}
		// The percent bounds matter only in percent mode; both ends are inclusive, so 0 and 100
		// pass while 100.5 or -1 fail.
		if (parameter.isStretchByPercent())
		{
			if (parameter.getMinPercent() < 0 || parameter.getMinPercent() > 100)
			{
				String text = InternalResource.loadString("parameter.getMinPercent",
						"Global_IndexOutOfBounds",
						"image_processing_resources");
				throw new IllegalArgumentException(text);
			}
			if (parameter.getMaxPercent() < 0 || parameter.getMaxPercent() > 100)
			{
				String text = InternalResource.loadString("parameter.getMaxPercent",
						"Global_IndexOutOfBounds",
						"image_processing_resources");
				throw new IllegalArgumentException(text);
			}
		}

		if (outOption == null)
		{
			String text = InternalResource.loadString("outOption",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(text);
		}

		long outOptionHandle = 0;
		if (outOption != null)
		{
			outOptionHandle = outOption.createNativeHandle();
		}
		long inputDatasetHandle = InternalHandle.getHandle(sourceDataset);
		long outputDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		long parameterHandle = InternalHandle.getHandle(parameter);
		// One-element array used as an out parameter; the native call may place its error text in
		// slot 0.
		String[] err = new String[1];
		// The event handle must exist before the native call so progress and cancellation can flow
		// through steppedCallBack during it.
		m_selfEventHandle = ImageStretchingNative.jni_NewSelfEventHandle(this);
		long datasetImageHandle = ImageStretchingNative.jni_StretchImage(inputDatasetHandle, outputDatasourceHandle,
				targetDatasetName,
				parameterHandle, outOptionHandle, m_selfEventHandle, err);
		if (m_selfEventHandle != 0)
		{
			ImageStretchingNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		DatasetImage output = null;
		// The result is bound to the caller's target datasource and registered in its dataset
		// collection, so it can be found there afterwards.
		if (datasetImageHandle != 0)
		{
			output = InternalDatasetImage.createInstance(datasetImageHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), output);
		}
		else
		{
			// A zero handle with no error text is not an exception; the method then returns null.
			if (err[0] != null && !err[0].isEmpty())
			{
				throw new RuntimeException(err[0]);
			}
		}
		return output;
	}

	/**
	 * Resolves the path through the option and creates its parent directory, refuses an existing
	 * file, then builds an image-plugin datasource at that path to hold the result.
	 */
	public DatasetImage stretch(DatasetImage sourceDataset, ImageStretchingParameter parameter, String outputFilePath,
			ImageOutputOption outOption)
	{
		checkLicense();
		if (outOption == null)
		{
			String text = InternalResource.loadString("outOption",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(text);

		}
		// The option is read here, which is why it is checked for null first and not left to the
		// delegate.
		outputFilePath = outOption.resolveFilePath(outputFilePath);
		ImageOutputOption.createParentDirectory(outputFilePath);
		File file = new java.io.File(outputFilePath);

		if (VirtualFile.exists(outputFilePath))
		{
			String text = InternalResource.loadString("outputFilePath",
					"FileAleadyExists",
					"image_processing_resources");
			throw new IllegalArgumentException(text);
		}

		String name = file.getName();
		// The dataset is named after the file without its last extension, e.g. "out/scene.v2.tif"
		// gives "scene.v2"; a file name with no dot makes lastIndexOf return -1 and substring
		// throw StringIndexOutOfBoundsException.
		String targetDatasetName = name.substring(0, name.lastIndexOf("."));

		DatasourceConnectionInfo datasourceConnectionInfo = new DatasourceConnectionInfo();
		datasourceConnectionInfo.setServer(outputFilePath);
		datasourceConnectionInfo.setEngineType(EngineType.IMAGEPLUGINS);

		Datasource targetDatasource = new Datasource(EngineType.IMAGEPLUGINS);
		// create returns false for a path it cannot use, and that is reported as an invalid path.
		boolean created = targetDatasource.create(datasourceConnectionInfo);
		if (!created)
		{
			String message = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		// The source dataset and the parameter are first validated in the delegate, so by then the
		// datasource at the path has already been created.
		return stretch(sourceDataset, parameter, targetDatasource, targetDatasetName, outOption);
	}

	public DatasetImage stretch(DatasetImage sourceDataset, ImageStretchingParameter parameter, String outputFilePath)
	{
		// Uses a freshly constructed ImageOutputOption as the default options.
		return stretch(sourceDataset, parameter, outputFilePath, new ImageOutputOption());
	}

	public DatasetImage[] stretch(DatasetImage datasetImages[], ImageStretchingParameter parameter,
			String outputDirectory, int parallelNumber, ImageOutputOption outOption)
	{
		// Defaults the parallel strategy to BLOCK.
		return stretch(datasetImages, parameter, outputDirectory, parallelNumber, ParallelStrategy.BLOCK, outOption);
	}

	/**
	 * Stretches every image in one native call, writing the results under outputDirectory and
	 * running the work with parallelNumber as the degree of parallelism.
	 */
	public DatasetImage[] stretch(DatasetImage datasetImages[],
			ImageStretchingParameter parameter,
			String outputDirectory,
			int parallelNumber,
			ParallelStrategy parallelStrategy,
			ImageOutputOption outOption)
	{
		checkLicense();
		if (datasetImages == null || datasetImages.length == 0)
		{
			String message = InternalResource.loadString("datasetImages",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < datasetImages.length; i++)
		{
			// Each element is checked on its own, and the failing index goes into the message,
			// e.g. "datasetImages[2]".
			if (datasetImages[i] == null || InternalHandle.getHandle(datasetImages[i]) == 0)
			{
				String message = InternalResource.loadString("datasetImages[" + i + "]",
						"Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(message);
			}
		}
		// Zero or negative parallelism is rejected; 1 is the smallest accepted value.
		if (parallelNumber <= 0)
		{
			String message = InternalResource.loadString("parallelNumber",
					"MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		if (parameter == null)
		{
			String text = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(text);
		}
		// Same parameter rules as the single-image stretch: strict min < max for truncation and
		// output range, and inclusive 0 to 100 percents in percent mode.
		if (parameter.getTruncationMin() >= parameter.getTruncationMax())
		{
			String text = InternalResource.loadString("parameter.getTruncationMin",
					"Global_IndexOutOfBounds",
					"image_processing_resources");
			throw new IllegalArgumentException(text);
		}
		if (parameter.getOutputRangeMin() >= parameter.getOutputRangeMax())
		{
			String text = InternalResource.loadString("parameter.getOutputRangeMin",
					"Global_IndexOutOfBounds",
					"image_processing_resources");
			throw new IllegalArgumentException(text);
		}
		if (parameter.isStretchByPercent())
		{
			if (parameter.getMinPercent() < 0 || parameter.getMinPercent() > 100)
			{
				String text = InternalResource.loadString("parameter.getMinPercent",
						"Global_IndexOutOfBounds",
						"image_processing_resources");
				throw new IllegalArgumentException(text);
			}
			if (parameter.getMaxPercent() < 0 || parameter.getMaxPercent() > 100)
			{
				String text = InternalResource.loadString("parameter.getMaxPercent",
						"Global_IndexOutOfBounds",
						"image_processing_resources");
				throw new IllegalArgumentException(text);
			}
		}

		if (outOption == null)
		{
			String text = InternalResource.loadString("outOption",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(text);
		}

		long outOptionHandle = 0;
		if (outOption != null)
		{
			ImageOutputOption.createParentDirectory(outputDirectory);
			outOptionHandle = outOption.createNativeHandle();
		}
		long[] inputDatasetsHandles = new long[datasetImages.length];
		long parameterHandle = InternalHandle.getHandle(parameter);
		for (int i = 0; i < datasetImages.length; i++)
		{
			// Handles are taken in array order, and the results come back in that order of pairs.
			inputDatasetsHandles[i] = InternalHandle.getHandle(datasetImages[i]);
		}

		int parallelStrategyValue;
		// A null strategy falls back to BLOCK instead of failing.
		if (parallelStrategy != null)
		{
			parallelStrategyValue = parallelStrategy.getValue();
		}
		else
		{
			parallelStrategyValue = ParallelStrategy.BLOCK.getValue();
		}

		long[] datasetImageHandles = null;

		String[] err = new String[1];
		m_selfEventHandle = ImageStretchingNative.jni_NewSelfEventHandle(this);
		datasetImageHandles = ImageStretchingNative.jni_StretchImages(inputDatasetsHandles, parameterHandle,
				outputDirectory, parallelNumber, parallelStrategyValue, outOptionHandle, m_selfEventHandle,
				err);
		if (m_selfEventHandle != 0)
		{
			ImageStretchingNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}

		DatasetImage[] output = null;
		// Results are read as pairs, so the image count is half the array length: 6 handles [src0,
		// ds0, src1, ds1, src2, ds2] give 3 images, and an odd length such as 5 gives 2 because
		// integer division drops the last handle.
		if (datasetImageHandles != null && datasetImageHandles.length > 0)
		{
			// The native result holds a datasource handle and a dataset handle per output image
			output = new DatasetImage[datasetImageHandles.length / 2];
			for (int i = 0; i < output.length; i++)
			{
				long outputSourceHandle = datasetImageHandles[i * 2];
				long outputDatasetHandle = datasetImageHandles[i * 2 + 1];
				// Each output datasource is wrapped from its native handle with null as the second
				// argument, and each dataset is registered in that datasource and not in any
				// caller-supplied one.
				Datasource datasource = InternalDatasource.createInstance(outputSourceHandle, null);
				DatasetImage dataset = InternalDatasetImage.createInstance(outputDatasetHandle, datasource);
				InternalDatasets.add(datasource.getDatasets(), dataset);
				output[i] = dataset;
			}
		}
		else
		{
			if (err[0] != null && !err[0].isEmpty())
			{
				throw new RuntimeException(err[0]);
			}
		}
		// Referencing the input array after the native call keeps those DatasetImage objects
		// reachable until the call has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);
		return output;
	}

	public DatasetImage[] stretch(DatasetImage datasetImages[], ImageStretchingParameter parameter,
			String outputDirectory, int parallelNumber)
	{
		// Uses a fresh default output option and, through the next overload, the BLOCK strategy.
		return this.stretch(datasetImages, parameter, outputDirectory, parallelNumber, new ImageOutputOption());
	}

	/**
	 * Unlike stretch, the parameter is not passed as a handle; its pixel format value, no-data
	 * value and increment are sent as separate scalars.
	 */
	@Deprecated
	public DatasetImage saturate(DatasetImage sourceDataset, ImageSaturateParameter parameter,
			Datasource targetDatasource, String targetDatasetName, ImageOutputOption outOption)
	{
		checkLicense();
		// Only null or zero-handle arguments and the availability of the name are checked; the
		// parameter's values are passed through unvalidated.
		if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0)
		{
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0)
		{
			String message = InternalResource.loadString("targetDatasource",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (targetDatasetName == null)
		{
			String message = InternalResource.loadString("targetDatasetName",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName))
		{
			String message = InternalResource.loadString("targetDatasetName",
					"GlobalDatasetNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		if (parameter == null)
		{
			String message = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (outOption == null)
		{
			String text = InternalResource.loadString("outOption",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(text);
		}

		long outOptionHandle = 0;
		if (outOption != null)
		{
			outOptionHandle = outOption.createNativeHandle();
		}
		long inputDatasetHandle = InternalHandle.getHandle(sourceDataset);
		long outputDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		String[] err = new String[1];
		m_selfEventHandle = ImageStretchingNative.jni_NewSelfEventHandle(this);
		long datasetImageHandle = ImageStretchingNative.jni_Saturate(inputDatasetHandle, outputDatasourceHandle,
				targetDatasetName,
				parameter.getPixelFormat().value(), parameter.getNoDataValue(), parameter.getIncrement(),
				outOptionHandle, m_selfEventHandle, err);
		if (m_selfEventHandle != 0)
		{
			ImageStretchingNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		DatasetImage output = null;
		// As in stretch, a zero handle with empty error text makes the method return null.
		if (datasetImageHandle != 0)
		{
			output = InternalDatasetImage.createInstance(datasetImageHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), output);
		}
		else
		{
			if (err[0] != null && !err[0].isEmpty())
			{
				throw new RuntimeException(err[0]);
			}
		}
		return output;
	}

	/**
	 * Creates an image-plugin datasource at the path and names the dataset after the file without
	 * its extension; the path is used as given, without being resolved or having a parent
	 * directory created.
	 */
	public DatasetImage saturate(DatasetImage sourceDataset, ImageSaturateParameter parameter, String outputFilePath,
			ImageOutputOption outOption)
	{
		checkLicense();
		// A null path fails here with the NullPointerException that File's constructor throws.
		File file = new File(outputFilePath);

		if (VirtualFile.exists(outputFilePath))
		{
			String text = InternalResource.loadString("outputFilePath",
					"FileAleadyExists",
					"image_processing_resources");
			throw new IllegalArgumentException(text);
		}

		String name = file.getName();
		// A file name without a dot makes substring throw, as in the stretch file overload.
		String targetDatasetName = name.substring(0, name.lastIndexOf("."));

		DatasourceConnectionInfo datasourceConnectionInfo = new DatasourceConnectionInfo();
		datasourceConnectionInfo.setServer(outputFilePath);
		datasourceConnectionInfo.setEngineType(EngineType.IMAGEPLUGINS);

		Datasource targetDatasource = new Datasource(EngineType.IMAGEPLUGINS);
		boolean created = targetDatasource.create(datasourceConnectionInfo);
		if (!created)
		{
			String message = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		// The output option is only checked for null in the delegate, after the datasource file
		// has been created.
		return saturate(sourceDataset, parameter, targetDatasource, targetDatasetName, outOption);
	}

	public DatasetImage saturate(DatasetImage sourceDataset, ImageSaturateParameter parameter, String outputFilePath)
	{
		// Uses a freshly constructed ImageOutputOption as the default options.
		return saturate(sourceDataset, parameter, outputFilePath, new ImageOutputOption());
	}

	/**
	 * Composes three bands of one image into a new image file; band indices are zero-based, so
	 * with 3 bands only 0, 1 and 2 are accepted and 3 is rejected.
	 */
	public DatasetImage bandComposite(DatasetImage sourceDataset, int redBand, int greenBand, int blueBand,
			String outputFilePath, ImageOutputOption outOption)
	{
		checkLicense();
		if (sourceDataset == null || InternalHandle.getHandle(sourceDataset) == 0)
		{
			String message = InternalResource.loadString("sourceDataset",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		int bandCount = sourceDataset.getBandCount();
		if ((0 > redBand || redBand >= bandCount)
				|| (0 > greenBand || greenBand >= bandCount)
				|| (0 > blueBand || blueBand >= bandCount))
		{
			String message = InternalResource.loadString("bandCount", "Global_IndexOutOfBounds",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// The source must come from an image-plugin datasource; any other engine type is rejected
		// before any output file is touched.
		if (sourceDataset.getDatasource().getConnectionInfo().getEngineType() != EngineType.IMAGEPLUGINS)
		{
			String message = InternalResource.loadString("enginetype", "Global_ArgumentTypeInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		if (outOption == null)
		{
			String text = InternalResource.loadString("outOption",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(text);
		}

		outputFilePath = outOption.resolveFilePath(outputFilePath);
		ImageOutputOption.createParentDirectory(outputFilePath);
		File file = new java.io.File(outputFilePath);

		// The existence check runs after resolveFilePath, so it tests the resolved path and not
		// the one that was passed in.
		if (VirtualFile.exists(outputFilePath))
		{
			String text = InternalResource.loadString("outputFilePath",
					"FileAleadyExists",
					"image_processing_resources");
			throw new IllegalArgumentException(text);
		}
		String name = file.getName();
		String targetDatasetName = name.substring(0, name.lastIndexOf("."));

		DatasourceConnectionInfo datasourceConnectionInfo = new DatasourceConnectionInfo();
		datasourceConnectionInfo.setServer(outputFilePath);
		datasourceConnectionInfo.setEngineType(EngineType.IMAGEPLUGINS);

		Datasource targetDatasource = new Datasource(EngineType.IMAGEPLUGINS);
		boolean created = targetDatasource.create(datasourceConnectionInfo);
		if (!created)
		{
			String message = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		outOption.applyExtendAttribute(datasourceConnectionInfo);
		DatasetImage outputDatasetImage = null;

		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);
		long sourcedatasetImageHandle = InternalHandle.getHandle(sourceDataset);

		// This option handle is created and then disposed right after the native call, before the
		// result is examined, so it does not outlive the call.
		long outputOptionHandle = outOption.createNativeHandle();

		String[] err = new String[1];
		m_selfEventHandle = ImageStretchingNative.jni_NewSelfEventHandle(this);
		long datasetImageHandle = ImageStretchingNative.jni_BandComposite(sourcedatasetImageHandle, redBand,
				greenBand, blueBand, targetDatasetName,
				targetDatasourceHandle, outputOptionHandle, m_selfEventHandle, err);
		ImageOutputOption.disposeNative(outputOptionHandle);

		if (m_selfEventHandle != 0)
		{
			ImageStretchingNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		// The composed image belongs to the datasource created above and is registered in its
		// dataset collection.
		if (datasetImageHandle != 0)
		{
			outputDatasetImage = InternalDatasetImage.createInstance(datasetImageHandle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), outputDatasetImage);
		}
		else
		{
			if (err[0] != null && !err[0].isEmpty())
			{
				throw new RuntimeException(err[0]);
			}
		}
		// Keeps the source dataset reachable until after the native call and the result wrapping.
		InternalHandleDisposable.makeSureNativeObjectLive(sourceDataset);
		return outputDatasetImage;
	}

	public DatasetImage bandComposite(DatasetImage sourceDataset, int redBand, int greenBand, int blueBand,
			String outputFilePath)
	{
		return bandComposite(sourceDataset, redBand, greenBand, blueBand, outputFilePath, new ImageOutputOption());
	}

	/**
	 * Builds a ComposeTrueColorParameter from the three band indices, using setters that chain,
	 * and runs the batch with the BLOCK strategy.
	 */
	public DatasetImage[] bandComposite(DatasetImage datasetImages[], int redBand, int greenBand, int blueBand,
			String outputDirectory, int parallelNumber, ImageOutputOption outputOption)
	{
		ComposeTrueColorParameter parameter = new ComposeTrueColorParameter();
		parameter.setBlueBand(blueBand).setGreenBand(greenBand).setRedBand(redBand);
		return bandComposite(datasetImages, parameter, outputDirectory, parallelNumber, ParallelStrategy.BLOCK,
				outputOption);
	}

	public DatasetImage[] bandComposite(DatasetImage datasetImages[], int redBand, int greenBand, int blueBand,
			String outputDirectory, int parallelNumber)
	{
		// Uses a fresh default output option.
		return bandComposite(datasetImages, redBand, greenBand, blueBand, outputDirectory, parallelNumber,
				new ImageOutputOption());
	}

	/**
	 * Composes bands for many images in one native call; the band indices in parameter are checked
	 * against each image's band count, so every image must have enough bands.
	 */
	public DatasetImage[] bandComposite(DatasetImage datasetImages[],
			ComposeTrueColorParameter parameter,
			String outputDirectory,
			int parallelNumber,
			ParallelStrategy parallelStrategy,
			ImageOutputOption outputOption)
	{
		if (datasetImages == null || datasetImages.length == 0)
		{
			String message = InternalResource.loadString("datasetImages",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < datasetImages.length; i++)
		{
			if (datasetImages[i] == null || InternalHandle.getHandle(datasetImages[i]) == 0)
			{
				String message = InternalResource.loadString("datasetImages[" + i + "]",
						"Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		if (parameter == null)
		{
			String text = InternalResource.loadString("parameter",
					"Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(text);
		}

		for (int i = 0; i < datasetImages.length; i++)
		{
			int bandCount = datasetImages[i].getBandCount();
			if ((0 > parameter.getRedBand() || parameter.getRedBand() >= bandCount)
					|| (0 > parameter.getGreenBand() || parameter.getGreenBand() >= bandCount)
					|| (0 > parameter.getBlueBand() || parameter.getBlueBand() >= bandCount))
			{
				// The index of the first image that fails goes into the message, e.g.
				// "bandCount[1]".
				String message = InternalResource.loadString("bandCount[" + i + "]", "Global_IndexOutOfBounds",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		if (parallelNumber <= 0)
		{
			String message = InternalResource.loadString("parallelNumber",
					"MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// A negative percent is allowed only in adaptive mode: -1 with adaptive off fails, while
		// -1 with adaptive on passes.
		if (parameter.getPercent() < 0 && !parameter.isAdaptivePercent())
		{
			String message = InternalResource.loadString("percent & isAdaptivePercent",
					"String_PercentInvalidAdaptivePercentMustBeTrue",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// The clip limit must be positive only when contrast enhancement is on; with it off, any
		// value passes.
		if (parameter.isEnhanceContrast() && parameter.getClipLimit() <= 0)
		{
			String message = InternalResource.loadString("clipLimit",
					"MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		long outOptionHandle = 0;
		// A null output option is accepted here: the option handle stays 0 and no directory is
		// created.
		if (outputOption != null)
		{
			ImageOutputOption.createParentDirectory(outputDirectory);
			outOptionHandle = outputOption.createNativeHandle();
		}

		long[] inputDatasetsHandles = new long[datasetImages.length];
		for (int i = 0; i < datasetImages.length; i++)
		{
			inputDatasetsHandles[i] = InternalHandle.getHandle(datasetImages[i]);
		}

		int parallelStrategyValue;
		if (parallelStrategy != null)
		{
			parallelStrategyValue = parallelStrategy.getValue();
		}
		else
		{
			parallelStrategyValue = ParallelStrategy.BLOCK.getValue();
		}

		long[] datasetImageHandles = null;
		String[] err = new String[1];
		// Unlike the other operations, the parameter gets its own native handle, and a zero handle
		// is treated as a failure before any native work starts.
		long parameterHandle = parameter.createNativeHandle();
		if (parameterHandle == 0)
		{
			String text = InternalResource.loadString("parameter",
					"String_FailedComposeTrueColorParameterHandle",
					"image_processing_resources");
			throw new RuntimeException(text);
		}

		m_selfEventHandle = ImageStretchingNative.jni_NewSelfEventHandle(this);
		datasetImageHandles = ImageStretchingNative.jni_BandComposites(inputDatasetsHandles, outputDirectory,
				parallelNumber,
				outOptionHandle, m_selfEventHandle, parameterHandle, parallelStrategyValue, err);

		// The parameter handle is deleted right after the call, whatever its outcome, so it does
		// not outlive this method.
		ComposeTrueColorParameterNative.jni_Delete(parameterHandle);
		if (m_selfEventHandle != 0)
		{
			ImageStretchingNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}

		DatasetImage[] output = null;
		// Decoded in the same pairs as the stretch batch: datasource handle, then dataset handle,
		// for each output image.
		if (datasetImageHandles != null && datasetImageHandles.length > 0)
		{
			// The native result holds a datasource handle and a dataset handle per output image
			output = new DatasetImage[datasetImageHandles.length / 2];
			for (int i = 0; i < output.length; i++)
			{
				long outputSourceHandle = datasetImageHandles[i * 2];
				long outputDatasetHandle = datasetImageHandles[i * 2 + 1];
				Datasource datasource = InternalDatasource.createInstance(outputSourceHandle, null);
				DatasetImage dataset = InternalDatasetImage.createInstance(outputDatasetHandle, datasource);
				InternalDatasets.add(datasource.getDatasets(), dataset);
				output[i] = dataset;
			}
		}
		else
		{
			if (err[0] != null && !err[0].isEmpty())
			{
				throw new RuntimeException(err[0]);
			}
		}
		// Keeps the input images reachable until the native call and the result wrapping are done.
		InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);
		return output;
	}
}
