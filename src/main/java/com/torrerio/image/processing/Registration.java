/*
 * Wraps native image registration in three modes: band-to-band alignment within multispectral
 * scenes, multispectral-to-panchromatic fusion registration, and registration against reference
 * base-map imagery. Each registration entry point checks the shared license, rejects any null
 * image, null option or image whose native handle is 0, turns the wrappers into handle arrays, and
 * passes them with this instance's parallelNumber and workDirectory to RegistrationNative. Native
 * results come back either as a flat array of (datasource, image) handle pairs, which are wrapped
 * as DatasetImage objects and added to their datasource's dataset collection, or as null with
 * error text in a one-element String array. Two split methods build per-image task lists
 * beforehand, one by pairing names and one by coverage overlap. Progress reaches registered
 * SteppedListeners through steppedCallBack.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.ElevationData;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * <p>
 * 影像自动配准工具类，用于多光谱影像波段内配准、多光谱与全色影像融合配准，以及与参考底图（DOM）影像的配准。
 * </p>
 * 
 * <p>
 * 影像按照不同数据类型可以分为两种，分别为参考影像，和待配准影像。
 * 按照波段类型可以分为两种，多光谱影像和全色影像。
 * </p>
 */
public class Registration {
    /**
     * Built once when the class loads and shared by every instance; checkLicense verifies it again
     * on each public call.
     */
    private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing
            .managerProducts(InternalToolkitImageProcessing
                    .getImageProcessingProducts()));

    /**
     * Created lazily by addSteppedListener and stays null until the first listener arrives. It is
     * transient, so Java serialization skips it.
     */
    private transient Vector steppedListeners;

    /**
     * Passed unchanged to both native registration calls; setParallelNumber keeps it at 1 or more.
     */
    private int parallelNumber = 1;
    /**
     * Never null: the setter maps null to the empty string, so the native calls always receive a
     * String.
     */
    private String workDirectory = "";

    /**
     * Locks on the shared license object, so verify runs for only one thread at a time across all
     * instances. Any non-zero result becomes an IllegalStateException carrying License's text for
     * that code.
     */
    private static void checkLicense() {
        int result = -1;
        synchronized (license) {
            result = license.verify();
        }
        if (result != 0) {
            String errorMessage = License.getErrorMessage(result);
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * 构造函数
     */
    public Registration() {
    }

    /**
     * <p>
     * 获取并行计算数目。此属性用于设置进行配准计算时的并行计算数目。默认值为1。
     * </p>
     * 
     * @return 并行计算数目。
     */
    public int getParallelNumber() {
        return this.parallelNumber;
    }

    /**
     * <p>
     * 设置并行计算数目。此属性用于设置进行配准计算时的并行计算数目。默认值为1，必须大于0。
     * </p>
     * 
     * @param parallelNumber
     *            并行计算数目。
     */
    public Registration setParallelNumber(int parallelNumber) {
        // Zero and negative counts are rejected with a NullPointerException holding a localized
        // message, and the field keeps its old value.
        if (parallelNumber <= 0) {
            String errorMessage = InternalResource.loadString("parallelNumber",
                    "MustLargerThan0",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }
        this.parallelNumber = parallelNumber;
        // Returning this lets the setters be chained, for example new
        // Registration().setParallelNumber(4).setWorkDirectory(dir).
        return this;
    }

    /**
     * <p>
     * 获取进行配准计算时的工作目录。
     * </p>
     * 
     * @return 进行配准计算时的工作目录。
     */
    public String getWorkDirectory() {
        return this.workDirectory;
    }

    /**
     * <p>
     * 设置进行配准计算时的工作目录。为 null 时设为空字符串。
     * </p>
     * 
     * @param workDirectory
     *            进行配准计算时的工作目录。
     */
    public Registration setWorkDirectory(String workDirectory) {
        // A null directory is stored as the empty string.
        if (workDirectory == null) {
            this.workDirectory = "";
        } else {
            this.workDirectory = workDirectory;
        }
        return this;
    }

    /**
     * <p>
     * 多光谱影像波段内配准处理。对同一地点不同波段影像进行配准。
     * </p>
     * 
     * @param sourceDatasetImages
     *            进行波段内配准的影像。
     * @param outputDirectory
     *            结果影像的输出路径。
     * @param outOption
     *            重采样输出选项。
     * 
     * @return 返回波段内多光谱自动配准后的影像。
     */
    public DatasetImage[] muxBandRegistrate(DatasetImage[] sourceDatasetImages,
            String outputDirectory, ImageOutputOption outOption) {
        // The license is checked before any argument is looked at, so an unlicensed call fails
        // even when its inputs are bad.
        checkLicense();
        // An empty array is treated the same as null.
        if (sourceDatasetImages == null || sourceDatasetImages.length == 0) {
            String errorMessage = InternalResource.loadString(
                    "sourceDatasetImages",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }

        // Each element must exist and must still hold a live native handle; a handle of 0 is
        // reported with its index in the message, for example sourceDatasetImages[2].
        for (int i = 0; i < sourceDatasetImages.length; i++) {
            if (sourceDatasetImages[i] == null
                    || InternalHandle.getHandle(sourceDatasetImages[i]) == 0) {
                String errorMessage = InternalResource.loadString(
                        "sourceDatasetImages[" + i + "]",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
        }

        if (outOption == null) {
            String errorMessage = InternalResource.loadString("outOption",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }
        // The message names outputFilePath even though the parameter here is outputDirectory.
        if (outputDirectory == null || outputDirectory.isEmpty()) {
            String errorMessage = InternalResource.loadString("outputFilePath",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }
        // Makes sure the output location's parent folders exist before native code writes there.
        ImageOutputOption.createParentDirectory(outputDirectory);

        // Handles keep the same order as the input array, so native results can line up with the
        // caller's images.
        long[] sourceHandles = new long[sourceDatasetImages.length];
        for (int i = 0; i < sourceDatasetImages.length; i++) {
            sourceHandles[i] = InternalHandle
                    .getHandle(sourceDatasetImages[i]);
        }
        // Unlike registrate, this path takes the option's handle with nativeHandleOf and does not
        // call disposeNative afterwards.
        long outHandle = ImageOutputOption.nativeHandleOf(outOption);

        // One-element out-parameter; after the call its first element is read as an error text.
        String[] arrayMsg = new String[1];
        long[] handles = RegistrationNative.jni_MuxBandRegs(this, sourceHandles,
                outputDirectory, this.parallelNumber, outHandle, this.workDirectory,
                arrayMsg);

        // 返回值按 (数据源句柄, 影像数据集句柄) 成对排列
        DatasetImage[] datasetImages = null;
        // An empty array is treated like null here; in that case the error text is thrown only if
        // it is non-empty, and otherwise the method returns null.
        if (handles != null && handles.length > 0) {
            // Two handles per image, so a length of 6 gives 3 results; with an odd length the
            // integer division drops the last unpaired handle.
            datasetImages = new DatasetImage[handles.length / 2];
            for (int i = 0; i < datasetImages.length; i++) {
                long datasourceHandle = handles[2 * i];
                long datasetImageHandle = handles[2 * i + 1];
                // A pair with either handle at 0 leaves that slot of the result null while the
                // later pairs are still wrapped, so callers must expect null entries.
                if (datasourceHandle == 0 || datasetImageHandle == 0)
                    continue;
                // Each result gets its own Datasource wrapper built from the returned handle.
                Datasource datasource = InternalDatasource.createInstance(
                        datasourceHandle, null);
                DatasetImage datasetImage = InternalDatasetImage
                        .createInstance(datasetImageHandle, datasource);
                // Registers the new image in its datasource's dataset collection.
                InternalDatasets.add(datasource.getDatasets(), datasetImage);
                datasetImages[i] = datasetImage;
            }
        } else if (arrayMsg[0] != null && !arrayMsg[0].isEmpty()) {
            // Only reached when no handles came back and the native side supplied a message.
            throw new RuntimeException(arrayMsg[0]);
        }

        // Runs after the native call and after result wrapping, so the source wrappers stay
        // referenced until the native work has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(sourceDatasetImages);
        return datasetImages;

    }

    /**
     * <p>
     * 多光谱影像与对应的全色影像融合配准处理。
     * </p>
     * <p>
     * 进行融合的多光谱影像之间，以及全色影像之间必须是同一区域、同一分辨率的影像，否则会导致融合结果不准确，或获取不到融合结果。
     * </p>
     * 
     * @param muxDatasetImages
     *            多光谱影像。
     * @param panReferenceImages
     *            参考全色影像。
     * @param parameter
     *            配准参数设置。
     * @param outputDirectory
     *            结果影像及RPC文件的输出路径。
     * @param outOption
     *            重采样输出选项。
     * @return 返回配准后的多光谱影像。
     */
    public DatasetImage[] fuseRegistrate(DatasetImage[] muxDatasetImages,
            DatasetImage[] panReferenceImages,
            RegistrateParameter parameter, String outputDirectory,
            ImageOutputOption outOption) {
        // Passes isDomRegistrate false and isMultiFuse true, so the two arrays go to native code
        // as whole sets and native code does the pairing.
        return registrate(muxDatasetImages, panReferenceImages, parameter,
                outputDirectory, false, outOption, true);
    }

    /**
     * <p>
     * 多光谱影像与全色影像融合配准处理。<br>
     * 此接口与fuseRegistrate最大的区别是，传入的是map<DatasetImage, DatasetImage>，
     * 多光谱影像（key）与全色影像（value）一一配对进行配准。
     * </p>
     * 
     * @param datasetImageMap
     *            多光谱和参考全色影像的对应关系。
     *            key是多光谱影像，value是对应的参考全色影像。<br>
     *            影像的处理顺序由key在map中遍历出现的顺序决定。
     * @param parameter
     *            配准参数设置。
     * @param outputDirectory
     *            结果影像及RPC文件输出文件夹路径。
     * @param outOption
     *            重采样输出选项。
     * @return 返回配准后的多光谱影像。
     */
    public DatasetImage[] fuseRegistrate(
            Map<DatasetImage, DatasetImage> datasetImageMap,
            RegistrateParameter parameter, String outputDirectory,
            ImageOutputOption outOption) {
        // Unlike the other entry points, the map is validated before checkLicense runs; registrate
        // checks the license later.
        if (datasetImageMap == null || datasetImageMap.size() == 0) {
            String errorMessage = InternalResource.loadString("datasetImageMap",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }
        // Both arrays take their size from the map, so index i of each holds the two sides of one
        // key/value pair.
        DatasetImage[] sourceDatasetImages = new DatasetImage[datasetImageMap.size()];
        DatasetImage[] panchromaticImages = new DatasetImage[datasetImageMap.size()];
        int index = 0;
        // The pairing order follows the map's iteration order: a HashMap gives no fixed order,
        // while a LinkedHashMap keeps insertion order.
        Set<DatasetImage> datasetImageSet = datasetImageMap.keySet();
        for (DatasetImage sourceDatasetImage : datasetImageSet) {
            DatasetImage panchromaticImage = datasetImageMap
                    .get(sourceDatasetImage);
            // A null key is reported before its value is looked at.
            if (sourceDatasetImage == null
                    || InternalHandle.getHandle(sourceDatasetImage) == 0) {
                String errorMessage = InternalResource.loadString(
                        "datasetImageMap key",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
            // Several keys may map to the same panchromatic image; nothing here rejects that.
            if (panchromaticImage == null
                    || InternalHandle.getHandle(panchromaticImage) == 0) {
                String errorMessage = InternalResource.loadString(
                        "datasetImageMap value",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
            sourceDatasetImages[index] = sourceDatasetImage;
            panchromaticImages[index] = panchromaticImage;
            index++;
        }
        // isMultiFuse false tells native code the two arrays are already paired index by index.
        return registrate(sourceDatasetImages, panchromaticImages, parameter,
                outputDirectory, false, outOption, false);
    }

    /**
     * <p>
     * 多光谱影像与对应的DOM影像配准处理。
     * </p>
     * 
     * @param sourceDatasetImages
     *            待配准的多光谱影像。
     * @param referenceImages
     *            参考DOM影像。
     * @param parameter
     *            配准参数设置。
     * @param outputDirectory
     *            结果影像及RPC文件输出文件夹路径。
     * @param outOption
     *            重采样输出选项。
     * @return 返回配准后的影像。
     */
    public DatasetImage[] baseMapRegistrate(
            DatasetImage[] sourceDatasetImages,
            DatasetImage[] referenceImages,
            RegistrateParameter parameter, String outputDirectory,
            ImageOutputOption outOption) {
        // The only path that sets isDomRegistrate true; isMultiFuse is true, as in the array form
        // of fuseRegistrate.
        return registrate(sourceDatasetImages, referenceImages, parameter,
                outputDirectory, true, outOption, true);
    }

    // 融合配准与底图配准的共用实现
    private DatasetImage[] registrate(DatasetImage[] sourceDatasetImages,
            DatasetImage[] referenceImages, RegistrateParameter parameter,
            String outputFilePath, boolean isDomRegistrate,
            ImageOutputOption outOption, boolean isMultiFuse) {
        // Shared body of both fuseRegistrate forms and baseMapRegistrate. The two flags go to
        // native code unchanged: isDomRegistrate marks base-map mode, and isMultiFuse marks whole
        // arrays rather than index-paired ones.
        checkLicense();
        
        // Reference images are checked before source images, so when both are bad the reference
        // error is the one reported.
        if (referenceImages == null || referenceImages.length == 0) {
            String errorMessage = InternalResource.loadString(
                    "referenceImages",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }

        for (int i = 0; i < referenceImages.length; i++) {
            if (referenceImages[i] == null
                    || InternalHandle.getHandle(referenceImages[i]) == 0) {
                String errorMessage = InternalResource.loadString(
                        "referenceImages[" + i + "]",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
        }

        if (sourceDatasetImages == null || sourceDatasetImages.length == 0) {
            String errorMessage = InternalResource.loadString(
                    "sourceDatasetImages",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }

        for (int i = 0; i < sourceDatasetImages.length; i++) {
            if (sourceDatasetImages[i] == null
                    || InternalHandle.getHandle(sourceDatasetImages[i]) == 0) {
                String errorMessage = InternalResource.loadString(
                        "sourceDatasetImages[" + i + "]",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
        }

        // parameter is read directly; elevation data is required for every output type.
        ElevationData elevationData = parameter.getElevationData();
        RegistrateOutputType registrateOutputType = parameter
                .getRegistrateOutputType();

        if (elevationData == null) {
            String errorMessage = InternalResource.loadString(
                    "ElevationData",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }

        // Remains 0 unless the output type is INPUT, and in that case 0 is what gets passed to
        // native code and to disposeNative.
        long outOptionHandle = 0;
        // INPUT writes new images, so it needs both an output path and an output option.
        if (registrateOutputType == RegistrateOutputType.INPUT) {
            if (outputFilePath == null || outputFilePath.isEmpty()) {
                String errorMessage = InternalResource.loadString(
                        "outputFilePath",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
            if (outOption == null) {
                String errorMessage = InternalResource.loadString("outOption",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
            // Ensures the output path's parent folders exist before native code writes there.
            ImageOutputOption.createParentDirectory(outputFilePath);
            // This handle is created for this one call and released by disposeNative right after
            // the native call returns.
            outOptionHandle = outOption.createNativeHandle();
        } else if (registrateOutputType == RegistrateOutputType.RPCFILE) {
            // RPCFILE needs only a path; outOption is ignored in this mode.
            if (outputFilePath == null || outputFilePath.isEmpty()) {
                String errorMessage = InternalResource.loadString("outputFilePath",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
            // Any other output type checks neither the path nor the option.
            ImageOutputOption.createParentDirectory(outputFilePath);
        }

        long elevationHandle = 0;
        if (elevationData != null) {
            elevationHandle = InternalHandle.getHandle(elevationData);
        }

        // Handles are laid out in array order, so index i of sourceHandles and referenceHandles
        // together form one pair when isMultiFuse is false.
        long[] sourceHandles = new long[sourceDatasetImages.length];
        for (int i = 0; i < sourceDatasetImages.length; i++) {
            sourceHandles[i] = InternalHandle
                    .getHandle(sourceDatasetImages[i]);
        }

        long[] referenceHandles = new long[referenceImages.length];
        for (int i = 0; i < referenceImages.length; i++) {
            referenceHandles[i] = InternalHandle.getHandle(referenceImages[i]);
        }

        // Enum values are turned into the integers the native layer expects through their UGC
        // mapping; the accuracy value uses getValue instead.
        int registrateType = InternalEnum.getUGCValue(registrateOutputType);
        int correctedType = InternalEnum.getUGCValue(parameter.getCorrectedModelType());
        int imageAccuracy = parameter.getImageAccuracy().getValue();
        
        // The cloud mask is optional and is sent as 0 when absent.
        long cloudMaskDatasetHandle = 0L;
        if(parameter.getCloudMaskDataset() != null){
        	cloudMaskDatasetHandle = InternalHandle.getHandle(parameter.getCloudMaskDataset());
        }
        
        // One-element out-parameter; its first element is read as an error text after the call.
        String[] arrayMsg = new String[1];
        
		// Also passes the block grid counts and the per-block point cap from the parameter.
		long[] handles = RegistrationNative.jni_MuxFuseRegs(
                this, sourceHandles, referenceHandles, elevationHandle,
                        registrateType, correctedType, imageAccuracy,
				outputFilePath, cloudMaskDatasetHandle, parameter.isDetectBuildingMask(),
				isDomRegistrate, this.parallelNumber, outOptionHandle,
				this.workDirectory, parameter.getBlockCountX(), parameter.getBlockCountY(),
				parameter.getMaxPointsInEachBlock(), isMultiFuse, arrayMsg);
		// Released straight after the call, before the results are looked at.
		ImageOutputOption.disposeNative(outOptionHandle);

        DatasetImage[] datasetImages = null;
        // For a non-null result the error text is never consulted.
        if (handles != null) {
            if (registrateOutputType == RegistrateOutputType.INPUT) {
                if (handles.length > 0) {
                    // Decoded the same way as in muxBandRegistrate: handle pairs in order, and a
                    // pair containing 0 leaves a null slot.
                    datasetImages = new DatasetImage[handles.length / 2];
                    for (int i = 0; i < datasetImages.length; i++) {
                        long datasourceHandle = handles[2 * i];
                        long datasetImageHandle = handles[2 * i + 1];
                        if (datasourceHandle == 0 || datasetImageHandle == 0)
                            continue;
                        Datasource datasource = InternalDatasource
                                .createInstance(datasourceHandle, null);
                        DatasetImage datasetImage = InternalDatasetImage
                                .createInstance(datasetImageHandle, datasource);
                        InternalDatasets.add(datasource.getDatasets(),
                                datasetImage);
                        datasetImages[i] = datasetImage;
                    }
                }
            } else {
                // For non-INPUT types the caller gets back its own source array object rather than
                // new images.
                datasetImages = sourceDatasetImages;
            }
        } else if (arrayMsg[0] != null && !arrayMsg[0].isEmpty()) {
            // Thrown only when native code returned null and left a non-empty message; otherwise
            // null is returned.
            throw new RuntimeException(arrayMsg[0]);
        }
        
        // Placed after the native call and result handling, so both input arrays stay referenced
        // until the native work has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(sourceDatasetImages);
        InternalHandleDisposable.makeSureNativeObjectLive(referenceImages);
        return datasetImages;
    }

    private String getRpcPath(String path) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        File pathFile = new File(path);
        String name = pathFile.getName();
        int dotIndex = name.lastIndexOf(".");
        if (dotIndex >= 0) {
            if (name.substring(dotIndex + 1).compareToIgnoreCase("rpc") == 0) {
                return pathFile.getPath();
            }
            name = name.substring(0, dotIndex);
            pathFile = new File(pathFile.getParent(), name
                    + ".rpc");
            return pathFile.getPath();
        }

        return path;
    }

    /**
     * <p>
     * 根据影像名称对多光谱影像与全色影像进行配对，拆分融合配准任务。
     * </p>
     * 
     * @param muxDatasetImages
     *            进行融合的多光谱影像。
     * @param panReferenceImages
     *            进行融合的全色影像。
     * @return 与多光谱影像数组等长的列表，第i项为与第i个多光谱影像配对的全色影像索引列表；配对失败时返回null。
     */
    public List<List<Integer>> splitFuseRegistrateTasks(
            DatasetImage[] muxDatasetImages, DatasetImage[] panReferenceImages) {
        // Validation matches registrate, except that the error for a bad element is labelled
        // sourceDatasetImages rather than muxDatasetImages.
        checkLicense();
        if (muxDatasetImages == null || muxDatasetImages.length == 0) {
            String errorMessage = InternalResource.loadString(
                    "muxDatasetImages",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }
        for (int i = 0; i < muxDatasetImages.length; i++) {
            if (muxDatasetImages[i] == null
                    || InternalHandle.getHandle(muxDatasetImages[i]) == 0) {
                String errorMessage = InternalResource.loadString(
                        "sourceDatasetImages[" + i + "]",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
        }

        if (panReferenceImages == null || panReferenceImages.length == 0) {
            String errorMessage = InternalResource.loadString(
                    "panReferenceImages",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }

        for (int i = 0; i < panReferenceImages.length; i++) {
            if (panReferenceImages[i] == null
                    || InternalHandle.getHandle(panReferenceImages[i]) == 0) {
                String errorMessage = InternalResource.loadString(
                        "panReferenceImages[" + i + "]",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
        }

        ImageTools imageTools = new ImageTools();
        // Maps each mux index to one pan index; a null map means the pairing failed and is passed
        // on to the caller as null.
        Map<Integer, Integer> tasks = imageTools.pairImageName(muxDatasetImages,
                panReferenceImages);
        if (tasks == null) {
            return null;
        }
        // Every mux index starts with an empty list, so images left unpaired still hold an empty
        // entry rather than null.
        List<List<Integer>> result = new ArrayList<List<Integer>>(
                muxDatasetImages.length);
        for (int i = 0; i < muxDatasetImages.length; i++) {
            result.add(new ArrayList<Integer>());
        }

        // Each paired index gets a single-element list; for 3 mux images and tasks {0→1, 2→0}, the
        // result is [[1], [], [0]].
        for (Integer muxIndex : tasks.keySet()) {
            List<Integer> panIndexes = new ArrayList<Integer>();
            result.set(muxIndex, panIndexes);
            panIndexes.add(tasks.get(muxIndex));
        }

        return result;
    }

    /**
     * <p>
     * 根据影像覆盖范围的相交关系拆分底图配准任务。
     * </p>
     * 
     * @param sourceDatasetImages
     *            待配准的影像。
     * @param referenceImages
     *            参考影像。
     * @return 与待配准影像数组等长的列表，第i项为与第i个待配准影像相交的参考影像索引列表；没有相交结果时返回null。
     */
    public List<List<Integer>> splitBaseMapRegistrateTasks(
            DatasetImage[] sourceDatasetImages, DatasetImage[] referenceImages) {
        checkLicense();
        
        if (sourceDatasetImages == null || sourceDatasetImages.length == 0) {
            String errorMessage = InternalResource.loadString(
                    "sourceDatasetImages",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }
        for (int i = 0; i < sourceDatasetImages.length; i++) {
            if (sourceDatasetImages[i] == null
                    || InternalHandle.getHandle(sourceDatasetImages[i]) == 0) {
                String errorMessage = InternalResource.loadString(
                        "sourceDatasetImages[" + i + "]",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
        }

        if (referenceImages == null || referenceImages.length == 0) {
            String errorMessage = InternalResource.loadString("referenceImages",
                    "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(errorMessage);
        }

        for (int i = 0; i < referenceImages.length; i++) {
            if (referenceImages[i] == null
                    || InternalHandle.getHandle(referenceImages[i]) == 0) {
                String errorMessage = InternalResource.loadString(
                        "referenceImages[" + i + "]",
                        "Global_ArgumentNull",
                        "image_processing_resources");
                throw new NullPointerException(errorMessage);
            }
        }

        ImageTools imageTools = new ImageTools();
        // Maps each source index to the indexes of every reference image whose coverage it
        // intersects.
        Map<Integer, List<Integer>> tasks = imageTools.intersectImageCoverage(
                sourceDatasetImages, referenceImages);
        // Unlike splitFuseRegistrateTasks, an empty map also returns null, so no overlap at all is
        // reported as null rather than as a list of empty lists.
        if (tasks == null || tasks.size() == 0) {
            return null;
        }
        // Sources with no overlap keep an empty list; for 2 sources and tasks {1→[0, 3]}, the
        // result is [[], [0, 3]].
        List<List<Integer>> result = new ArrayList<>(
                sourceDatasetImages.length);
        for (int i = 0; i < sourceDatasetImages.length; i++) {
            result.add(new ArrayList<Integer>());
        }

        for (Integer muxIndex : tasks.keySet()) {
            List<Integer> domRasterIndexes = new ArrayList<>();
            result.set(muxIndex, domRasterIndexes);
            // The indexes are copied into a new list.
            domRasterIndexes.addAll(tasks.get(muxIndex));
        }
        return result;
    }

    
	/**
	 * <p>此事件在影像配准处理过程中连续触发,<br>
	 * 	通过此事件可以获取结果的进度等信息.</p>
	 * @param l 事件处理对象。
	 */
	public synchronized void addSteppedListener(SteppedListener l){
		// A null listener is ignored rather than rejected.
		if (l==null)
		{
			return;
		}
		if (this.steppedListeners==null)
		{
			this.steppedListeners = new Vector();
		}
		// A listener already present is not added a second time, so each one is notified once per
		// event.
		if (!this.steppedListeners.contains(l))
		{
			this.steppedListeners.add(l);	
		}	
	}
	
	/**
	 * <p>移除影像配准进度事件的处理。</p>
	 * @param l 事件处理对象。
	 */
	public synchronized void removeSteppedListener(SteppedListener l){
		// Does nothing when no listener was ever added or when l is not registered.
		if (this.steppedListeners!=null && this.steppedListeners.contains(l))
		{
			this.steppedListeners.remove(l);
		}
	}
    
	/**
	 * 结果进度发生变化时触发该方法
	 * @param e 结果集进度事件参数
	 */
	protected void fireStepped(SteppedEvent e){
		if(this.steppedListeners != null){
			// Works on a copy, so a listener that adds or removes listeners during stepped does
			// not change the current round. Listeners are called in the order they were added.
			Vector vector = (Vector) this.steppedListeners.clone();
			int vectorSize = vector.size();
			for(int i = 0 ; i < vectorSize ; i++){
				SteppedListener  sl = (SteppedListener)vector.elementAt(i);
				sl.stepped(e);
			}
		}		
	}
	
    /**
     * Wraps one progress report in a SteppedEvent whose source is the given instance. Nothing
     * happens when the instance is null.
     */
    static void steppedCallBack(Registration registration, int percent, long remainingTime, String caption, String message, long hCancel){
        if(registration != null){
            String sender = "Registration";
            // Seeds the event's cancel flag from the boolean stored behind hCancel.
            boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(hCancel);
            SteppedEvent steppedEvent = new SteppedEvent(registration, percent, remainingTime,caption,message,sender,cancel);
            registration.fireStepped(steppedEvent);
            // Writes the flag back to the same handle after every listener has run, so a listener
            // that sets cancel changes the value held there.
            InternalToolkitImageProcessing.setHandleBooleanValue(hCancel, steppedEvent.getCancel());
        }
    }
    
}
