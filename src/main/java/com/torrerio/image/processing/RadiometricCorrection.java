/*
 * Runs two native raster operations, radiometric calibration and atmospheric correction, and
 * writes each result as a new image dataset in a new image-plugin datasource created at the output
 * path. Both full overloads follow the same steps: check the shared license, validate arguments,
 * resolve the path, refuse an existing file, create the datasource, convert the inputs to native
 * values, call native code, then wrap the returned handle. The instance is passed to native code
 * so that progress reports come back through steppedCallBack and reach this instance's
 * SteppedListeners. A listener can also cancel the run through the event's cancel flag.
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

public class RadiometricCorrection {
    
    // 进度事件监听器
    private transient Vector listeners; 
    /**
     * One License per class, built once at class initialization and shared by every instance;
     * checkLicense locks on it before each verification.
     */
    private static License license = InternalToolkitImageProcessing
            .verifyLicense(InternalToolkitImageProcessing
                    .managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));

    /**
     * Each processing method calls this first, so a failed license throws before any directory or
     * datasource is created. Any nonzero verify code becomes an IllegalStateException that carries
     * License's message for that code.
     */
    private static void checkLicense() {
        int licenseCode;
        synchronized (license) {
            licenseCode = license.verify();
        }

        if (licenseCode != 0) {
            String licenseMessage = License.getErrorMessage(licenseCode);
            throw new IllegalStateException(licenseMessage);
        }
    }

    ///<summary>
    /// 辐射定标，计算地物辐射亮度或者反射率。
    ///</summary>
    ///<param name="sourceDatasetImage"> 一个DatasetImage对象，代表要处理的数据集。注意：必须为打开绑定数据源后的数据集。</param>
    ///<param name="radiometricCalibrationType"> 定标类型。</param>
    ///<param name="outputFilePath"> 一个字符串，代表保存结果数据集的文件路径。</param>
    ///<param name="outOption"> 一个ImageOutputOption, 用于设置输出数据集相关信息。</param>
    ///<returns> 结果数据集。</returns>
    public DatasetImage radiometricCalibration(DatasetImage sourceDatasetImage,
            RadiometricCalibrationType radiometricCalibrationType, String outputFilePath,
            ImageOutputOption outOption) {
        checkLicense();
        // A handle of 0 means the dataset has no native object behind it, and that case is
        // rejected the same way as null.
        if (sourceDatasetImage == null || InternalHandle.getHandle(sourceDatasetImage) == 0) {
            String exception = InternalResource.loadString("sourceDatasetImage",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(exception);
        }

        if (outOption == null) {
            String exception = InternalResource.loadString("outOption", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(exception);
        }
        // The path is resolved through the output option first, so the existence check and the
        // dataset name both use the resolved path.
        outputFilePath = outOption.resolveFilePath(outputFilePath);
        // Parent directories are created before the existence check below, so they can remain even
        // when that check throws.
        ImageOutputOption.createParentDirectory(outputFilePath);

        File f = new File(outputFilePath);
        // 文件名存在,则报错
        if (VirtualFile.exists(outputFilePath)) {
            String exception = InternalResource.loadString("outputFilePath", "FileAleadyExists",
                    "image_processing_resources");
            throw new IllegalArgumentException(exception);
        }

        String fileName = f.getName();
        // The dataset name is the file name up to its last dot, so "out/scene.tif" gives "scene"
        // and "a.b.tif" gives "a.b". A name with no dot gives -1 here, and substring(0, -1) then
        // throws StringIndexOutOfBoundsException.
        int lastIndexOf = fileName.lastIndexOf(".");
        String datasetName = fileName.substring(0, lastIndexOf);

        // The destination datasource is addressed by the output file path with the image-plugin
        // engine. Extended attributes from the output option are applied after the server and
        // engine are set.
        DatasourceConnectionInfo dInfNew = new DatasourceConnectionInfo();
        dInfNew.setServer(outputFilePath);
        dInfNew.setEngineType(EngineType.IMAGEPLUGINS);
        outOption.applyExtendAttribute(dInfNew);

        Datasource destDatasource = new Datasource(EngineType.IMAGEPLUGINS);
        // create returns false when the datasource cannot be made at the path, and that case is
        // reported as a NullPointerException with a path-not-valid message.
        boolean bValue = destDatasource.create(dInfNew);

        if (!bValue) {
            String exception = InternalResource.loadString("outputFilePath",
                    "Global_PathIsNotValid", "image_processing_resources");
            throw new NullPointerException(exception);
        }

        long sourceHandle = InternalHandle.getHandle(sourceDatasetImage);
        long dstHandle = InternalHandle.getHandle(destDatasource);
        // The public enum is mapped to the integer value the native layer expects.
        int ugcRadiometricCalibrationType = InternalEnum
                .getUGCValue(radiometricCalibrationType);
        // This native copy of the output option exists only for the duration of the call and is
        // released right after the native method returns.
        long handle = outOption.createNativeHandle();
        // A one-element out-parameter that the native side can fill with an error message.
        String[] error = new String[1];
        // Passing this lets native progress reach steppedCallBack for this instance while the call
        // blocks.
        long hResultDataset = RadiometricCorrectionNative.jni_RadiometricCalibration(this, sourceHandle,
                ugcRadiometricCalibrationType, dstHandle, datasetName, handle, error);
        ImageOutputOption.disposeNative(handle);

        DatasetImage result = null;
        // A nonzero handle is wrapped and registered in the destination datasource's datasets. A
        // zero handle with a null or empty error message returns null without throwing.
        if (hResultDataset != 0) {
            result = InternalDatasetImage.createInstance(hResultDataset, destDatasource);
            InternalDatasets.add(destDatasource.getDatasets(), result);
        } else {
            if (error[0] != null && !error[0].isEmpty()) {
                throw new RuntimeException(error[0]);
            }
        }

        // Runs only after the native call and result wrapping have finished, on the source dataset
        // whose handle was handed to native code.
        InternalHandleDisposable.makeSureNativeObjectLive(sourceDatasetImage);
        return result;
    }

    ///<summary>
    /// 辐射定标，计算地物辐射亮度或者反射率。
    ///</summary>
    ///<param name="sourceDatasetImage"> 一个DatasetImage对象，代表要处理的数据集。注意：必须为打开绑定数据源后的数据集。</param>
    ///<param name="radiometricCalibrationType"> 定标类型。</param>
    ///<param name="outputFilePath"> 一个字符串，代表保存结果数据集的文件路径。</param>
    ///<returns> 结果数据集。</returns>
    public DatasetImage radiometricCalibration(DatasetImage sourceDatasetImage,
            RadiometricCalibrationType radiometricCalibrationType, String outputFilePath) {
        // Uses a default ImageOutputOption, so the output path is resolved and the datasource is
        // created with default settings.
        return radiometricCalibration(sourceDatasetImage, radiometricCalibrationType, outputFilePath, new ImageOutputOption());
    }

    ///<summary>
    /// 大气校正，计算真实地表的反射率。
    ///</summary>
    ///<param name="sourceDatasetImage"> 一个DatasetImage对象，代表要处理的数据集。注意：必须为打开绑定数据源后的数据集。</param>
    ///<param name="parameter"> 大气校正参数。</param>
    ///<param name="outputFilePath"> 一个字符串，代表保存结果数据集的文件路径。</param>
    ///<param name="outOption"> 一个ImageOutputOption, 用于设置输出数据集相关信息。</param>
    ///<returns> 结果数据集。</returns>
    public DatasetImage atmosphericCorrection(DatasetImage sourceDatasetImage,
            AtmosphericCorrectionParameter parameter, String outputFilePath,
            ImageOutputOption outOption) {
        // Follows the same validation, datasource creation and result handling as
        // radiometricCalibration; only the native inputs differ.
        checkLicense();
        if (sourceDatasetImage == null || InternalHandle.getHandle(sourceDatasetImage) == 0) {
            String exception = InternalResource.loadString("sourceDatasetImage",
                    "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(exception);
        }

        if (outOption == null) {
            String exception = InternalResource.loadString("outOption", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(exception);
        }
        outputFilePath = outOption.resolveFilePath(outputFilePath);
        ImageOutputOption.createParentDirectory(outputFilePath);

        File f = new File(outputFilePath);
        // 文件名存在,则报错
        if (VirtualFile.exists(outputFilePath)) {
            String exception = InternalResource.loadString("outputFilePath", "FileAleadyExists",
                    "image_processing_resources");
            throw new IllegalArgumentException(exception);
        }

        String fileName = f.getName();
        int lastIndexOf = fileName.lastIndexOf(".");
        String datasetName = fileName.substring(0, lastIndexOf);

        DatasourceConnectionInfo dInfNew = new DatasourceConnectionInfo();
        dInfNew.setServer(outputFilePath);
        dInfNew.setEngineType(EngineType.IMAGEPLUGINS);
        outOption.applyExtendAttribute(dInfNew);

        Datasource destDatasource = new Datasource(EngineType.IMAGEPLUGINS);
        boolean bValue = destDatasource.create(dInfNew);

        if (!bValue) {
            String exception = InternalResource.loadString("outputFilePath",
                    "Global_PathIsNotValid", "image_processing_resources");
            throw new NullPointerException(exception);
        }

        long sourceHandle = InternalHandle.getHandle(sourceDatasetImage);
        long dstHandle = InternalHandle.getHandle(destDatasource);
        // The parameter is unpacked only here, after the output datasource has been created. A
        // null parameter therefore throws NullPointerException at this point, not during the
        // earlier argument checks.
        int atmosphericDataType = InternalEnum.getUGCValue(parameter.getAtmosphericDataType());
        int atmosphericModel = InternalEnum.getUGCValue(parameter.getAtmosphericModel());
        int aerosolModel = InternalEnum.getUGCValue(parameter.getAerosolModel());
        int aerosolSourceType = InternalEnum.getUGCValue(parameter.getAerosolSourceType());
        double visibility = parameter.getVisibility();
        boolean autoAtmosphericModel = parameter.isAutoAtmosphericModel();
        double opticalThickness = parameter.getOpticalThickness();
        long handle = outOption.createNativeHandle();

        String[] error = new String[1];
        // The native argument order is visibility, opticalThickness, autoAtmosphericModel, and the
        // adjacent-effect flag is always passed as false.
        long hResultDataset = RadiometricCorrectionNative.jni_AtmosphericCorrection(this, sourceHandle,
                atmosphericDataType, atmosphericModel, aerosolModel, aerosolSourceType, visibility,
                opticalThickness, autoAtmosphericModel, false, dstHandle, datasetName, handle, error);
        ImageOutputOption.disposeNative(handle);
        DatasetImage result = null;
        if (hResultDataset != 0) {
            result = InternalDatasetImage.createInstance(hResultDataset, destDatasource);
            InternalDatasets.add(destDatasource.getDatasets(), result);
        } else {
            if (error[0] != null && !error[0].isEmpty()) {
                throw new RuntimeException(error[0]);
            }
        }
        InternalHandleDisposable.makeSureNativeObjectLive(sourceDatasetImage);
        return result;
    }

    ///<summary>
    /// 大气校正，计算真实地表的反射率。
    ///</summary>
    ///<param name="sourceDatasetImage"> 一个DatasetImage对象，代表要处理的数据集。注意：必须为打开绑定数据源后的数据集。</param>
    ///<param name="parameter"> 大气校正参数。</param>
    ///<param name="outputFilePath"> 一个字符串，代表保存结果数据集的文件路径。</param>
    ///<returns> 结果数据集。</returns>
    public DatasetImage atmosphericCorrection(DatasetImage sourceDatasetImage,
            AtmosphericCorrectionParameter parameter, String outputFilePath) {
        // Uses a default ImageOutputOption for the output datasource.
        return atmosphericCorrection(sourceDatasetImage, parameter, outputFilePath, new ImageOutputOption());
    }

    /**
     * Synchronized with removal and creates the list lazily. A listener that is already registered
     * is not added a second time, so it receives each event only once.
     */
    public synchronized void addSteppedListener(SteppedListener listener){
        if (this.listeners == null){
            this.listeners = new Vector();
        }
        if (!this.listeners.contains(listener)){
            this.listeners.add(listener);
        }
    }
    /**
     * Does nothing when no listener was ever added or when the listener is not registered.
     */
    public synchronized void removeSteppedListener(SteppedListener listener){
        if (this.listeners == null){
            return;
        }
        if (this.listeners.contains(listener)){
            this.listeners.remove(listener);            
        }
    }
    /**
     * Iterates over a clone, so listeners added or removed while events are dispatched do not
     * disturb the current pass. Listeners are called in registration order.
     */
    protected void fireStepped(SteppedEvent event){
        if (this.listeners != null){
            Vector targets = (Vector) this.listeners.clone();
            int len = targets.size();
            SteppedListener target;
            for (int i = 0;i < len;i ++){
                target = (SteppedListener)targets.elementAt(i);
                target.stepped(event);
            }
        }
    }
    //百分比，剩余时间，标题，消息，cancel，nextProcessName
    static void steppedCallBack(RadiometricCorrection radiometricCorrection,int percent, long remainTime, String title, String message, long cancel) {
        // Called with the instance that was passed to native code; a null instance drops the
        // report.
        if (radiometricCorrection == null) {return;}
        String nextProcessName = "RadiometricCorrection";
        // The cancel argument is a handle to a native boolean. Its current value seeds the event,
        // and whatever the listeners leave in the event is written back below, so setting cancel
        // in stepped() reaches the native side.
        boolean bCancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancel);
        SteppedEvent event = new SteppedEvent(radiometricCorrection,percent,remainTime,title,message,nextProcessName,bCancel);
        radiometricCorrection.fireStepped(event);
        InternalToolkitImageProcessing.setHandleBooleanValue(cancel,event.getCancel());
    }
}
