/*
 * Detects water bodies across images that have at least three bands and stores the result as a new
 * vector dataset in a datasource. detectWaterBodyMask checks the license, validates every
 * argument, opens each image and passes the native handles, along with this detector, to
 * jni_Detect. steppedCallBack wraps a progress report in a SteppedEvent, hands it to the
 * registered listeners through fireStepped, and writes the cancel flag they leave back to the
 * native side. The listener list is created lazily and changed only under the instance lock.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

public class WaterBodyDetector {
   /**
    * Stays null until the first listener is added, so fireStepped does nothing before then.
    */
   private transient Vector listeners;

   /**
    * Shared by all instances and verified under its own lock in checkLicense.
    */
   private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));
	
	/**
	 * A nonzero code from verify is a failure, and its message is raised as IllegalStateException.
	 * The lock serializes concurrent verify calls on the shared license.
	 */
	private static void checkLicense() {
		int temp = -1;
		synchronized (license) {
			temp = license.verify();
		}
		if (temp != 0) {
			String err = License.getErrorMessage(temp);
			throw new IllegalStateException(err);
		}
	}
	
   public WaterBodyDetector() {
   }

   /**
    * Null values and duplicates are ignored, so each listener receives an event at most once.
    */
   public synchronized void addSteppedListener(SteppedListener value) {
      if (value == null) {
         return;
      }
      if (this.listeners == null) {
         this.listeners = new Vector();
      }
      if (!this.listeners.contains(value)) {
         this.listeners.add(value);
      }
   }

   public synchronized void removeSteppedListener(SteppedListener value) {
      if (value == null) {
         return;
      }

      if (this.listeners != null && this.listeners.contains(value)) {
         this.listeners.remove(value);
      }
   }

   protected void fireStepped(SteppedEvent e) {
      if (this.listeners != null) {
         // Iterates over a clone so that a listener adding or removing listeners inside stepped
         // does not disturb this loop.
         Vector lisList = (Vector)this.listeners.clone();
         int count = lisList.size();
         for (int i = 0; i < count; i++) {
            SteppedListener l = (SteppedListener)lisList.elementAt(i);
            l.stepped(e);
         }
      }
   }

   /**
    * The event starts with the cancel state read from cancelHandle. After all listeners run, the
    * value they leave is stored back, so any listener can set cancel. A null sender is ignored.
    */
   static void steppedCallBack(WaterBodyDetector sender, int percent, long remainTime, String title, String message, long cancelHandle) {
      if (sender != null) {
         boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancelHandle);
         SteppedEvent event = new SteppedEvent(sender, percent, remainTime, title,
               message, "WaterBodyDetector", cancel);
         sender.fireStepped(event);
         InternalToolkitImageProcessing.setHandleBooleanValue(cancelHandle, event.getCancel());
      }
   }

   public DatasetVector detectWaterBodyMask(DatasetImage[] datasetImages, int nMinPixels, Datasource datasource, String resultDatasetName, int parallelNumber, int downSampleFactor) {
	   // The license is checked before any argument, so an invalid license fails first even when
	   // the arguments are also bad.
	   checkLicense();
      if (datasetImages == null || datasetImages.length == 0) {
         String message = InternalResource.loadString("datasetImages", "Global_ArgumentNull", "image_processing_resources"); 
         throw new java.lang.NullPointerException(message);
      }

      if (datasource == null || InternalHandle.getHandle(datasource) == 0) {
         String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "image_processing_resources");
         throw new java.lang.NullPointerException(message);
      }

      // The result name must be accepted as available by the datasource's datasets.
      if (!datasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
         String message = InternalResource.loadString("resultDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
         throw new IllegalArgumentException(message);
      }

      if (parallelNumber <= 0) {
         String message = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
         throw new IllegalArgumentException(message);
      }

      // The message is followed by the minimum value 1, so 0 is rejected and 1 is the smallest
      // factor allowed.
      if (downSampleFactor < 1) {
         String message = InternalResource.loadString("downSampleFactor", "String_ValueCannotLessThan", "image_processing_resources");
         throw new java.lang.IllegalArgumentException((message + " " + 1));
      }

      long[] imageHandles = new long[datasetImages.length];
      for (int i = 0; i < datasetImages.length; i++) {
         DatasetImage datasetImage = datasetImages[i];
         if (datasetImage == null || InternalHandle.getHandle(datasetImage) == 0) {
            String message = InternalResource.loadString(String.format("datasetImages[%d]", i), "Global_ArgumentNull", "image_processing_resources");
            throw new java.lang.NullPointerException(message);
         }

         // Each image is opened before its band count is read. Images earlier in the array stay
         // opened if a later one fails validation.
         datasetImage.open();
         if (datasetImage.getBandCount() < 3) {
            String message = InternalResource.loadString(String.format("datasetImages[%d]", i), "BAND_COUNT_CANNOT_LESS_THAN", "image_processing_resources");
            throw new java.lang.IllegalArgumentException((message + " " + 3));
         }

         imageHandles[i] = InternalHandle.getHandle(datasetImage);
      }

      // A one-element array serves as an out-parameter for a native error message.
      String[] strMessage = new String[1];
      long result = WaterBodyDetectorNative.jni_Detect(this, imageHandles, nMinPixels, InternalHandle.getHandle(datasource), resultDatasetName, parallelNumber, downSampleFactor, strMessage);
      // A zero handle with a non-empty message raises RuntimeException. A zero handle with a null
      // or empty message returns null.
      if (result == 0) {
         if (strMessage[0] != null && !strMessage[0].isEmpty()) {
            throw new java.lang.RuntimeException(strMessage[0]);
         } else {
            return null;
         }
      } else {
         InternalHandleDisposable.makeSureNativeObjectLive(datasource);
         InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);
         // The returned handle is wrapped as a DatasetVector bound to the datasource and added to
         // its dataset collection only when the wrapper is non-null.
         DatasetVector resultDataset = InternalDatasetVector.createInstance(result, datasource);
         if (resultDataset != null) {
            InternalDatasets.add(datasource.getDatasets(), resultDataset);
         }
         return resultDataset;
      }
   }
}
