/*
 * Filters image datasets in three ways: spatial-domain filtering with a parameter object,
 * frequency-domain filtering, and user-defined frequency-domain filtering limited to the inside or
 * outside of a region dataset. Each file-path overload resolves the path through the output
 * option, refuses an existing file, and creates a new image-plugin datasource at that path. It
 * then names the dataset after the file name without its extension and calls the matching
 * datasource overload. The datasource overloads check their arguments and build a native handle
 * from the output option. Around the native call they hold a per-call event handle, through which
 * native progress reaches steppedCallBack and then fireStepped. A license, resolved once at class
 * load, is verified before any filtering work or kernel creation.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;
import com.torrerio.data.Environment;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.VirtualFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>
 * 影像滤波处理类。二维卷积滤波是信号处理中的一项任务，在影像处理中也极为普及。其基本实现方法为让影像中每个像素的灰度值转变为它的相邻像素的加权平均值。
 * </p>
 * <p>
 * 该类提供空间域影像滤波、频率域影像滤波，以及用户自定义频率域滤波（可指定对区域内部或外部进行滤波）。
 * </p>
 */
public class ImageFilter {
    /**
     * Passed unchanged to every native filter call to say whether progress should be reported; it
     * starts as true.
     */
    private boolean enableProgressEvents = true;
    /**
     * Created lazily by the first non-null addSteppedListener call, so it stays null until then;
     * it is transient and is left out of Java serialization.
     */
    private transient Vector steppedListeners;
    /**
     * Native event handle that lets the native routine report progress for this instance; it is
     * set just before a native filter call and reset to 0 right after it, so between calls it is
     * 0.
     */
    protected long m_selfEventHandle;
    // 许可用的域
    private static License license = null;

    static {
        // The product list is passed through managerProducts before verification, and the
        // resulting License is stored once for all instances of the class.
        ArrayList<ProductType> j = InternalToolkitImageProcessing.getImageProcessingProducts();

        j = InternalToolkitImageProcessing.managerProducts(j);

        License m_license = InternalToolkitImageProcessing.verifyLicense(j);
        // verifyLicense synchronizes on this object, so it must be non-null there; a null monitor
        // in a synchronized block throws NullPointerException.
        license = m_license;
    }

    /**
     * Locks the shared license while verify runs, so concurrent filters check it one at a time;
     * any nonzero result code becomes an IllegalStateException carrying License's error text,
     * which stops the caller before native work starts.
     */
    private static void verifyLicense() {
        synchronized (ImageFilter.license) {
            int result = ImageFilter.license.verify();
            if (result != 0) {
                String strError = License.getErrorMessage(result);
                throw new IllegalStateException(strError);
            }
        }
    }


    /**
     * 注册进度条事件。
     *
     * @param listener 要注册的进度条事件。
     */
    public synchronized void addSteppedListener(SteppedListener listener) {
        // A null listener is ignored without error.
        if (listener == null) {
            return;
        }
        if (this.steppedListeners == null) {
            this.steppedListeners = new Vector();
        }
        // Duplicates are skipped, so a listener added twice is still notified once per event.
        if (!this.steppedListeners.contains(listener)) {
            this.steppedListeners.add(listener);
        }
    }

    /**
     * 移除进度条事件。
     *
     * @param listener 要移除的进度条事件。
     */
    public synchronized void removeSteppedListener(SteppedListener listener) {
        // Removing before any listener was ever added is a no-op.
        if (this.steppedListeners == null) {
            return;
        }
        // Because addSteppedListener refuses duplicates, there is at most one entry to remove.
        if (this.steppedListeners.contains(listener)) {
            this.steppedListeners.remove(listener);
        }

    }

    /**
     * 触发进度条事件。
     *
     * @param steppedEvent 要触发的事件。
     */
    protected void fireStepped(SteppedEvent steppedEvent) {
        // With no listeners registered the event is dropped.
        if (this.steppedListeners == null) {
            return;
        }
        // Iterates over a clone, so a listener that adds or removes listeners during notification
        // changes the live list but not the round in progress.
        Vector tmpvector = (Vector) this.steppedListeners.clone();
        int count = tmpvector.size();
        int currentVal = 0;
        // Listeners are called in registration order, each with the same event object, so a cancel
        // flag set by an earlier listener is visible to later ones.
        while (currentVal < count) {
            ((SteppedListener) tmpvector.elementAt(currentVal)).stepped(
                    steppedEvent);
            currentVal++;
        }
    }


    /**
     * 本地进度回调入口：将进度转发给已注册的监听器，并回写取消标志。
     *
     * @exclude
     */
    static void steppedCallBack(
            ImageFilter filter, int percent, long remainTime, String title, String message,
            long handle) {
        // Without a filter there is nobody to notify, and the native cancel flag is left
        // untouched.
        if (filter == null) {
            return;
        }
        String sender = "ImageFilter";
        // The event starts with the cancel value the native side currently holds.
        boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(handle);
        SteppedEvent steppedEvent = new SteppedEvent(filter, percent, remainTime, title, message, sender, cancel);
        filter.fireStepped(steppedEvent);
        // Writes back whatever cancel value the listeners left on the event; this is the only
        // route by which a listener can ask the native routine to stop.
        InternalToolkitImageProcessing.setHandleBooleanValue(handle, steppedEvent.getCancel());
    }


    /**
     * Returns an empty array for type values of 100 and above without checking the size or calling
     * native code; for lower values it requires an odd size and returns the kernel built by the
     * native routine.
     */
    private double[] createFilter(int filterType, int size) {
        verifyLicense();
        double data[] = null;

        if (filterType >= 100) {

            data = new double[0];
            return data;
        }
        // Only odd sizes pass, giving a kernel with a single centre cell; for example size 4 gives
        // 4 % 2 == 0 and throws, while size 5 continues.
        if (size % 2 == 0) {
            String message = InternalResource.loadString("kernelSize",
                    "Global_IndexOutOfBounds",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
        data = ImageFilterNative.jni_CreateFilter(filterType, size);
        return data;
    }

    /**
     * 创建空间域滤波器数组。
     *
     * @param spatialFilterType 空间域滤波器类型。
     * @param kernelSize        滤波核心的大小，取值范围为 3 到 33 的奇数。
     * @return 双精度的滤波核数组。
     */
    public double[] createFilterKernel(SpatialFilterType spatialFilterType, int kernelSize) {
        // createFilter verifies the license again; both checks run before any native call.
        verifyLicense();
        // Type values of 100 and above are rejected here with an exception, so this path never
        // reaches createFilter's empty-array branch.
        if (spatialFilterType.value() >= 100) {
            String message = InternalResource.loadString("filterType",
                    "Global_ArgumentTypeInvalid",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
        // Together with the odd-size rule in createFilter, the accepted sizes are 3, 5, …, 33; for
        // example 35 fails here, while 8 passes here and then fails the odd check.
        if (kernelSize > 33 || kernelSize < 3) {
            String message = InternalResource.loadString("sourceDataset",
                    "Global_IndexOutOfBounds",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
        // Called before createFilter reaches the native kernel routine.
        Environment.LoadWrapJ();

        return createFilter(spatialFilterType.value(), kernelSize);
    }

    /**
     * 频率域滤波。
     *
     * @param sourceDataset 源滤波数据集。
     * @param param         频率域滤波参数。
     * @param datasource    结果数据集所在的数据源。
     * @param datasetName   指定滤波后的数据集名称。
     * @return 滤波后的结果数据集
     */
    public DatasetImage frequencyFilter(DatasetImage sourceDataset, FrequencyFilterParameter param,
                                        Datasource datasource, String datasetName) {
        // Uses a freshly constructed ImageOutputOption, so the result is written with that class's
        // default output settings.
        return frequencyFilter(sourceDataset, param, datasource, datasetName, new ImageOutputOption());
    }

    /**
     * 频率域滤波。
     *
     * @param sourceDataset 源滤波数据集。
     * @param param         频率域滤波参数。
     * @param datasource    结果数据集所在的数据源。
     * @param datasetName   指定滤波后的数据集名称。
     * @param outOption     一个用于控制影像输出参数的对象。
     * @return 滤波后的结果数据集。
     */
    public DatasetImage frequencyFilter(DatasetImage sourceDataset, FrequencyFilterParameter param,
                                        Datasource datasource, String datasetName, ImageOutputOption outOption) {
        verifyLicense();
        String message = "";
        // A dataset whose native handle is 0 is treated the same as a null one.
        if (null == sourceDataset || InternalHandle.getHandle(sourceDataset) == 0) {
            message = InternalResource.loadString("sourceDataset",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);

        }
        if (null == param) {
            message = InternalResource.loadString("parameter",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }
        if (null == datasource || InternalHandle.getHandle(datasource) == 0) {
            message = InternalResource.loadString("targetDatasource",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);

        }
        if (InternalHandle.getHandle(datasource) == 0) {
            message = InternalResource.loadString("targetDatasource",
                    "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalArgumentException(message);
        }
        // A null name raises IllegalArgumentException, unlike the null checks above, which raise
        // NullPointerException.
        if (null == datasetName) {
            message = InternalResource.loadString("targetDatasetName",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new IllegalArgumentException(message);

        }
        // The target name must be accepted by the destination datasource's dataset collection
        // before any native work starts.
        if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
            message = InternalResource.loadString("targetDatasetName",
                    "GlobalDatasetNameInvalid", "image_processing_resources");
            throw new IllegalArgumentException(message);

        }

        if (outOption == null) {
            message = InternalResource.loadString("outOption",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }


        long outOptionHandle = 0;
        if (null != outOption) {
            // createNativeHandle is overridable: for an ImageExportParameter it also pushes pixel
            // format, resolution, bounds, bands, projection and transform settings into the native
            // object.
            outOptionHandle = outOption.createNativeHandle();
        }

        DatasetImage dataImage = null;
        long handle = InternalHandle.getHandle(datasource);
        long sourceHandle = InternalHandle.getHandle(sourceDataset);
        long handledata = 0;
        // The handle is built from this instance, which is how native progress finds its way back
        // to steppedCallBack with this filter.
        m_selfEventHandle = ImageFilterNative.jni_NewSelfEventHandle(this);

        // A one-element array serves as an out-parameter through which the native routine can
        // return an error message.
        String resultMsg[] = new String[1];
        // The frequency parameter is passed field by field: filter type and pixel format as their
        // int values, together with the radii, power and band indexes.
        handledata = ImageFilterNative.jni_FrequencyFilter(sourceHandle, param.getFilterType().value(),
                param.getRadius(), param.getRadiusOut(), param.getPower(),
                param.getBandIndexs(), param.getPixelFormat().value(),
                datasetName, handle, this.enableProgressEvents, outOptionHandle, m_selfEventHandle, resultMsg);
        // Released right after the native call returns and before the result is examined, so
        // m_selfEventHandle is back at 0 whether the call produced a dataset or not.
        if (m_selfEventHandle != 0) {
            ImageFilterNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
            m_selfEventHandle = 0;
        }

        if (handledata != 0) {
            // The native dataset handle is wrapped and added to the target datasource's
            // collection, so later lookups through the datasource see the new dataset.
            dataImage = InternalDatasetImage.createInstance(handledata, datasource);
            InternalDatasets.add(datasource.getDatasets(), dataImage);
        } else {
            // A 0 handle with a non-empty message becomes a RuntimeException carrying that
            // message; a 0 handle with a null or empty message makes the method return null.
            if (resultMsg[0] != null && !resultMsg[0].isEmpty()) {
                throw new RuntimeException(resultMsg[0]);
            }
            return null;
        }
        return dataImage;
    }


    /**
     * 频率域滤波。
     *
     * @param sourceDataset 源数据集。
     * @param param         频率域滤波参数。
     * @param outputFilePath         指定目标数据集路径。
     * @return 滤波后的结果数据集。
     */
    public DatasetImage frequencyFilter(DatasetImage sourceDataset, FrequencyFilterParameter param,
                                        String outputFilePath) {
        // Delegates with default output settings.
        return frequencyFilter(sourceDataset, param, outputFilePath, new ImageOutputOption());
    }

    /**
     * 频率域滤波。
     *
     * @param sourceDataset 源数据集。
     * @param param         频率域滤波参数。
     * @param outputFilePath         指定目标数据集的路径。
     * @param outOption         一个用于控制影像输出参数的对象。
     * @return 返回滤波后的结果数据集。
     */
    public DatasetImage frequencyFilter(DatasetImage sourceDataset, FrequencyFilterParameter param,
                                        String outputFilePath, ImageOutputOption outOption) {
        verifyLicense();
        String message = "";

        if (outOption == null) {
            message = InternalResource.loadString("outOption",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }

        // The output option may rewrite the path; every later step, including the existence check
        // and the dataset name, uses the resolved path.
        outputFilePath = outOption.resolveFilePath(outputFilePath);
        // The parent directory is created before the existence check, so it may be left behind
        // even when the call is then rejected.
        ImageOutputOption.createParentDirectory(outputFilePath);

        DatasetImage dataImage = null;
        File file = new File(outputFilePath);
        // An existing file is never overwritten; the call fails before any datasource is created.
        if (VirtualFile.exists(outputFilePath)) {
            message = InternalResource.loadString("outputFilePath",
                    "FileAleadyExists", "image_processing_resources");
            throw new IllegalArgumentException(message);
        }
        String exportDatasetName = file.getName();
        // The dataset name is the file name up to its last dot, for example result.tif gives
        // result and a.b.tif gives a.b; a name with no dot makes lastIndexOf return -1, and
        // substring then throws StringIndexOutOfBoundsException.
        String datasetName=exportDatasetName.substring(0,exportDatasetName.lastIndexOf("."));
        DatasourceConnectionInfo dsInfo = new DatasourceConnectionInfo();
        dsInfo.setServer(outputFilePath);
        dsInfo.setEngineType(EngineType.IMAGEPLUGINS);
        // Lets the output option add its own attributes to the connection info before the
        // datasource is created from it.
        outOption.applyExtendAttribute(dsInfo);

        Datasource outDatasource = new Datasource(EngineType.IMAGEPLUGINS);
        boolean tempSuccess = outDatasource.create(dsInfo);
        // A failed create is reported as a NullPointerException with an invalid-path message.
        if (!tempSuccess) {
            message = InternalResource.loadString("outputFilePath",
                    "Global_PathIsNotValid", "image_processing_resources");
            throw new NullPointerException(message);
        }

        // Delegates to the datasource overload, so all of its argument checks also apply to the
        // newly created datasource and the derived name.
        dataImage = frequencyFilter(sourceDataset, param, outDatasource, datasetName, outOption);
        return dataImage;
    }


    /**
     * 用户自定义频率域滤波。
     *
     * @param dataset                     进行滤波的数据集。
     * @param geoRegionDataset            指定滤波区域的矢量数据集。
     * @param isGeoRegionInternalFiltered 指定为是否是区域内部滤波
     * @param datasource                  用于存储结果数据集的数据源。
     * @param datasetName                 指定滤波后的结果数据集的名称。
     * @return 结果数据集。
     */

    public DatasetImage userdefinedFrequencyFilter(DatasetImage dataset, DatasetVector geoRegionDataset,
                                                   boolean isGeoRegionInternalFiltered, Datasource datasource,
                                                   String datasetName) {
        // Delegates with default output settings.
        return userdefinedFrequencyFilter(dataset, geoRegionDataset,
                isGeoRegionInternalFiltered, datasource, datasetName, new ImageOutputOption());
    }

    /**
     * 用户自定义频率域滤波。
     *
     * @param dataset                     进行滤波的数据集。
     * @param geoRegionDataset            指定滤波区域的矢量数据集。
     * @param isGeoRegionInternalFiltered 指定为是否是区域内部滤波
     * @param datasource                  用于存储结果数据集的数据源。
     * @param datasetName                 指定滤波后的结果数据集的名称。
     * @param outOption         一个用于控制影像输出参数的对象。
     * @return 结果数据集。
     */

    public DatasetImage userdefinedFrequencyFilter(DatasetImage dataset, DatasetVector geoRegionDataset,
                                                   boolean isGeoRegionInternalFiltered, Datasource datasource,
                                                   String datasetName, ImageOutputOption outOption) {
        verifyLicense();
        String message = "";
        if (null == dataset || InternalHandle.getHandle(dataset) == 0) {
            message = InternalResource.loadString("sourceDataset",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);

        }
        // The region dataset follows the same null and zero-handle rule as the image dataset.
        if (null == geoRegionDataset || InternalHandle.getHandle(geoRegionDataset) == 0) {
            message = InternalResource.loadString("checkRegionDataset",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);

        }
        if (null == datasource || InternalHandle.getHandle(datasource) == 0) {
            message = InternalResource.loadString("targetDatasource",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);

        }
        if (InternalHandle.getHandle(datasource) == 0) {
            message = InternalResource.loadString("targetDatasource",
                    "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalArgumentException(message);
        }
        if (null == datasetName) {
            message = InternalResource.loadString("targetDatasetName",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new IllegalArgumentException(message);

        }
        if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
            message = InternalResource.loadString("targetDatasetName",
                    "GlobalDatasetNameInvalid", "image_processing_resources");
            throw new IllegalArgumentException(message);

        }

        if (outOption == null) {
            message = InternalResource.loadString("outOption",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }

        long outOptionHandle = 0;
        if (null != outOption) {
            outOptionHandle = outOption.createNativeHandle();
        }

        DatasetImage dataImage = null;
        long handle = InternalHandle.getHandle(datasource);
        long sourceHandle = InternalHandle.getHandle(dataset);
        // Only the region dataset's native handle is passed; the boolean below chooses whether
        // filtering applies inside or outside its regions.
        long geoRegionHandle = InternalHandle.getHandle(geoRegionDataset);
        long handledata = 0;
        m_selfEventHandle = ImageFilterNative.jni_NewSelfEventHandle(this);

        String resultMsg[] = new String[1];
        // Unlike frequencyFilter, no filter parameters are passed: the filter is defined by the
        // region dataset and the inside-or-outside flag.
        handledata = ImageFilterNative.jni_UserdefinedFrequencyFilter(sourceHandle, geoRegionHandle, isGeoRegionInternalFiltered,
                datasetName, handle, this.enableProgressEvents, outOptionHandle, m_selfEventHandle, resultMsg);
        // Released before the result is examined, as in frequencyFilter.
        if (m_selfEventHandle != 0) {
            ImageFilterNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
            m_selfEventHandle = 0;
        }

        // A non-zero handle is registered with the datasource; otherwise a non-empty native
        // message is thrown, and with no message the method returns null.
        if (handledata != 0) {
            dataImage = InternalDatasetImage.createInstance(handledata, datasource);
            InternalDatasets.add(datasource.getDatasets(), dataImage);
        } else {
            if (resultMsg[0] != null && !resultMsg[0].isEmpty()) {
                throw new RuntimeException(resultMsg[0]);
            }
            return null;
        }
        return dataImage;
    }



    /**
     * 用户自定义频率域滤波。
     *
     * @param dataset                     进行滤波的数据集。
     * @param geoRegionDataset            指定滤波区域的矢量数据集。
     * @param isGeoRegionInternalFiltered 指定为是否是区域内部滤波
     * @param filePath                  用于存储结果数据集的数据源磁盘路径。
     * @return 结果数据集。
     */
    public DatasetImage userdefinedFrequencyFilter(DatasetImage dataset,
                                                   DatasetVector geoRegionDataset, boolean isGeoRegionInternalFiltered,
                                                   String filePath) {
        // Delegates with default output settings.
        return userdefinedFrequencyFilter(dataset,geoRegionDataset,isGeoRegionInternalFiltered,filePath,new ImageOutputOption());
    }

    /**
     * 用户自定义频率域滤波。
     *
     * @param dataset                     进行滤波的数据集。
     * @param geoRegionDataset            指定滤波区域的矢量数据集。
     * @param isGeoRegionInternalFiltered 指定为是否是区域内部滤波
     * @param filePath                  用于存储结果数据集的数据源磁盘路径。
     * @param outOption                 一个用于控制影像输出参数的对象。
     * @return 结果数据集。
     */
    public DatasetImage userdefinedFrequencyFilter(DatasetImage dataset, DatasetVector geoRegionDataset, boolean isGeoRegionInternalFiltered,  String filePath,ImageOutputOption outOption) {
        verifyLicense();
        String message = "";
        if (outOption == null) {
            message = InternalResource.loadString("outOption",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }

        filePath = outOption.resolveFilePath(filePath);
        // The resolved path's parent directory is created before the existence check below.
        ImageOutputOption.createParentDirectory(filePath);

        DatasetImage dataImage = null;
        File file = new File(filePath);
        if (VirtualFile.exists(filePath)) {
            message = InternalResource.loadString("outputFilePath",
                    "FileAleadyExists", "image_processing_resources");
            throw new IllegalArgumentException(message);
        }
        String exportDatasetName = file.getName();
        // The file name must contain a dot; the text before the last dot becomes the dataset name.
        String datasetName =exportDatasetName.substring(0,exportDatasetName.lastIndexOf("."));
        DatasourceConnectionInfo dsInfo = new DatasourceConnectionInfo();
        dsInfo.setServer(filePath);
        dsInfo.setEngineType(EngineType.IMAGEPLUGINS);
       outOption.applyExtendAttribute(dsInfo);
        Datasource outDatasource = new Datasource(EngineType.IMAGEPLUGINS);
        // Creates the image-plugin datasource at the resolved path; false raises an invalid-path
        // NullPointerException.
        boolean tempSuccess = outDatasource.create(dsInfo);
        if (!tempSuccess) {
            message = InternalResource.loadString("outputFilePath",
                    "Global_PathIsNotValid", "image_processing_resources");
            throw new NullPointerException(message);
        }

        // Runs the datasource overload against the new datasource, which repeats every argument
        // check.
        dataImage=userdefinedFrequencyFilter(dataset,geoRegionDataset,isGeoRegionInternalFiltered,outDatasource, datasetName,outOption);
        return dataImage;
    }


    /**
     * 空间域滤波。
     *
     * @param sourceDataset 源滤波数据集。
     * @param param         空间域滤波参数。
     * @param datasource    结果数据集所在的数据源。
     * @param datasetName   指定滤波后的数据集名称。
     * @return 滤波后的结果数据集。
     */
    public DatasetImage filter(DatasetImage sourceDataset, FilterParameter param,
                               Datasource datasource, String datasetName) {
        // Delegates with default output settings.
        return filter(sourceDataset, param, datasource, datasetName, new ImageOutputOption());
    }

    /**
     * 空间域滤波。
     *
     * @param sourceDataset 源滤波数据集。
     * @param param         空间域滤波参数。
     * @param datasource    结果数据集所在的数据源。
     * @param datasetName   指定滤波后的数据集名称。
     * @param outOption         一个用于控制影像输出参数的对象。
     * @return 滤波后的结果数据集。
     */
    public DatasetImage filter(DatasetImage sourceDataset, FilterParameter param,
                               Datasource datasource, String datasetName, ImageOutputOption outOption) {
        verifyLicense();
        String message = "";
        if (null == sourceDataset || InternalHandle.getHandle(sourceDataset) == 0) {
            message = InternalResource.loadString("sourceDataset",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);

        }
        if (null == param) {
            message = InternalResource.loadString("parameter",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }
        // Unlike the frequency methods, there is no separate disposed-datasource check after this
        // one.
        if (null == datasource || InternalHandle.getHandle(datasource) == 0) {
            message = InternalResource.loadString("targetDatasource",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);

        }

        if (null == datasetName) {
            message = InternalResource.loadString("targetDatasetName",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new IllegalArgumentException(message);

        }
        if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
            message = InternalResource.loadString("targetDatasetName",
                    "GlobalDatasetNameInvalid", "image_processing_resources");
            throw new IllegalArgumentException(message);

        }
        DatasetImage dataImage = null;
        long handle = InternalHandle.getHandle(datasource);
        // The whole spatial filter parameter object goes to the native routine by its handle,
        // rather than field by field.
        long paramHandle = InternalHandle.getHandle(param);
        long sourceHandle = InternalHandle.getHandle(sourceDataset);
        long handledata = 0;

        // The output option is checked only after the handles are read; reading handles has no
        // side effects, so no native object exists yet if this throws.
        if(outOption  ==  null )
        {
            message = InternalResource.loadString("outOption",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }

        long outOptionHandle = 0;
        if (null != outOption) {
            outOptionHandle = outOption.createNativeHandle();
        }

        // Created immediately before the native call so progress from this filtering reaches this
        // instance's listeners.
        m_selfEventHandle = ImageFilterNative.jni_NewSelfEventHandle(this);
        String resultMsg[] = new String[1];
        // The native routine receives source, parameter and target datasource handles plus the
        // output option handle, and writes any error text into resultMsg.
        handledata = ImageFilterNative.jni_ImageFilter(sourceHandle, paramHandle, datasetName, handle,
                this.enableProgressEvents,   outOptionHandle, m_selfEventHandle, resultMsg);
        if (m_selfEventHandle != 0) {
            ImageFilterNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
            m_selfEventHandle = 0;
        }


        // A non-zero result is wrapped and registered with the datasource; a zero result throws
        // the native message if there is one, and otherwise returns null.
        if (handledata != 0) {
            dataImage = InternalDatasetImage.createInstance(handledata, datasource);
            InternalDatasets.add(datasource.getDatasets(), dataImage);
        } else {
            if (resultMsg[0] != null && !resultMsg[0].isEmpty()) {
                throw new RuntimeException(resultMsg[0]);
            }
            return null;
        }
        return dataImage;
    }



    /**
     * 空间域滤波。
     *
     * @param sourceDataset 源数据集。
     * @param param         空间域滤波参数。
     * @param filePath         指定的路径。
     * @return 滤波后的结果数据集。
     */
    public DatasetImage filter(DatasetImage sourceDataset,FilterParameter param,String filePath )
    {
       // Delegates with default output settings.
       return filter(sourceDataset,param,filePath,new ImageOutputOption());
    }

    /**
     * 空间域滤波。
     *
     * @param sourceDataset 源数据集。
     * @param param         空间域滤波参数。
     * @param filePath         指定的路径。
     * @param outOption        一个用于控制影像输出参数的对象。
     * @return 滤波后的结果数据集。
     */
    public DatasetImage filter(DatasetImage sourceDataset,FilterParameter param,String filePath,ImageOutputOption outOption )
    {
        verifyLicense();
        String message = "";

        if (outOption == null) {
            message = InternalResource.loadString("outOption",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }

        // The path is resolved by the output option and its parent directory is created before the
        // existence check.
        filePath=outOption.resolveFilePath(filePath);
        ImageOutputOption.createParentDirectory(filePath);
        File file = new File(filePath);
        if (VirtualFile.exists(filePath)) {
            message = InternalResource.loadString("outputFilePath",
                    "FileAleadyExists", "image_processing_resources");
            throw new IllegalArgumentException(message);
        }
        String exportDatasetName = file.getName();
        // Throws StringIndexOutOfBoundsException when the file name has no dot, because
        // lastIndexOf then returns -1.
        String outputName = exportDatasetName.substring(0,
                exportDatasetName.lastIndexOf("."));

        DatasourceConnectionInfo dsInfo = new DatasourceConnectionInfo();
        dsInfo.setServer(filePath);
        dsInfo.setEngineType(EngineType.IMAGEPLUGINS);
        outOption.applyExtendAttribute(dsInfo);

        Datasource outDatasource = new Datasource(EngineType.IMAGEPLUGINS);
        // A datasource that cannot be created at the path raises an invalid-path
        // NullPointerException.
        boolean tempSuccess = outDatasource.create(dsInfo);
        if (!tempSuccess) {
            message = InternalResource.loadString("outputFilePath",
                    "Global_PathIsNotValid", "image_processing_resources");
            throw new NullPointerException(message);
        }
        // The derived name and the new datasource then go through the datasource overload's checks
        // and native filtering.
        DatasetImage dataImage=filter(sourceDataset,param,outDatasource,outputName,outOption);
        return dataImage;
    }

}
