/*
 * Converts a batch of image datasets between ellipsoidal and orthometric heights. It passes their
 * native handles to one native call and wraps the handles that come back as new datasets. A
 * class-wide license is verified under a lock before any work starts. Progress reaches registered
 * SteppedListener objects through steppedCallBack, which builds an event, fires it on a copy of
 * the listener list and writes the resulting cancel choice back through the cancel handle.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * ElevationDatumConversion类用于实现椭球高正常高转换
 */
public class ElevationDatumConversion {
    /**
     * Created on the first add and null until then; fireStepped treats null as having no
     * listeners.
     */
    private transient Vector listeners;

    /**
     * Built once when the class initializes and shared by all instances; checkLicense locks on it
     * before calling verify.
     */
    private static License license = InternalToolkitImageProcessing.verifyLicense(
            InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));

    private static void checkLicense() {
        int verifyLicense = -1;
        synchronized (ElevationDatumConversion.license)
        {
            verifyLicense = ElevationDatumConversion.license.verify();
        }
        // Any nonzero result is an error code, which is turned into its message and thrown as
        // IllegalStateException.
        if (verifyLicense != 0)
        {
            String message = License.getErrorMessage(verifyLicense);
            throw new IllegalStateException(message);
        }
    }

    /**
     * 添加一个SteppedListener对象
     *
     * @param listener SteppedListener对象
     */
    public synchronized void addSteppedListener(SteppedListener listener) {
        if (listener == null) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new Vector();
        }
        // Duplicates are skipped, so an object added twice is notified only once per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * 删除一个SteppedListener对象
     *
     * @param listener SteppedListener对象
     */
    public synchronized void removeSteppedListener(SteppedListener listener) {
        if (listener == null) {
            return;
        }
        if ((this.listeners != null) && (this.listeners.contains(listener))) {
            this.listeners.remove(listener);
        }
    }

    /**
     * 事件激活函数 （在函数中激活事件
     *
     * @param e SteppedEvent对象
     */
    protected void fireStepped(SteppedEvent e) {
        if (this.listeners != null) {
            // Iterating a copy lets a listener add or remove listeners inside stepped without
            // disturbing the current loop; the change takes effect from the next event.
            Vector lists = (Vector) this.listeners.clone();
            int count = lists.size();
            for (int i = 0; i < count; i++) {
                ((SteppedListener) lists.elementAt(i)).stepped(e);
            }
        }
    }

    /**
     * The event starts with the cancel value read from handleCancel, and whatever a listener
     * leaves in event.getCancel() is written back to it; a null object skips all of this.
     */
    static void steppedCallBack(ElevationDatumConversion object, int percent, long remainTime, String title, String message, long handleCancel) {
        if (object != null) {
            String eventType = "ElevationDatumConversion";
            boolean bCancel = InternalToolkitImageProcessing.getHandleBooleanValue(handleCancel);
            SteppedEvent event = new SteppedEvent(object, percent, remainTime, title, message, eventType, bCancel);
            object.fireStepped(event);
            InternalToolkitImageProcessing.setHandleBooleanValue(handleCancel, event.getCancel());
        }
    }

    /**
     * 椭球高正常高转换
     *
     * @param datasetImages 待处理的影像数组
     * @param eType 转换类型
     * @param outputDirectory 结果影像保存路径
     * @param userGeoidFile Geoid数据文件
     * @param threadNum 处理时启动的线程个数
     * @param outputOption 输出设置
     * @return  结果数据集
     */
    public DatasetImage[] elevationDatumConversion(DatasetImage[] datasetImages, ElevationDatumConversionType eType, String outputDirectory,
                                                   String userGeoidFile, int threadNum, ImageOutputOption outputOption) {
        // The license is checked before any argument; eType has no check, so a null one fails with
        // NullPointerException at getValue.
        checkLicense();
        if ((datasetImages == null) || (datasetImages.length == 0)) {
            String message = InternalResource.loadString("datasetImages", "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }

        for (int i = 0; i < datasetImages.length; i++) {
            // A wrapper whose native handle is zero counts as null, and the message names its
            // index, for example datasetImages[2].
            if ((datasetImages[i] == null) || (InternalHandle.getHandle(datasetImages[i]) == 0L)) {
                String message = InternalResource.loadString("datasetImages[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
                throw new NullPointerException(message);
            }
        }

        if (outputOption == null) {
            String message = InternalResource.loadString("outOption", "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }
        if (threadNum <= 0) {
            String message = InternalResource.loadString("threadNumber", "MustLargerThan0", "image_processing_resources");
            throw new IllegalArgumentException(message);
        }

        long[] handles = new long[datasetImages.length];
        for (int i = 0; i < datasetImages.length; i++) {
            handles[i] = InternalHandle.getHandle(datasetImages[i]);
        }

        String[] strMsg = new String[1];
        // The event handle is tied to this object for the duration of the native call and deleted
        // right after it returns.
        long hEvent = ElevationDatumConversionNative.jni_NewSelfEventHandle(this);
        long handleOption = outputOption.createNativeHandle();
        long[] result = ElevationDatumConversionNative.jni_ElevationDatumConversion(handles, eType.getValue(), outputDirectory,
                                                                                    userGeoidFile, threadNum, handleOption, hEvent, strMsg);

        if (hEvent != 0L) {
            ElevationDatumConversionNative.jni_DeleteSelfEventHandle(hEvent);
            hEvent = 0L;
        }

        DatasetImage[] images = null;
        if ((result != null) && (result.length > 0)) {
            // 结果数组按（数据源句柄，数据集句柄）成对排列
            images = new DatasetImage[result.length / 2];
            // Integer division gives the image count: six handles yield three images, built from
            // result[0] and result[1], result[2] and result[3], then result[4] and result[5]; each
            // is also added to its datasource's datasets.
            for (int i = 0; i < images.length; i++) {
                long datasourceHandle = result[2 * i];
                long datasetHandle = result[2 * i + 1];

                Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
                DatasetImage datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
                InternalDatasets.add(datasource.getDatasets(), datasetImage);
                images[i] = datasetImage;
            }
        } else if ((strMsg[0]) != null && (!strMsg[0].isEmpty()))
        {
            // With an empty or null result, a non-empty message becomes a RuntimeException;
            // without one the method returns null.
            throw new RuntimeException(strMsg[0]);
        }

        // Referencing the inputs after the native call keeps their wrappers reachable until the
        // conversion is done.
        InternalHandleDisposable.makeSureNativeObjectLive(datasetImages);
        return images;
    }
}
