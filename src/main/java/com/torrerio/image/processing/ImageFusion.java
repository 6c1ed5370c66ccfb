/*
 * Fuses multispectral and panchromatic DatasetImages through native code, either one pair into a
 * single output file or many pairs into an output directory. Each call checks the shared license,
 * validates its inputs, creates native handles for the output option and for this instance's event
 * channel, runs the native fusion and frees those handles. The returned native handles are wrapped
 * as DatasetImages and registered in their datasource's dataset collection. Progress comes back
 * through steppedCallBack, which notifies the registered SteppedListeners and writes their cancel
 * choice back to the native flag. The array and map overloads all end in fuseImages.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class ImageFusion {
	/**
	 * Created on the first added listener and null until then, which removeSteppedListener and
	 * fireStepped treat as having no listeners.
	 */
	private transient Vector steppedListeners;
	
	/**
	 * Zero except during a native fuse call: it is set just before jni_Fuse or jni_Fuses and is
	 * deleted and reset to zero right after the call returns.
	 */
	protected long m_selfEventHandle;
	/**
	 * Verified once when the class loads and shared by all instances; checkLicense verifies it
	 * again on each fusing call.
	 */
	private static License license;
	static {
		license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));
	}

	/**
	 * Throws IllegalStateException with the license's error text when verify returns any nonzero
	 * code; every method that reaches native code runs it before the native work.
	 */
	private static void checkLicense() {
		int errorCode = -1;
		// Locking the shared static License makes verify calls from different instances and
		// threads run one at a time.
		synchronized (license) {
			errorCode = license.verify();
		}

		if (errorCode != 0) {
			String errorMessage = License.getErrorMessage(errorCode);
			throw new IllegalStateException(errorMessage);
		}
	}
	/**
	 * Ignores null and listeners already present, so each listener gets each event at most once;
	 * being synchronized makes the lazy creation and the contains-then-add pair atomic.
	 */
	public synchronized void addSteppedListener(SteppedListener listener)
	{
		if (listener == null)
		{
			return;
		}

		if (steppedListeners == null)
		{
			steppedListeners = new Vector();
		}
		if (!steppedListeners.contains(listener))
		{
			steppedListeners.add(listener);
		}
	}
	/**
	 * Removing a listener that was never added, or removing before any listener exists, does
	 * nothing.
	 */
	public synchronized void removeSteppedListener(SteppedListener listener)
	{
		if (steppedListeners == null)
		{
			return;
		}

		if (steppedListeners.contains(listener))
		{
			steppedListeners.remove(listener);
		}
	}
	protected void fireStepped(SteppedEvent e)
	{
		if (steppedListeners == null)
		{
			return;
		}

		// A snapshot is iterated, so a listener that adds or removes listeners during stepped does
		// not change this loop; listeners are called in the order they were added.
		Vector listeners = (Vector) steppedListeners.clone();
		int count = listeners.size();
		for (int i = 0; i < count; i++)
		{
			((SteppedListener)listeners.elementAt(i)).stepped(e);
		}
	}

	/**
	 * Turns one progress report into a SteppedEvent whose cancel flag is read from the cancel
	 * handle. Listeners may change that flag, and the event's final value is written back to the
	 * same handle, which is how a cancel request travels back. A null instance makes it do
	 * nothing.
	 */
	@SuppressWarnings({"unused", "unchecked"})
	static void steppedCallBack(ImageFusion imagefusion,int percent,long time,String message,String addition,long cancel)
	{
		if (imagefusion != null)
		{
			String className = "ImageFusion";
			boolean isCancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);

			SteppedEvent e = new SteppedEvent(imagefusion, percent, time, message, addition,className,isCancel);
			
			imagefusion.fireStepped(e);

			InternalToolkitImageProcessing.setHandleBooleanValue(cancel,e.getCancel());
		}
	}  
	
	/**
	 * Uses default output options and passes outputDirectory on as the output file name of the
	 * seven-argument overload, which resolves it into the final file path.
	 */
	public DatasetImage fuse(DatasetImage muxDatasetImage,
			DatasetImage panDatasetImage, FusionMethod fuseMethod,
			ResampleMethod method, String outputDirectory,
			int parallelNumber) {
        
		return fuse(muxDatasetImage,panDatasetImage,fuseMethod,method,outputDirectory,new ImageOutputOption(),parallelNumber);
	}

	/**
	 * Default output options and a parallel number of 1.
	 */
	public DatasetImage fuse(DatasetImage muxDatasetImage,
			DatasetImage panDatasetImage, FusionMethod fuseMethod,
			ResampleMethod method, String outputFileName) {
		return fuse(muxDatasetImage,panDatasetImage,fuseMethod,method,outputFileName,new ImageOutputOption(),1);
	}

	/**
	 * Fuses one pair into a new IMAGEPLUGINS datasource at the resolved output path, always with a
	 * sharpening coefficient of 1.0. Both inputs must be non-null, have live handles and belong to
	 * IMAGEPLUGINS datasources, and the output file must not already exist.
	 */
	public DatasetImage fuse(DatasetImage muxDatasetImage,
			DatasetImage panDatasetImage, FusionMethod fuseMethod,
			ResampleMethod method, String outputFileName,ImageOutputOption outOption,
			int parallelNumber) {
		checkLicense();
		
		if (muxDatasetImage == null || InternalHandle.getHandle(muxDatasetImage) == 0) {
			String message = InternalResource.loadString("muxDatasetImage", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		if (panDatasetImage == null || InternalHandle.getHandle(panDatasetImage) == 0) {
			String message = InternalResource.loadString("panDatasetImage", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		Datasource muxDatasource = muxDatasetImage.getDatasource();
		Datasource panDatasource = panDatasetImage.getDatasource();
		EngineType panEngineType = panDatasource.getConnectionInfo().getEngineType();
		EngineType muxEngineType = muxDatasource.getConnectionInfo().getEngineType();
		
		// A source of any other engine type, on either side, gives IllegalArgumentException before
		// any file is touched.
		if (panEngineType != EngineType.IMAGEPLUGINS || muxEngineType != EngineType.IMAGEPLUGINS) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentTypeInvalid", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		
		String tempPath = "";
		if (outOption==null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		// The output option turns the given name into the final file path, and that path's parent
		// directory is created before the existence check below.
		tempPath = outOption.resolveFilePath(outputFileName);
		ImageOutputOption.createParentDirectory(tempPath);
		
		File file = new File(tempPath);
		String outputDatasetName = file.getName();
		// The dataset name is the file name up to its last dot, so "scene.v2.tif" gives
		// "scene.v2"; a name without a dot makes lastIndexOf return -1 and substring throw
		// StringIndexOutOfBoundsException.
		outputDatasetName = outputDatasetName.substring(0, outputDatasetName.lastIndexOf("."));
		
		// Existing output is never overwritten: a path that already exists raises
		// IllegalArgumentException.
		if (VirtualFile.exists(tempPath)) {
			String message = InternalResource.loadString("outputFilePath", "FileAleadyExists", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		// The server of the new datasource is the output file path; if create fails, a
		// NullPointerException carrying the invalid-path message is thrown.
		DatasourceConnectionInfo datasourceConnectionInfo = new DatasourceConnectionInfo();
		datasourceConnectionInfo.setServer(tempPath);
		datasourceConnectionInfo.setEngineType(EngineType.IMAGEPLUGINS);
		Datasource outputdatasource = new Datasource(EngineType.IMAGEPLUGINS);
		if (!outputdatasource.create(datasourceConnectionInfo)) {
			String message = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid", "image_processing_resources");
			throw new NullPointerException(message);
		}
		outOption.applyExtendAttribute(datasourceConnectionInfo);
		
		DatasetImage datasetImage = null;

		
		long outputDatasourceHandle = InternalHandle.getHandle(outputdatasource);
		long muxDatasetImageHandle = InternalHandle.getHandle(muxDatasetImage);
		long panDatasetImageHandle = InternalHandle.getHandle(panDatasetImage);
		// The option and event handles live only around the native call and are released once it
		// returns, whether the fusion produced a dataset or not.
		long outputOptionHandle = outOption.createNativeHandle();
		double sharpCoeff = 1.0;
		String[] errorMessages = new String[1];
		m_selfEventHandle = ImageFusionNative.jni_NewSelfEventHandle(this);
		long datasetImageHandle = ImageFusionNative.jni_Fuse(muxDatasetImageHandle, panDatasetImageHandle,
				fuseMethod.value(), method.value(), outputDatasetName,outputDatasourceHandle,
				sharpCoeff,
				parallelNumber,m_selfEventHandle,errorMessages,outputOptionHandle);
		ImageOutputOption.disposeNative(outputOptionHandle);
		if (m_selfEventHandle != 0) {
			ImageFusionNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		// A nonzero handle means success: it is wrapped on the newly created datasource and added
		// to that datasource's datasets before returning.
		if (datasetImageHandle != 0) {
			DatasetImage result = InternalDatasetImage.createInstance(datasetImageHandle, outputdatasource);
			InternalDatasets.add(outputdatasource.getDatasets(), result);
			datasetImage = result;
			return datasetImage;
		}
		else {			
			// On failure, a nonempty native error becomes a RuntimeException; with no message the
			// method goes on and returns null.
			if (errorMessages[0] != null && !errorMessages[0].isEmpty()) {
				throw new RuntimeException(errorMessages[0]);
			}
		}
		
		InternalHandleDisposable.makeSureNativeObjectLive(muxDatasetImage);
		InternalHandleDisposable.makeSureNativeObjectLive(panDatasetImage);
		return datasetImage;
	}

	/**
	 * Follows the same steps as the overload above but takes sharpCoeff from the caller; zero or
	 * negative values, such as 0 or -0.5, raise IllegalArgumentException before any directory is
	 * created.
	 */
	public DatasetImage fuse(DatasetImage muxDatasetImage, DatasetImage panDatasetImage,
			FusionMethod fuseMethod, ResampleMethod resampleMethod, String fileName,
			double sharpCoeff, ImageOutputOption outOption, int parallelNumber) {
		checkLicense();
		
		if (muxDatasetImage == null || InternalHandle.getHandle(muxDatasetImage) == 0) {
			String message = InternalResource.loadString("muxDatasetImage", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		if (panDatasetImage == null || InternalHandle.getHandle(panDatasetImage) == 0) {
			String message = InternalResource.loadString("panDatasetImage", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		Datasource muxDatasource = muxDatasetImage.getDatasource();
		Datasource panDatasource = panDatasetImage.getDatasource();
		EngineType panEngineType = panDatasource.getConnectionInfo().getEngineType();
		EngineType muxEngineType = muxDatasource.getConnectionInfo().getEngineType();
		
		if (panEngineType != EngineType.IMAGEPLUGINS || muxEngineType != EngineType.IMAGEPLUGINS) {
			String message = InternalResource.loadString("datasource", "Global_ArgumentTypeInvalid", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		
		String tempPath = "";
		if (outOption==null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		if (sharpCoeff<=0) {
			String message = InternalResource.loadString("sharpCoeff", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		tempPath = outOption.resolveFilePath(fileName);
		ImageOutputOption.createParentDirectory(tempPath);
		
		File file = new File(tempPath);
		String outputDatasetName = file.getName();
		// As above, the dataset name is the file name with only its last extension removed.
		outputDatasetName = outputDatasetName.substring(0, outputDatasetName.lastIndexOf("."));
		
		if (VirtualFile.exists(tempPath)) {
			String message = InternalResource.loadString("outputFilePath", "FileAleadyExists", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		DatasourceConnectionInfo datasourceConnectionInfo = new DatasourceConnectionInfo();
		datasourceConnectionInfo.setServer(tempPath);
		datasourceConnectionInfo.setEngineType(EngineType.IMAGEPLUGINS);
		Datasource outputdatasource = new Datasource(EngineType.IMAGEPLUGINS);
		if (!outputdatasource.create(datasourceConnectionInfo)) {
			String message = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid", "image_processing_resources");
			throw new NullPointerException(message);
		}
		outOption.applyExtendAttribute(datasourceConnectionInfo);
		
		DatasetImage datasetImage = null;

		
		long outputDatasourceHandle = InternalHandle.getHandle(outputdatasource);
		long muxDatasetImageHandle = InternalHandle.getHandle(muxDatasetImage);
		long panDatasetImageHandle = InternalHandle.getHandle(panDatasetImage);
		long outputOptionHandle = outOption.createNativeHandle();
		String[] errorMessages = new String[1];
		m_selfEventHandle = ImageFusionNative.jni_NewSelfEventHandle(this);
		// The only difference from the other single-pair native call is that sharpCoeff comes from
		// the caller.
		long datasetImageHandle = ImageFusionNative.jni_Fuse(muxDatasetImageHandle, panDatasetImageHandle,
				fuseMethod.value(), resampleMethod.value(), outputDatasetName,outputDatasourceHandle,sharpCoeff,
				parallelNumber,
				m_selfEventHandle,errorMessages,outputOptionHandle);
		ImageOutputOption.disposeNative(outputOptionHandle);
		if (m_selfEventHandle != 0) {
			ImageFusionNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		if (datasetImageHandle != 0) {
			DatasetImage result = InternalDatasetImage.createInstance(datasetImageHandle, outputdatasource);
			InternalDatasets.add(outputdatasource.getDatasets(), result);
			datasetImage = result;
			return datasetImage;
		}
		else {			
			if (errorMessages[0] != null && !errorMessages[0].isEmpty()) {
				throw new RuntimeException(errorMessages[0]);
			}
		}
		
		InternalHandleDisposable.makeSureNativeObjectLive(muxDatasetImage);
		InternalHandleDisposable.makeSureNativeObjectLive(panDatasetImage);
		return datasetImage;
	}
	
	/**
	 * Batch overload that writes into outputDirectory with default output options.
	 */
	public DatasetImage[] fuse(DatasetImage[] muxDatasetImages, DatasetImage[] panDatasetImages,
			FusionMethod fuseMethod, ResampleMethod method, String outputDirectory,
			int parallelNumber) {
		return fuse(muxDatasetImages, panDatasetImages,
			fuseMethod, method, outputDirectory,new ImageOutputOption(),parallelNumber);
	}
	
	/**
	 * Batch overload with default output options and a parallel number of 1.
	 */
	public DatasetImage[] fuse(DatasetImage[] muxDatasetImages, DatasetImage[] panDatasetImages,
			FusionMethod fuseMethod,ResampleMethod method, String outputDirectory) {
		return fuse(muxDatasetImages, panDatasetImages,
			fuseMethod, method, outputDirectory,new ImageOutputOption(),1);
	}

	/**
	 * The batch default sharpening coefficient is 1.5 with the BLOCK strategy, while the
	 * single-pair overload without sharpCoeff uses 1.0.
	 */
	public DatasetImage[] fuse(DatasetImage[] muxDatasetImages, DatasetImage[] panDatasetImages,
			FusionMethod fuseMethod, ResampleMethod method, String outputDirectory,
			ImageOutputOption outOption, int parallelNumber) {
		return fuse(muxDatasetImages, panDatasetImages,
			fuseMethod, method, outputDirectory, 1.5,
			outOption, parallelNumber, ParallelStrategy.BLOCK);
	}

	/**
	 * Arrays are paired by position and passed with rightOrder true, while the map overload passes
	 * false.
	 */
	public DatasetImage[] fuse(DatasetImage[] muxDatasetImages,
			DatasetImage[] panDatasetImages, FusionMethod fuseMethod,
			ResampleMethod method, String outputDirectory, double sharpCoeff,
			ImageOutputOption outOption, int parallelNumber,
			ParallelStrategy parallelStrategy) {
		return fuseImages(muxDatasetImages, panDatasetImages, fuseMethod,method,
				outputDirectory, sharpCoeff,outOption,parallelNumber,parallelStrategy,true);
	}

	/**
	 * Copies the map into two parallel arrays in the key set's iteration order, keys as mux and
	 * values as pan, then delegates with rightOrder false. A null or empty map, or any null or
	 * disposed key or value, raises NullPointerException before the license is checked.
	 */
	public DatasetImage[] fuse(Map<DatasetImage, DatasetImage> datasetImageMap,
			FusionMethod fuseMethod, ResampleMethod method,
			String outputDirectory, double sharpcoeff, ImageOutputOption outOption,
			int parallelNumber, ParallelStrategy parallelStrategy) {
		if (datasetImageMap == null || datasetImageMap.size()==0) {
			String message = InternalResource.loadString("datasetImageMap", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		DatasetImage[] muxDatasetImages = new DatasetImage[datasetImageMap.size()];
		DatasetImage[] panDatasetImages = new DatasetImage[datasetImageMap.size()];
		Set<DatasetImage> keys = datasetImageMap.keySet();
		int i = 0;
		for (DatasetImage datasetImage : keys) {
			DatasetImage panDatasetImage = datasetImageMap.get(datasetImage);
			if (datasetImage==null || InternalHandle.getHandle(datasetImage) == 0) {
				String message = InternalResource.loadString("datasetImageMap key", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			if (panDatasetImage==null || InternalHandle.getHandle(panDatasetImage) == 0) {
				String message = InternalResource.loadString("datasetImageMap value", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			muxDatasetImages[i] = datasetImage;
			panDatasetImages[i] = panDatasetImage;
			i++;
		}
		
		return fuseImages(muxDatasetImages, panDatasetImages, fuseMethod,method,
				outputDirectory, sharpcoeff,outOption,parallelNumber,parallelStrategy,false);
		
	}

	/**
	 * Uses the BLOCK parallel strategy.
	 */
	public DatasetImage[] fuse(DatasetImage[] muxDatasetImages,
			DatasetImage[] panDatasetImages, FusionMethod fuseMethod,
			ResampleMethod method, String outputDirectory, double sharpCoeff,
			ImageOutputOption outOption, int parallelNumber) {
			return fuse(muxDatasetImages,panDatasetImages,fuseMethod,method,outputDirectory,sharpCoeff,
					outOption, parallelNumber, ParallelStrategy.BLOCK);
	}
	
	/**
	 * Batch worker: checks the license and every input, turns each image into its native handle,
	 * runs one native batch fusion into outputDirectory and wraps the returned pairs. The
	 * rightOrder flag is passed to native code unchanged.
	 */
	DatasetImage[] fuseImages(DatasetImage[] muxDatasetImages,
		DatasetImage[] panDatasetImages, FusionMethod fuseMethod,
		ResampleMethod method, String outputDirectory, double sharpCoeff,
		ImageOutputOption outOption, int parallelNumber,
		ParallelStrategy parallelStrategy,boolean rightOrder){
		
		checkLicense();
		if (muxDatasetImages == null || muxDatasetImages.length == 0) {
			String message = InternalResource.loadString("muxDatasetImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		
		for (int i = 0; i < muxDatasetImages.length; i++) {
			if (muxDatasetImages[i] == null || InternalHandle.getHandle(muxDatasetImages[i]) == 0) {
				String message = InternalResource.loadString("muxDatasetImages" + "[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}
		// Both parallelNumber and sharpCoeff must be strictly positive, so a parallelNumber of 0
		// or a sharpCoeff of -1.5 raises IllegalArgumentException.
		if (parallelNumber<=0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (sharpCoeff<=0) {
			String message = InternalResource.loadString("sharpCoeff", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (panDatasetImages == null || panDatasetImages.length == 0) {
			String message = InternalResource.loadString("panDatasetImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		for (int i = 0; i < panDatasetImages.length; i++) {
			if (panDatasetImages[i] == null || InternalHandle.getHandle(panDatasetImages[i]) == 0) {
				String message = InternalResource.loadString("panDatasetImages" + "[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}
		
		// The handles are copied into primitive arrays in the same order as the inputs, and that
		// order is what the native call receives.
		long[] muxDatasetHandles = new long[muxDatasetImages.length];
		for (int i = 0; i < muxDatasetImages.length; i++) {
			muxDatasetHandles[i] = InternalHandle.getHandle(muxDatasetImages[i]);
		}
		long[] panDatasetHandles = new long[panDatasetImages.length];
		for (int i = 0; i < panDatasetImages.length; i++) {
			panDatasetHandles[i] = InternalHandle.getHandle(panDatasetImages[i]);
		}
		
		if (outOption == null) {
			String message = InternalResource.loadString("outOption", "MustLargerThan0", "image_processing_resources");
			throw new NullPointerException(message);
		}
		ImageOutputOption.createParentDirectory(outputDirectory);
		int strategy;
		// A null strategy falls back to BLOCK, so callers may pass null.
		if (parallelStrategy != null) {
			strategy = parallelStrategy.getValue();
		} else {
			strategy = ParallelStrategy.BLOCK.getValue();
		}
		String[] errorMessages = new String[1];
		
		long outputOptionHandle = outOption.createNativeHandle();
		// The event handle follows the same pattern as in single-pair fusion, alive only for the
		// length of jni_Fuses.
		m_selfEventHandle = ImageFusionNative.jni_NewSelfEventHandle(this);
		//结果按数据源句柄、影像数据集句柄成对存放
		long[] result = ImageFusionNative.jni_Fuses(muxDatasetHandles, panDatasetHandles, fuseMethod.value(),
				method.value(), outputDirectory,sharpCoeff,
				parallelNumber,strategy,m_selfEventHandle,errorMessages,outputOptionHandle,rightOrder);
		ImageOutputOption.disposeNative(outputOptionHandle);
		if (m_selfEventHandle != 0) {
			
			ImageFusionNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}

		DatasetImage[] datasetImages = null;

		// With n outputs the array holds 2n values, so a length of 6 gives three images read from
		// indexes 0 and 1, 2 and 3, and 4 and 5; integer division drops an unpaired trailing
		// value.
		if (result != null && result.length > 0) {
			datasetImages = new DatasetImage[result.length / 2];			
			for (int i = 0; i < datasetImages.length; i++) {
				long datasourceHandle = result[i * 2];
				long datasetImageHandle = result[i * 2 + 1];
				// A separate Datasource wrapper is built for each pair, even when two pairs report
				// the same datasource handle.
				Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
				DatasetImage datasetImage = InternalDatasetImage.createInstance(datasetImageHandle, datasource);
				// Each result is closed before it is registered in its datasource's datasets, so
				// callers receive closed images.
				datasetImage.close();
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
				datasetImages[i] = datasetImage;
			}
		}
		else {			
			// A null or empty result with a nonempty error throws RuntimeException; without a
			// message the method returns null.
			if (errorMessages[0] != null && !errorMessages[0].isEmpty()) {
				
				throw new RuntimeException(errorMessages[0]);
			}
		}
		// Reached on every path that does not throw, after the native call has returned and its
		// results have been wrapped.
		InternalHandleDisposable.makeSureNativeObjectLive(muxDatasetImages);
		InternalHandleDisposable.makeSureNativeObjectLive(panDatasetImages);
		return datasetImages;
	}
	
	/**
	 * Maps each source image index to the reference indexes paired with it by
	 * ImageTools.pairImageName, after the license and input checks. The result has one list per
	 * source, and a source that is not paired keeps an empty list. A null pairing map makes it
	 * return null. For example, 3 sources and pairs {0→2, 2→0} give [[2], [], [0]].
	 */
	public List<List<Integer>> splitFuseTasks(DatasetImage[] sourceDatasetImages, DatasetImage[] panReferenceImages){
		checkLicense();
		if (sourceDatasetImages == null || sourceDatasetImages.length == 0) {
			String message = InternalResource.loadString("muxDatasetImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		for (int i = 0; i < sourceDatasetImages.length; i++) {
			if (sourceDatasetImages[i] == null || InternalHandle.getHandle(sourceDatasetImages[i]) == 0) {
				String message = InternalResource.loadString("sourceDatasetImages" + "[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}
		
		if (panReferenceImages == null || panReferenceImages.length == 0) {
			String message = InternalResource.loadString("panReferenceImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		for (int i = 0; i < panReferenceImages.length; i++) {
			if (panReferenceImages[i] == null || InternalHandle.getHandle(panReferenceImages[i]) == 0) {
				String message = InternalResource.loadString("panReferenceImages" + "[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}
		
		//找全色参考影像对应的多光谱影像
		ImageTools imageTool = new ImageTools();
		Map<Integer, Integer> relatedImages = imageTool.pairImageName(sourceDatasetImages, panReferenceImages);
		
		if (relatedImages==null) {
			return null;
		}
		// Filled with one empty list per source first, so every index from 0 to sources-1 exists
		// before set is called.
		List<List<Integer>> indexs = new ArrayList<List<Integer>>(sourceDatasetImages.length);
		for (int i = 0; i < sourceDatasetImages.length; i++) {
			indexs.add(new ArrayList<Integer>());
		}		
		Set<Integer> keys = relatedImages.keySet();
		for (Integer integer : keys) {
			// A new list replaces the placeholder. Map keys are unique, so each inner list holds
			// at most one index. A key outside 0 to sources-1 makes set throw
			// IndexOutOfBoundsException.
			ArrayList<Integer> temp = new ArrayList<Integer>();
			indexs.set(integer, temp);
			temp.add(relatedImages.get(integer));
		}
		return indexs;
	}
}
