/*
 * Checks a set of multiband images, hands their native handles to a native cloud detection
 * routine, and wraps the returned native polygon dataset as a DatasetVector registered in the
 * target datasource. Every public detectCloudMask overload forwards to the seven-argument form,
 * which checks the license first and then each argument before the native call. steppedCallBack
 * turns a progress report for a detector into a SteppedEvent, dispatches it to the registered
 * listeners through fireStepped, and writes the listeners' cancel decision back into a native
 * handle. Adding and removing listeners is synchronized on the detector instance.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * 影像云检测器，可用于检测多光谱影像中的云掩膜数据。
 * <p>可多线程处理。
 *
 */
public class CloudDetector {

    /**
     * Shared by all instances and obtained once, when the class is initialized; checkLicense
     * verifies it again on each detection.
     */
    private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));	//此处获取了授权，具体产品参考InternalToolkitImageProcessing.getImageProcessingProducts()
    private static void checkLicense() {
        // Verification runs under the license object's monitor, so detections on different
        // instances verify one at a time; a nonzero code becomes an IllegalStateException carrying
        // the localized message for that code.
        synchronized (license) {
            int errorCode = license.verify();
            if (errorCode != 0) {
                String errorMessage = com.torrerio.License.getErrorMessage(errorCode);
                throw new IllegalStateException(errorMessage);
            }
        }
    }


    /**
     * 添加进度条事件
     *
     * @param listener 进度条计时器
     */

    public synchronized void addSteppedListener(SteppedListener listener) {
        // A null listener is ignored, and the vector is created only when the first listener is
        // registered.
        if (listener == null) {
            return;
        }

        if (this.listeners == null) {
            this.listeners = new Vector<SteppedListener>();
        }

        // Registering an equal listener twice keeps one entry, so that listener receives each
        // event once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * 移除进度条事件
     *
     * @param listener 进度条计时器
     */

    public synchronized void removeSteppedListener(SteppedListener listener) {
        if (listener == null) {
            return;
        }

        // Removing a listener that was never added, or removing before any registration, does
        // nothing.
        if (this.listeners != null && this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }
    /**
     * 触发进度条事件
     *
     * @param steppedEvent the stepped event 进度条事件
     */
    protected void fireStepped(SteppedEvent steppedEvent) {
        if (this.listeners != null) {
            SteppedListener listener = null;
            // Iterates over a copy, so a listener that adds or removes listeners inside stepped()
            // affects later events only, not the dispatch in progress.
            Vector<?> listenerVector = (Vector<?>) this.listeners.clone();
            int count = listenerVector.size();

            for (int i = 0; i < count; i++) {
                listener = (SteppedListener) listenerVector.elementAt(i);
                listener.stepped(steppedEvent);
            }
        }
    }

    /**
     * Raw Vector of SteppedListener objects, null until addSteppedListener first succeeds.
     */
    private transient Vector listeners;
    static void steppedCallBack(CloudDetector cloudDetector, int remainderPercent,
                                long remainTime, String message, String cause, long handle) {
        if (cloudDetector != null) {
            // The cancel flag is read from the native handle first, so the event starts with that
            // value; whatever getCancel() returns after dispatch is written back. A null detector
            // skips both steps and leaves the flag unchanged.
            boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(handle);

            SteppedEvent steppedEvent = new SteppedEvent(cloudDetector,
                    remainderPercent, remainTime, message, cause, "CloudDetector", cancel);

            cloudDetector.fireStepped(steppedEvent);

            InternalToolkitImageProcessing.setHandleBooleanValue(handle,
                    steppedEvent.getCancel());
        }
    }


    /**
     * 云检测。
     * <p>对影像数据集进行云掩膜检测，输出面数据集结果。
     *
     * @param datasetImages         进行云掩膜检测的影像数据集，波段数不小于3
     * @param nMinPixels            最小像素数
     * @param datasource            获取云检测结果面数据集的数据源
     * @param resultDatasetName     云检测结果面数据集的名字，该结果面数据集会在数据源中自动创建
     * @return 返回云检测结果面数据集
     */

    public DatasetVector detectCloudMask(DatasetImage[] datasetImages, int nMinPixels, Datasource datasource, String resultDatasetName) {
        // Forwards with parallelNumber 1.
        return detectCloudMask(datasetImages, nMinPixels, datasource, resultDatasetName, 1);
    }

    /**
     * 云检测。可通过控制parallelNumber实现多线程处理云检测。
     * <p>对影像数据集进行云掩膜检测，输出面数据集结果。
     *
     * @param datasetImages         进行云掩膜检测的影像数据集，波段数不小于3
     * @param nMinPixels            最小像素数
     * @param datasource            获取云检测结果面数据集的数据源
     * @param resultDatasetName     云检测结果面数据集的名字，该结果面数据集会在数据源中自动创建
     * @param parallelNumber        处理云检测的并行数
     * @return 返回云检测结果面数据集
     */

	public DatasetVector detectCloudMask(DatasetImage[] datasetImages, int nMinPixels, Datasource datasource, String resultDatasetName, int parallelNumber) {
        // Forwards with an empty mask directory and downSampleFactor 1, so the shorter overloads
        // differ only in nMinPixels and the parallel count they pass.
        return detectCloudMask(datasetImages, nMinPixels, datasource, resultDatasetName, parallelNumber, "", 1);

    }

    /**
     * 并行云检测，支持云检测掩膜影像输出，支持抽样云检测。可通过控制parallelNumber实现多线程处理云检测。
     *
     * @param datasetImages         进行云掩膜检测的影像数据集，波段数不小于3
     * @param nMinPixels            最小像素数
     * @param datasource            获取云检测结果面数据集的数据源
     *@param resultDatasetName     云检测结果面数据集的名字，该结果面数据集会在数据源中自动创建
     * @param parallelNumber        处理云检测的并行数
     * @param outRasterMaskDirectory    输出的云检测掩膜影像所在的文件夹。若不需要输出云检测掩膜影像，可置为 空字符串（""）。
     * @param downSampleFactor      云检测时的抽样比例，不小于1。
     * @return 返回云检测结果面数据集
     */
	public DatasetVector detectCloudMask(DatasetImage[] datasetImages,
                                         int nMinPixels, Datasource datasource, String resultDatasetName, int parallelNumber, String outRasterMaskDirectory,int downSampleFactor) {
        // The license check comes before every argument check, so an unlicensed call fails with
        // IllegalStateException even when the arguments are also bad.
        checkLicense();
        if (datasetImages == null || datasetImages.length == 0) {
            String argumentName = InternalResource.loadString("datasetImages",
                                                              "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(argumentName);
        }
        if (datasource == null || InternalHandle.getHandle(datasource) == 0) {
            String argumentName = InternalResource.loadString("datasource",
                                                              "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(argumentName);
        }

        // The datasource's datasets collection decides whether the name is usable; a rejected name
        // fails before any image is opened.
        if(!datasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
            String argumentName = InternalResource.loadString("resultDatasetName",
            "GlobalDatasetNameInvalid", "image_processing_resources");
            throw new IllegalArgumentException(argumentName);
        }
        
        if (parallelNumber <= 0)
        {
        	String argumentName = InternalResource.loadString("parallelNumber",
                    "MustLargerThan0", "image_processing_resources");
            throw new IllegalArgumentException(argumentName);
        }
        
        // handles[i] holds the native handle of datasetImages[i], in the same order, for the
        // native call.
        long handles[] = new long[datasetImages.length];
        for (int i = 0; i < datasetImages.length; i++) {
        	DatasetImage image = datasetImages[i];
        	if(image == null || InternalHandle.getHandle(image) == 0) {
        		String argumentName = InternalResource.loadString(String.format("datasetImages[%d]", i),
                        "Global_ArgumentNull", "image_processing_resources");
                throw new NullPointerException(argumentName);
        	}

            // Each image is opened before its band count is read; for example, a two-band image at
            // index 1 throws IllegalArgumentException with a message ending in " 3", after image 0
            // has already been opened.
            image.open();
        	
            if (image.getBandCount() < 3) {
            	String str = InternalResource.loadString(String.format("datasetImages[%d]", i), "BAND_COUNT_CANNOT_LESS_THAN", "image_processing_resources");
                throw new IllegalArgumentException(str + " 3");
            }
            handles[i] = InternalHandle.getHandle(image);
        }

        // downSampleFactor is checked only after every image has passed its checks and been
        // opened.
        if (downSampleFactor <1)
        {
            String argumentName = InternalResource.loadString("downSampleFactor",
                    "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(argumentName + " 1");
        }

        // One-element array used as an out-parameter, so the native call can return an error text
        // in errorMsg[0].
        String errorMsg[] = new String[1];

        long handle = CloudDetectorNative.jni_Detect(this, handles, nMinPixels,
        		InternalHandle.getHandle(datasource), resultDatasetName, parallelNumber,outRasterMaskDirectory,downSampleFactor, errorMsg);
        // A zero handle means no result: a non-empty message becomes a RuntimeException, while a
        // null or empty message makes the method return null.
        if (handle == 0)
        {
            if (errorMsg[0] != null && errorMsg[0].isEmpty() == false)
                throw new RuntimeException(errorMsg[0]);
            else
                return null;
        }

        // Runs after the native call, so Java code still references datasource and datasetImages
        // until that call has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(datasource);
        InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);



        // Wraps the native handle in a DatasetVector bound to the datasource and, when that is
        // non-null, adds it to the datasource's datasets collection.
        DatasetVector dv = InternalDatasetVector.createInstance(handle, datasource);
        if (dv != null)
            InternalDatasets.add(datasource.getDatasets(), dv);
        return dv;
    }


    /**
     * <p>对影像数据集进行云掩膜检测，输出面数据集结果。
     *
     * @param datasetImages         进行云掩膜检测的影像数据集，波段数不小于3
     *
     * @param datasource            获取云检测结果面数据集的数据源
     * @param resultDatasetName     云检测结果面数据集的名字，该结果面数据集会在数据源中自动创建
     * @return 返回云检测结果面数据集
     */
    public DatasetVector detectCloudMask(DatasetImage[] datasetImages, Datasource datasource, String resultDatasetName) {
        // Uses 4096 for nMinPixels and parallelNumber 1; for example, detectCloudMask(images, ds,
        // name) runs as (images, 4096, ds, name, 1, "", 1).
        return detectCloudMask(datasetImages, 4096, datasource, resultDatasetName, 1);
    }

    /** <p>对影像数据集进行云掩膜检测，输出面数据集结果。
     *
     * @param datasetImages         进行云掩膜检测的影像数据集，波段数不小于3
     * @param datasource            获取云检测结果面数据集的数据源
     * @param resultDatasetName     云检测结果面数据集的名字，该结果面数据集会在数据源中自动创建
     * @param parallelNumber        处理云检测的并行数
     * @return 返回云检测结果面数据集
     */
    public DatasetVector detectCloudMask(DatasetImage[] datasetImages, Datasource datasource, String resultDatasetName, int parallelNumber) {
        // Same 4096 default for nMinPixels, keeping the caller's parallelNumber.
        return detectCloudMask(datasetImages, 4096, datasource, resultDatasetName, parallelNumber);
    }
}
