/*
 * Runs contrast enhancement over a batch of image datasets in the native layer and wraps the
 * resulting native datasets as DatasetImage objects. enhanceContrast checks the license and its
 * arguments, builds a native output option if one is given, and registers this instance as an
 * event target. It then calls jni_EnhanceContrast and releases the event handle. steppedCallBack
 * turns a progress report into a SteppedEvent for the registered listeners and writes any cancel
 * request back to the native buffer. The listener list and m_selfEventHandle belong to each
 * instance, while the license is shared by all instances.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.BlockSizeOption;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class ImageEnhancement 
{
	/**
	 * Created on the first add; null means no listener was ever added.
	 */
	private transient Vector listeners;

	/**
	 * Set just before the native call in enhanceContrast and reset to 0 after it.
	 */
	protected long m_selfEventHandle;

	/**
	 * Verified once when the class loads and shared; checkLicense synchronizes on it because every
	 * instance calls verify on the same object.
	 */
	private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing
			.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));

	private static void checkLicense() {
		int verify;
		synchronized (license) {
			verify = license.verify();
		}
		String errorMessage = null;
		// A nonzero code from verify is turned into its error text and thrown as
		// IllegalStateException; 0 returns normally.
		if (verify != 0) {
			errorMessage = License.getErrorMessage(verify);
		} else {
            return;
        }
		throw new IllegalStateException(errorMessage);
	}

	public synchronized void addSteppedListener(SteppedListener l)
	{
		if (l == null)
		{
			return;
		}

		if (this.listeners == null)
		{
			this.listeners = new Vector();
		}

		// Adding the same listener twice is ignored, so it is notified once per event.
		if (!this.listeners.contains(l))
		{
			listeners.add(l);
		}
	}

	public synchronized void removeSteppedListener(SteppedListener l)
	{
		if (this.listeners == null || !this.listeners.contains(l))
		{
			return;
		}

		listeners.remove(l);
	}

	protected void fireStepped(SteppedEvent e)
	{
		if (this.listeners != null)
		{
			// Dispatch runs over a copy, so a listener that adds or removes listeners while
			// handling the event does not disturb this loop.
			Vector temp = (Vector) this.listeners.clone();
			int size = temp.size();
			for (int i = 0; i < size; i++)
			{
				((SteppedListener) temp.elementAt(i)).stepped(e);
			}
		}
	}

	static void steppedCallBack(ImageEnhancement imageEnhancement, int percent, long remainTime, String message, String sourceHandleName, long buffer)
	{
		if (imageEnhancement == null)
			return;

		String className = "ImageEnhancement";
		// The buffer carries the current cancel flag in, and after the listeners run the event's
		// cancel value is written back into it, so a listener that cancels sets the flag.
		boolean isCancel = InternalToolkitImageProcessing.getHandleBooleanValue(buffer);
		SteppedEvent event = new SteppedEvent(imageEnhancement, percent, remainTime, message, sourceHandleName, className, isCancel);
		imageEnhancement.fireStepped(event);

		InternalToolkitImageProcessing.setHandleBooleanValue(buffer, event.getCancel());
	}

	public DatasetImage[] enhanceContrast(DatasetImage[] datasetImages, String outputPath, int[] bandIndexs, double clipLimit, BlockSizeOption blockSizeOption, int parallelNumber, ImageOutputOption output)
	{
		checkLicense();
		if (datasetImages == null || datasetImages.length == 0)
		{
			String message = InternalResource.loadString("datasetImages", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < datasetImages.length; ++i) {
			if (datasetImages[i] == null || InternalHandle.getHandle(datasetImages[i]) == 0) {
				String message = InternalResource.loadString("datasetImages[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			// Only the first band's pixel format is checked, and each image must be unsigned 8 or
			// 16 bit there.
			if (datasetImages[i].getPixelFormat(0) != PixelFormat.UBIT8 && datasetImages[i].getPixelFormat(0) != PixelFormat.UBIT16) {
				String message = InternalResource.loadString("PixelFormat", "ArgumentInvalid", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		if (bandIndexs == null)
		{
			String msgBandIndexs = InternalResource.loadString("bandIndexs", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(msgBandIndexs);
		}

		if (clipLimit <= 0)
		{
			String clipLimitMsg = InternalResource.loadString("clipLimit", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(clipLimitMsg);
		}

		if (parallelNumber <= 0)
		{
			String parallelNumberMsg = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(parallelNumberMsg);
		}

		// Stays 0 when no output option is given; the parent directory of outputPath is created
		// only when an option exists.
		long outputHandle = 0;
		if (output != null) {
			ImageOutputOption.createParentDirectory(outputPath);
			outputHandle = output.createNativeHandle();
		}

		long[] dsHandle = new long[datasetImages.length];
		for (int i = 0; i < datasetImages.length; i++)
		{
			dsHandle[i] = InternalHandle.getHandle(datasetImages[i]);
		}
		// One-element slot that the native call can fill with error text, read below when no
		// results come back.
		String[] errorMessages = new String[1];
		m_selfEventHandle = ImageEnhancementNative.jni_NewSelfEventHandle(this);
		long[] results = ImageEnhancementNative.jni_EnhanceContrast(dsHandle, outputPath, bandIndexs, clipLimit, blockSizeOption.value(), parallelNumber, outputHandle, m_selfEventHandle, errorMessages);

		if (m_selfEventHandle != 0)
		{
			ImageEnhancementNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}

		// results holds pairs of (datasource handle, dataset handle)
		DatasetImage[] dis = null;
		if (results != null && results.length > 0)
		{
			// Integer division pairs the entries, so 6 results give 3 datasets, built from indexes
			// (0,1), (2,3) and (4,5).
			dis = new DatasetImage[results.length / 2];
			for (int i = 0; i < dis.length; i++)
			{
				long dt = results[2 * i];
				long di = results[ 2 *  i + 1];
				// Each result gets its own Datasource wrapper, and the dataset is added to that
				// datasource's collection.
				Datasource tempSource = InternalDatasource.createInstance(dt, null);
				DatasetImage dataset = InternalDatasetImage.createInstance(di, tempSource);
				InternalDatasets.add(tempSource.getDatasets(), dataset);

				dis[i] = dataset;
			}
		}
		else if (errorMessages[0] != null && !errorMessages[0].isEmpty())
		{
			// Empty results with no error text fall through, and the method returns null.
			throw new RuntimeException(errorMessages[0]);
		}

		// Runs after the native call and the wrapping, so the source array stays referenced until
		// then.
		InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);
		return dis;
	}
}
