/*
 * Runs a native detection over one or more DatasetImages and stores the result as a new
 * DatasetVector in a chosen Datasource. detectMountainLatte checks the class-wide license and
 * validates every argument. It turns the MountainLatteParameter into a temporary native parameter
 * object and the images into an array of native handles, then passes them with this object to
 * MountainLatteNative.jni_Detect. Progress uses the same listener scheme as ModisProcessing:
 * steppedCallBack wraps a report in a SteppedEvent, fires it to the registered SteppedListeners
 * and writes the cancel value back to the native handle.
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
 * <p>
 * 山体滑坡检测工具类，检测结果以矢量数据集的方式输出。
 */
public class MountainLatte {

    /**
     * Obtained once when the class is initialized and shared by all instances; checkLicense
     * re-verifies it on every detection.
     */
    private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));

    private static void checkLicense() {
        int result = -1;
        // verify runs under a lock on the shared License, so concurrent detections check it one at
        // a time. Any nonzero code becomes an IllegalStateException carrying License's message for
        // that code.
        synchronized (license) {
            result = license.verify();
        }
        if (0 != result) {
            String error = License.getErrorMessage(result);
            throw new IllegalStateException(error);
        }
    }

    /**
     * Null until the first listener is added; transient excludes it from Java serialization.
     */
    private transient Vector listeners;

    /**
     * 添加进度条事件的监听
     *
     * @param listener 继承了SteppedListener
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
     * 移除进度条事件的监听
     *
     * @param listener 继承了SteppedListener
     */
    public synchronized void removeSteppedListener(SteppedListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners != null) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * 进度条发生变化时，触发该事件
     *
     * @param steppedEvent 进度事件
     */
    protected void fireStepped(SteppedEvent steppedEvent) {
        if (listeners != null) {
            // A snapshot is iterated, so listeners may add or remove listeners during notification
            // without affecting this dispatch.
            Vector clone = (Vector) listeners.clone();
            for (int i = 0, count = clone.size(); i < count; i++) {
                ((SteppedListener) clone.elementAt(i)).stepped(steppedEvent);
            }
        }
    }

    /**
     * Builds a SteppedEvent whose source label is MountainLatte, using the initial cancel value
     * read from the cancel handle. After all listeners have run, it stores the event's final
     * cancel value back into that handle. Does nothing when object is null.
     */
    @SuppressWarnings("unused")
    static void steppedCallBack(MountainLatte object, int percent, long remainTime, String message, String propertyName, long cancel) {
        if (null != object) {
            String source = "MountainLatte";
            boolean cancelbool = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
            SteppedEvent steppedEvent = new SteppedEvent(object, percent, remainTime, message, propertyName, source, cancelbool);
            object.fireStepped(steppedEvent);
            InternalToolkitImageProcessing.setHandleBooleanValue(cancel, steppedEvent.getCancel());
        }
    }

    /**
     * 山体滑坡检测
     *
     * @param datasetImages    数据集影像对象
     * @param parameter        参数对象
     * @param rpcDirectory     RPC文件目录
     * @param resultDatasource 结果数据源
     * @param resultDatasetName 结果数据集名称
     * @return 结果数据集对象
     */
    public DatasetVector detectMountainLatte(DatasetImage[] datasetImages, MountainLatteParameter parameter, String rpcDirectory, Datasource resultDatasource, String resultDatasetName) {
        // The license check comes first, so an unlicensed call fails before any argument is
        // inspected.
        checkLicense();

        if (datasetImages == null || datasetImages.length == 0) {
            throw new NullPointerException(InternalResource.loadString("datasetImages", "Global_ArgumentNull", "image_processing_resources"));
        }

        if (parameter == null) {
            throw new NullPointerException(InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources"));
        }

        // A new native parameter object is created on every call and handed to jni_Delete after
        // detection, so later edits to the Java parameter affect only future calls.
        long parameterHandle = parameter.createNativeHandle();
        if (parameterHandle == 0) {
            throw new NullPointerException(InternalResource.loadString("parameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
        }

        if (parameter.getElevationData() == null) {
            throw new NullPointerException(InternalResource.loadString("parameter.ElevationData", "Global_ArgumentNull", "image_processing_resources"));
        }

        if (resultDatasource == null || InternalHandle.getHandle(resultDatasource) == 0) {
            throw new NullPointerException(InternalResource.loadString("datasource", "Global_ArgumentNull", "image_processing_resources"));
        }

        if (!resultDatasource.getDatasets().isAvailableDatasetName(resultDatasetName)) {
            throw new IllegalArgumentException(InternalResource.loadString("resultDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources"));
        }

        // Every element must be non-null with a nonzero handle; the message names the offending
        // index, for example datasetImages[2].
        long[] datasetImageHandles = new long[datasetImages.length];
        for (int i = 0; i < datasetImages.length; i++) {
            DatasetImage datasetImage = datasetImages[i];
            if (datasetImage == null || InternalHandle.getHandle(datasetImage) == 0) {
                throw new NullPointerException(InternalResource.loadString(String.format("datasetImages[%d]", i), "Global_ArgumentNull", "image_processing_resources"));
            }
            datasetImageHandles[i] = InternalHandle.getHandle(datasetImage);
        }

        // A null RPC directory reaches the native call as an empty string.
        if (rpcDirectory == null) {
            rpcDirectory = "";
        }

        String[] errorMessage = new String[1];
        long resultHandle = MountainLatteNative.jni_Detect(this, datasetImageHandles, parameterHandle, rpcDirectory, InternalHandle.getHandle(resultDatasource), resultDatasetName, errorMessage);

        // Runs on both the success and the failure paths that return from jni_Detect, so the
        // parameter handle is not kept past this method.
        MountainLatteParameterNative.jni_Delete(parameterHandle);

        // On success, the result Datasource and the input images are referenced again after the
        // native call. The new handle is wrapped as a DatasetVector owned by resultDatasource and
        // added to its Datasets when wrapping produced an object. A 0 handle throws
        // RuntimeException with the native message if there is one, and otherwise returns null.
        if (resultHandle != 0) {
            InternalHandleDisposable.makeSureNativeObjectLive(resultDatasource);
            InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);
            DatasetVector datasetVector = InternalDatasetVector.createInstance(resultHandle, resultDatasource);
            if (datasetVector != null) {
                InternalDatasets.add(resultDatasource.getDatasets(), datasetVector);
            }
            return datasetVector;
        } else if (null != errorMessage[0] && !errorMessage[0].isEmpty()) {
            throw new RuntimeException(errorMessage[0]);
        } else {
            return null;
        }
    }

}
