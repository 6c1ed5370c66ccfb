/*
 * Runs stereo image-pair terrain processing through native calls: it makes surface rasters from
 * left and right image pairs, singly or in batches, and point clouds. It also filters surface
 * rasters into elevation rasters, processes water areas against a vector dataset, and mosaics
 * rasters. Each full operation follows one sequence: verify the shared license, validate the
 * arguments, build native handles for the parameter and output-option objects, and register this
 * object as an event sink. It then runs the native call, frees those handles, and wraps the
 * returned native handles as datasets added to their datasource's dataset collection. Progress
 * reports reach the registered SteppedListeners through steppedCallBack and fireStepped. The
 * shorter overloads only fill in defaults (one thread, a fresh ImageOutputOption, an empty work
 * directory) and delegate.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.ElevationData;
import com.torrerio.data.EngineType;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.VirtualFile;

import java.io.File;
import java.util.Vector;

/**
 * 双目立体像对
 * 
 * @category 用数字遥感影像提取影像数字表面 
 * 该类使用方式如下：<br>
 * 
 * <b>1、构造</b><br>
 * <code>BinocularStereo binocularStereo=new BinocularStereo();</code><br>
 * 
 * <b>2、生成DSM</b><br>
 * <code>binocularStereo.generateDSM(imgDataset1, imgDataset2, rpcsFileName, generateDSMParameter, threadCount, outDsmFileName, outputOption);</code><br>
 * 
 * <b>3、批量生产DSM</b><br>
 * <code>binocularStereo.generateDSMs(imgDatasets1, imgDatasets2, rpcsFilesName, generateDSMParameter, tempDir, threadCount, outDsmFilesName, outputOption);</code><br>
 *
 * <b>4、生成点云</b><br>
 * <code>binocularStereo.generateCloudPoints(imgDataset1, imgDataset2, rpcsFileName, generateDSMParameter,threadCount, dts, name);</code><br>
 * 
 * <b>5、生成DEM</b><br>
 * <code>binocularStereo.generateDEM(imgDataset1, imgDataset2, rpcsFileName, generateDSMParameter, filterDSMParam, threadCount, outDemFileName,outputOption);</code><br>
 * 
 * <b>6、批量生产DEM</b><br>
 * <code>binocularStereo.generateDEMs(imgDatasets1, imgDatasets2, rpcsFilesName, generateDSMParameter, filterDSMParam, tempDir,threadCount, outDemFilesName, outputOption);</code><br>
 * 
 * <b>7、滤波环境(DEM)生产</b><br>
 * <code>binocularStereo.filterDSM(imgDataset1, filterDSMParam, threadCount, outDemimgFileName,outputOption);</code><br>
 * 
 * <b>8、批量滤波环境(DEM)生产</b><br>
 * <code>binocularStereo.filterDSMs(imgDatasets, filterDSMParam,threadCount, outDemimgFilesName,outputOption);</code><br>
 * 
 * <b>9、ElevationData mode 批量影像镶嵌</b><br>
 * <code>binocularStereo.mergeImages(imgDatasets,targetImgFileName,isNoDataFill,elevationData,threadCount,outputOption);</code><br>
 * 
 * <b>10、修改水体值</b><br>
 * <code>binocularStereo.fillWaterBodyDSMs(demImgDataset, dv, targetImgFileName, fieldName, isSmooth, outputOption);</code><br>
 */
public class BinocularStereo {
	
	/**
	 * Listener list, created lazily on the first non-null add. It stays null until then, so every
	 * reader must check for null. Being transient, it is left out of Java serialization.
	 */
	private transient Vector<SteppedListener> steppedListeners;
	/**
	 * Native event handle that ties progress reports to this instance. Each operation assigns it
	 * just before its native call, then frees it and resets it to 0 right after, so it is nonzero
	 * only while an operation is running. Every operation of one instance uses this single field.
	 */
	protected long m_selfEventHandle;
	/**
	 * License object shared by all instances, built once at class initialization from the
	 * image-processing product list; checkLicense locks on it while verifying.
	 */
	private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing
			.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));

	/**
	 * Every full operation calls this first, so an unlicensed product fails before any argument is
	 * checked or any native resource is created.
	 */
	private static void checkLicense() {
		int result = -1;
		// Verification is serialized across threads through the shared static license object.
		synchronized (license) {
			result = license.verify();
		}

		// Any nonzero verify result is a failure: the code is turned into a readable message
		// through License.getErrorMessage and raised as IllegalStateException.
		if (result != 0) {
			String message = License.getErrorMessage(result);
			throw new IllegalStateException(message);
		}
	}
	
	/**
	 * 用左右影像生成一个DSM数据集
	 * 左右像对需满足以下要求:
	 * <ul>
	 * <li>左右像对的NoDataValue值相等且为0。</li>
	 * <li>只能处理至多两个波段的影像。</li>
	 * <li>左右像对的位深度必须相等。</li>
	 * <li>左右像对的亮度拉伸必须相等。</li>
	 * <li>左右像对的像素格式必须相同。</li>
	 * </ul>
	 * @param imgDataset1 左像对数据集
	 * @param imgDataset2 右像对数据集
	 * @param rpcsFileName 输入的左右像对的RPC xml或文件路径
	 * @param generateDSMParameter 用于描述影像配准点匹配参数
	 * @param outDsmFileName 输出的DSM影像
	 * @return dsm的数据集
	 * @throws IllegalStateException 产品未授权抛出此异常。
	 * @throws NullPointerException 输入参数imgDataset1,imgDataset2，generateDSMParameterm，outDsmFileName任何一个为null均抛出此异常。
	 * 
	 */
	public DatasetImage generateDSM(DatasetImage imgDataset1, DatasetImage imgDataset2, String rpcsFileName, GenerateDSMParameter generateDSMParameter,
			String outDsmFileName) {
		// Convenience form: uses a default ImageOutputOption and a thread count of 1, then
		// delegates to the full overload, which performs all checks.
		ImageOutputOption outputOption = new ImageOutputOption();
		return generateDSM(imgDataset1, imgDataset2, rpcsFileName, generateDSMParameter, 1, outDsmFileName, outputOption);
	}

	/**
	 * 用左右影像生成一个DSM数据集
	 * 左右像对需满足以下要求:
	 * <ul>
	 * <li>左右像对的NoDataValue值相等且为0。</li>
	 * <li>只能处理至多两个波段的影像。</li>
	 * <li>左右像对的位深度必须相等。</li>
	 * <li>左右像对的亮度拉伸必须相等。</li>
	 * <li>左右像对的像素格式必须相同。</li>
	 * </ul>
	 * @param imgDataset1 左像对数据集
	 * @param imgDataset2 右像对数据集
	 * @param rpcsFileName 输入的左右像对的RPC xml或文件路径
	 * @param generateDSMParameter 用于描述影像配准点匹配参数
	 * @param threadNumber 线程数
	 * @param outDsmFileName 输出的DSM影像
	 * @param outputOption 用于描述输出DSM时的影像粗处理计算参数
	 * @return dsm的数据集
	 * @throws IllegalStateException 产品未授权抛出此异常。
	 * @throws NullPointerException 输入参数imgDataset1,imgDataset2，generateDSMParameterm，outDsmFileName任何一个为null均抛出此异常。
	 * 
	 */
	public DatasetImage generateDSM(DatasetImage imgDataset1, DatasetImage imgDataset2, String rpcsFileName, GenerateDSMParameter generateDSMParameter
			, int threadNumber, String outDsmFileName, ImageOutputOption outputOption) {
		checkLicense();
		// A dataset whose native handle is 0 is rejected the same way as null, with a
		// NullPointerException naming the forward image.
		if (imgDataset1 == null || InternalHandle.getHandle(imgDataset1) == 0){
			String str = InternalResource.loadString("forwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (imgDataset2 == null || InternalHandle.getHandle(imgDataset2) == 0){
			String str = InternalResource.loadString("backwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (generateDSMParameter == null){
			String str = InternalResource.loadString("parameter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		// Thread count must be at least 1; 0 or a negative value gives IllegalArgumentException.
		if (threadNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0","image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (outputOption == null) {
			String message = InternalResource.loadString("outputOption", "Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(message);
		}
		// 路径为null时抛出NullPointerException
		new File(outDsmFileName);
		// The output file must not already exist, so an existing path is refused rather than
		// overwritten. The parent directory is created only after this check passes.
		if (VirtualFile.exists(outDsmFileName)){
			String str = InternalResource.loadString("outputDSMPath", "FileAleadyExists","image_processing_resources");
			throw new IllegalArgumentException(str);
		}
		ImageOutputOption.createParentDirectory(outDsmFileName);
		
		// From here on, native resources are created. The parameter and option handles below
		// belong to this method and are released right after the native call returns.
		long handle1Forward = InternalHandle.getHandle(imgDataset1);
		long handle1Backward = InternalHandle.getHandle(imgDataset2);
		long handleParameter = generateDSMParameter.createNativeHandle();
		// The option's native handle is taken here and released with disposeNative once the native
		// call has returned.
		long handle = ImageOutputOption.nativeHandleOf(outputOption);
		String[] error = new String[1];
		// Registering this object before the call lets progress reports during the native run
		// reach steppedCallBack with this instance as sender.
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
		// error is a one-element out slot, read back below only when no usable result comes back.
		// A successful result is an array of two handles.
		long[] handles = BinocularStereoNative.jni_GenerateDSM(handle1Forward, handle1Backward, rpcsFileName, handleParameter, outDsmFileName, error, m_selfEventHandle, handle, threadNumber);
		// The parameter and option handles are deleted as soon as the native call returns, so they
		// must not be used after this point.
		GenerateDSMParameterNative.jni_Delete(handleParameter);
		ImageOutputOption.disposeNative(handle);

	
		// Frees the event handle and zeroes the field, so the next operation starts from 0 and
		// this handle is freed once only.
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		
		DatasetImage datasetImage = null;
		// Only an array of exactly two handles counts as success: index 0 is the output datasource
		// and index 1 the new dataset in it. Any other shape goes to the error branch.
		if (handles != null && handles.length == 2) {
			long datasourceHandle = handles[0];
			long datasetHandle = handles[1];
			// Wraps the native datasource. If wrapping yields null, the method returns null
			// without throwing.
			Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
			if (datasource != null) {
				datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
				// Adding the new dataset to its datasource's collection keeps the Java-side list
				// in step with the native datasource.
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
			}
		} else {
			// A failure with no message, or an empty one, does not throw and the method returns
			// null. Callers must therefore check for null as well as catch RuntimeException.
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}
	
		// Referencing the inputs after the native call keeps these Java objects reachable until
		// the native work has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(imgDataset1);
		InternalHandleDisposable.makeSureNativeObjectLive(imgDataset2);
		InternalHandleDisposable.makeSureNativeObjectLive(generateDSMParameter);
		return datasetImage;
	}
	
	/**
	 * 批量生产DSM
	 * <p>
	 * 左右像对需满足以下要求:
	 * <li>左右像对的NoDataValue值相等且为0。</li>
	 * <li>只能处理至多两个波段的影像。</li>
	 * <li>左右像对的位深度必须相等。</li>
	 * <li>左右像对的亮度拉伸必须相等。</li>
	 * <li>左右像对的像素格式必须相同。</li>
	 * @param imgDatasets1 影像数据左
	 * @param imgDatasets2 影像数据右
	 * @param rpcsFileNames RPC Files
	 * @param generateDSMParameter 参数设置
	 * @param adjustFilesNameDir 工作目录
	 * @param parallelNumber 并发进程数量。
	 * @param outDsmFileNames DSM实例存储路径
	 * @param outputOption 选项
	 * @return DatasetImage
	 */
	public DatasetImage[] generateDSMs(DatasetImage[] imgDatasets1,DatasetImage[] imgDatasets2, String rpcsFileNames, GenerateDSMParameter generateDSMParameter,
			String adjustFilesNameDir,int parallelNumber,String outDsmFileNames,ImageOutputOption outputOption){
		// Batch form: the right array is validated before the left, and the two arrays' lengths
		// are not compared here. Pairing across the arrays is left to the native call.
		checkLicense();
		// Null and empty arrays are both rejected with NullPointerException. Each element is then
		// checked for null or a 0 handle, and the message names the index, for example
		// backwardImageDataset[2].
		if ((null == imgDatasets2) || imgDatasets2.length == 0){
			String str = InternalResource.loadString("backwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}else {
			for (int i=0; i<imgDatasets2.length; i++) {
				if (imgDatasets2[i] == null || InternalHandle.getHandle(imgDatasets2[i]) == 0){
					String str = InternalResource.loadString("backwardImageDataset" + "[" + i +"]","Global_ArgumentNull","image_processing_resources");
					throw new NullPointerException(str);
				}
			}
		}
		if ((null == imgDatasets1) || imgDatasets1.length == 0){
			String str = InternalResource.loadString("forwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}else {
			for (int i=0; i<imgDatasets1.length; i++) {
				if (imgDatasets1[i] == null || InternalHandle.getHandle(imgDatasets1[i]) == 0){
					String str = InternalResource.loadString("forwardImageDataset" + "[" + i +"]","Global_ArgumentNull","image_processing_resources");
					throw new NullPointerException(str);
				}
			}
		}
		if(generateDSMParameter == null){
			String str = InternalResource.loadString("parameter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (parallelNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0","image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (outputOption == null) {
			String message = InternalResource.loadString("outputOption", "Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(message);
		}
		// Unlike generateDSM, no existence check is made on the output path; only its parent
		// directory is created.
		ImageOutputOption.createParentDirectory(outDsmFileNames);
		
		// The handle arrays keep the input order, so index i in handle1Left and handle1Right
		// refers to imgDatasets1[i] and imgDatasets2[i].
		long[] handle1Right = new long [imgDatasets2.length];
		for (int i = 0; i < imgDatasets2.length; i++) {
			handle1Right[i] = InternalHandle.getHandle(imgDatasets2[i]);
		}
		long[] handle1Left = new long [imgDatasets1.length];
		for (int i = 0; i < imgDatasets1.length; i++) {
			handle1Left[i] = InternalHandle.getHandle(imgDatasets1[i]);
		}
		long handleParameter = generateDSMParameter.createNativeHandle();
		long imageOption = ImageOutputOption.nativeHandleOf(outputOption);
		String[] error = new String[1];
		
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
		// The work directory adjustFilesNameDir (an empty string when called through the shorter
		// overload) and the process count go to the native batch call. It returns a flat array of
		// handle pairs.
		long[] handles = BinocularStereoNative.jni_GenerateDSMs(handle1Left, handle1Right, rpcsFileNames, 
				handleParameter, outDsmFileNames, error, m_selfEventHandle, imageOption, adjustFilesNameDir, parallelNumber);
		GenerateDSMParameterNative.jni_Delete(handleParameter);
		ImageOutputOption.disposeNative(imageOption);
		
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	
		DatasetImage handleDataset[] = null;
		// An empty returned array is treated like null and goes to the error branch.
		if (handles != null && handles.length > 0) {
			// The flat array holds one datasource/dataset pair per result, so the count is length
			// / 2. For 6 handles, three datasets are built from pairs (0,1), (2,3) and (4,5). With
			// an odd length, integer division drops the last handle.
			handleDataset = new DatasetImage[handles.length / 2];
			for (int i = 0; i < handleDataset.length; i++) {
				long datasourceHandle = handles[2 * i];
				long datasetHandle = handles[2 * i + 1];
				Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
				DatasetImage datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
				// Each result dataset is closed before it is registered and returned, so callers
				// receive closed datasets in the array.
				datasetImage.close();
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
				handleDataset[i] = datasetImage;
			}
		} else {
			// A batch failure with no message returns null rather than an empty array.
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(handle1Left);
		InternalHandleDisposable.makeSureNativeObjectLive(handle1Right);
		return handleDataset;
	}
	
	/**
	 * 生成点云
	 * <p>
	 * 左右像对需满足以下要求:
	 * <li>左右像对的NoDataValue值相等且为0。</li>
	 * <li>只能处理至多两个波段的影像。</li>
	 * <li>左右像对的位深度必须相等。</li>
	 * <li>左右像对的亮度拉伸必须相等。</li>
	 * <li>左右像对的像素格式必须相同。</li>
	 * @param imgDatasets1 影像数据左
	 * @param imgDatasets2 影像数据右
	 * @param rpcsFileName RPC XML
	 * @param generateDSMParameter 参数设置
	 * @param parallelNumber 并行数量
	 * @param dts 数据源
	 * @param name 名称
	 * @return 点云矢量数据集
	 */
	public DatasetVector generateCloudPoints(DatasetImage imgDatasets1, DatasetImage imgDatasets2, String rpcsFileName, GenerateDSMParameter generateDSMParameter,
			int parallelNumber,Datasource dts, String name){
		// Point-cloud generation applies the same pair checks as generateDSM but makes no
		// output-file checks. The result is written as a vector dataset named name inside the
		// datasource dts.
		checkLicense();
		if (imgDatasets1 == null || InternalHandle.getHandle(imgDatasets1) == 0){
			String str = InternalResource.loadString("forwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (imgDatasets2 == null || InternalHandle.getHandle(imgDatasets2) == 0){
			String str = InternalResource.loadString("backwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (generateDSMParameter == null){
			String str = InternalResource.loadString("parameter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (parallelNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0","image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		long handle1Forward = InternalHandle.getHandle(imgDatasets1);
		long handle1Backward = InternalHandle.getHandle(imgDatasets2);
		long handleDst = InternalHandle.getHandle(dts);
		long handleParameter = generateDSMParameter.createNativeHandle();
		String[] error = new String[1];
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
		// Returns a single dataset handle; 0 means failure, with any message left in error[0].
		long handleDsv = BinocularStereoNative.jni_GenerateCloudPoints(handle1Forward, handle1Backward, rpcsFileName, 
				handleParameter, handleDst, name, error, m_selfEventHandle, parallelNumber);
		GenerateDSMParameterNative.jni_Delete(handleParameter);
		
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		
		DatasetVector datasetVector = null;
		// A nonzero handle is wrapped as a vector dataset owned by dts and added to the collection
		// of dts, so it appears alongside that datasource's other datasets.
		if (handleDsv != 0) {
			datasetVector = InternalDatasetVector.createInstance(handleDsv, dts);
			InternalDatasets.add(dts.getDatasets(), datasetVector);
		} else {
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}
		// Keeps the inputs and the target datasource reachable until the native call has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(imgDatasets1);
		InternalHandleDisposable.makeSureNativeObjectLive(imgDatasets2);
		InternalHandleDisposable.makeSureNativeObjectLive(generateDSMParameter);
		InternalHandleDisposable.makeSureNativeObjectLive(dts);
		return datasetVector;
	}
	
	/**
	 * 获取数字高程图
	 * @param imgDatasets1 影像数据左
	 * @param imgDatasets2 影像数据右
	 * @param rpcsFileName RPC文件路径
	 * @param generateDSMParameter 参数
	 * @param filterDsmParameter 参数
	 * @param outputDemFileName 输出的DEM影像路径
	 * @return DatasetImage
	 */
	public DatasetImage generateDEM(DatasetImage imgDatasets1, DatasetImage imgDatasets2, String rpcsFileName, GenerateDSMParameter generateDSMParameter,
			DSMFilterParameter filterDsmParameter, String outputDemFileName){
		// Default ImageOutputOption and one thread, then the full generateDEM.
		ImageOutputOption outputOption = new ImageOutputOption();
		return generateDEM(imgDatasets1, imgDatasets2, rpcsFileName, generateDSMParameter, filterDsmParameter, 1, outputDemFileName, outputOption);
	}
	
	/**
	 * 获取数字高程图
	 * <p>
	 * 左右像对需满足以下要求:
	 * <li>左右像对的NoDataValue值相等且为0。</li>
	 * <li>只能处理至多两个波段的影像。</li>
	 * <li>左右像对的位深度必须相等。</li>
	 * <li>左右像对的亮度拉伸必须相等。</li>
	 * <li>左右像对的像素格式必须相同。</li>
	 * @param imgDatasets1 影像数据左
	 * @param imgDatasets2 影像数据右
	 * @param rpcsFileName RPC文件路径
	 * @param generateDSMParameter 参数
	 * @param filterDsmParameter 参数
	 * @param threadNumber 线程数
	 * @param outputDemFileName 输出的DEM影像路径
	 * @param outputOption 影像粗处理计算参数
	 * @return DatasetImage
	 */
	public DatasetImage generateDEM(DatasetImage imgDatasets1, DatasetImage imgDatasets2, String rpcsFileName, GenerateDSMParameter generateDSMParameter,
			DSMFilterParameter filterDsmParameter, int threadNumber, String outputDemFileName, ImageOutputOption outputOption){	
		
		// Same checks and flow as generateDSM, plus a required DSMFilterParameter; one native call
		// yields a single elevation raster.
		checkLicense();
		if (imgDatasets1 == null || InternalHandle.getHandle(imgDatasets1) == 0){
			String str = InternalResource.loadString("forwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (imgDatasets2 == null || InternalHandle.getHandle(imgDatasets2) == 0){
			String str = InternalResource.loadString("backwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (generateDSMParameter == null){
			String str = InternalResource.loadString("parameter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (filterDsmParameter == null){
			String str = InternalResource.loadString("parameterFilter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (threadNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0","image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (outputOption == null) {
			String message = InternalResource.loadString("outputOption", "Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(message);
		}
		// 路径为null时抛出NullPointerException
		new File(outputDemFileName);
		if (VirtualFile.exists(outputDemFileName)){
			String str = InternalResource.loadString("outputDEMPath", "FileAleadyExists","image_processing_resources");
			throw new IllegalArgumentException(str);
		}
		ImageOutputOption.createParentDirectory(outputDemFileName);
	
		long handle1Forward = InternalHandle.getHandle(imgDatasets1);
		long handle1Backward = InternalHandle.getHandle(imgDatasets2);
		// Two native parameter handles are created here. Both are deleted after the call, the
		// filter one first, so neither outlives the method.
		long handleParameter1 = generateDSMParameter.createNativeHandle();
		long handleParameter2 = filterDsmParameter.createNativeHandle();
		String[] error = new String[1];
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
		long handle = ImageOutputOption.nativeHandleOf(outputOption);
		// As in generateDSM, a two-element result holds the datasource handle and then the dataset
		// handle.
		long[] handles = BinocularStereoNative.jni_GenerateDEM(handle1Forward, handle1Backward, rpcsFileName, handleParameter1, handleParameter2, outputDemFileName, error
				, m_selfEventHandle, handle, threadNumber);
		DSMFilterParameterNative.jni_Delete(handleParameter2);
		GenerateDSMParameterNative.jni_Delete(handleParameter1);
		ImageOutputOption.disposeNative(handle);
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		
		DatasetImage datasetImage = null;
		if (handles != null && handles.length == 2) {
			long datasourceHandle = handles[0];
			long datasetHandle = handles[1];
			Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
			if (datasource != null) {
				datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
			}
		} else {
			// A failure without a message returns null instead of throwing.
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(imgDatasets1);
		InternalHandleDisposable.makeSureNativeObjectLive(imgDatasets2);
		InternalHandleDisposable.makeSureNativeObjectLive(generateDSMParameter);
		return datasetImage;
	}
	
	/**
	 * 批量获取数字高程图
	 * <p>
	 * 左右像对需满足以下要求:
	 * <li>左右像对的NoDataValue值相等且为0。</li>
	 * <li>只能处理至多两个波段的影像。</li>
	 * <li>左右像对的位深度必须相等。</li>
	 * <li>左右像对的亮度拉伸必须相等。</li>
	 * <li>左右像对的像素格式必须相同。</li>
	 * @param imgDatasets1 影像数据左
	 * @param imgDatasets2 影像数据右
	 * @param rpcsFileName RPC文件路径
	 * @param generateDSMParameter 参数
	 * @param filterDsmParameter 参数
	 * @param adjustFilesNameDir 工作目录
	 * @param parallelNumber 并发进程数量。
	 * @param outputDemFileName 输出目录
	 * @param outputOption 影像粗处理计算参数
	 * @return DatasetImage
	 */
	public DatasetImage[] generateDEMs(DatasetImage[] imgDatasets1, DatasetImage[] imgDatasets2, String rpcsFileName, GenerateDSMParameter generateDSMParameter,
					DSMFilterParameter filterDsmParameter, String adjustFilesNameDir, int parallelNumber, String outputDemFileName, ImageOutputOption outputOption) {
		// Batch DEM checks run in this order: the right array and its elements, the left array and
		// its elements, both parameter objects, the process count, then the option. The first
		// failure decides which exception is thrown.
		checkLicense();
		if ((null == imgDatasets2) || imgDatasets2.length == 0){
			String str = InternalResource.loadString("backwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}else {
			for (int i=0; i<imgDatasets2.length; i++) {
				if (imgDatasets2[i] == null || InternalHandle.getHandle(imgDatasets2[i]) == 0){
					String str = InternalResource.loadString("backwardImageDataset" + "[" + i +"]","Global_ArgumentNull","image_processing_resources");
					throw new NullPointerException(str);
				}
			}
		}
		if ((null == imgDatasets1) || imgDatasets1.length == 0){
			String str = InternalResource.loadString("forwardImageDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}else {
			for (int i=0; i<imgDatasets1.length; i++) {
				if (imgDatasets1[i] == null || InternalHandle.getHandle(imgDatasets1[i]) == 0){
					String str = InternalResource.loadString("forwardImageDataset" + "[" + i +"]","Global_ArgumentNull","image_processing_resources");
					throw new NullPointerException(str);
				}
			}
		}
		if (generateDSMParameter == null){
			String str = InternalResource.loadString("parameter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (filterDsmParameter == null){
			String str = InternalResource.loadString("parameterFilter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (parallelNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0","image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (outputOption == null) {
			String message = InternalResource.loadString("outputOption", "Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(message);
		}
		// Only the parent directory of the output location is created; nothing already at that
		// location is checked.
		ImageOutputOption.createParentDirectory(outputDemFileName);
		
		long[] handle1Right = new long [imgDatasets2.length];
		for (int i = 0; i < imgDatasets2.length; i++) {
			handle1Right[i] = InternalHandle.getHandle(imgDatasets2[i]);
		}
		long[] handle1Left = new long [imgDatasets1.length];
		for (int i = 0; i < imgDatasets1.length; i++) {
			handle1Left[i] = InternalHandle.getHandle(imgDatasets1[i]);
		}
		
		long imageOption = ImageOutputOption.nativeHandleOf(outputOption);
		String[] error = new String[1];
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
		long handleParameter1 = generateDSMParameter.createNativeHandle();
		long handleParameter2 = filterDsmParameter.createNativeHandle();
		// The work directory (empty when reached through the shorter overload) and the process
		// count go to the native batch call. It returns flat datasource/dataset handle pairs.
		long[] handles = BinocularStereoNative.jni_GenerateDEMs(handle1Left, handle1Right, rpcsFileName, 
					handleParameter1, handleParameter2, outputDemFileName, error, m_selfEventHandle, imageOption, adjustFilesNameDir, parallelNumber);
		DSMFilterParameterNative.jni_Delete(handleParameter2);
		GenerateDSMParameterNative.jni_Delete(handleParameter1);
		ImageOutputOption.disposeNative(imageOption);
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		
		DatasetImage handleDataset[] = null;
		if (handles != null && handles.length > 0) {
			// Same pairing as generateDSMs: result i comes from handles[2*i] and handles[2*i+1].
			handleDataset = new DatasetImage[handles.length / 2];
			for (int i = 0; i < handleDataset.length; i++) {
				long datasourceHandle = handles[2 * i];
				long datasetHandle = handles[2 * i + 1];
				Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
				DatasetImage datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
				// Results are closed before they are registered and returned.
				datasetImage.close();
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
				handleDataset[i] = datasetImage;
			}
		} else {
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(handle1Left);
		InternalHandleDisposable.makeSureNativeObjectLive(handle1Right);
		return handleDataset;
	}
	
	/**
	 * 获取dem影像   
	 * @param dsmDataset DSM数据集dataset对象
	 * @param parameter 中值滤波参数对象
	 * @param outputDEMPath 输出的DEM影像路径
	 * @return DatasetImage
	 */
	public DatasetImage filterDSM(DatasetImage dsmDataset, DSMFilterParameter parameter, String outputDEMPath){		
		// Default option and one thread, then the full filterDSM.
		ImageOutputOption outputOption = new ImageOutputOption();
		return filterDSM(dsmDataset, parameter, 1, outputDEMPath, outputOption);
	}

	
	/**
	 * 获取dem影像
	 * @param dsmDataset DSM数据集dataset对象
	 * @param parameter 中值滤波参数对象
	 * @param threadNumber 线程数
	 * @param outputDEMPath 输出的DEM影像路径
	 * @param outputOption 影像粗处理计算参数
	 * @return DatasetImage
	 */
	public DatasetImage filterDSM(DatasetImage dsmDataset, DSMFilterParameter parameter, int threadNumber, String outputDEMPath, ImageOutputOption outputOption){	
		// Filters an existing surface raster into a new elevation raster according to
		// DSMFilterParameter.
		checkLicense();
		
		// Null and disposed inputs are told apart here. Null gives NullPointerException, while a
		// non-null dataset whose handle is 0 gives IllegalStateException with a disposed-object
		// message.
		if (dsmDataset == null){
			String str = InternalResource.loadString("dsmDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}

		if(InternalHandle.getHandle(dsmDataset) == 0){
			String str = InternalResource.loadString("dsmDataset","Global_ArgumentObjectHasBeenDisposed","image_processing_resources");
			throw new IllegalStateException(str);
		}
		
		if (parameter == null){
			String str = InternalResource.loadString("parameter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (threadNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0","image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (outputOption == null) {
			String message = InternalResource.loadString("outputOption", "Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(message);
		}
		
		// 路径为null时抛出NullPointerException
		new File(outputDEMPath);
		// The output raster must not already exist, and its parent directory is created only after
		// this check.
		if (VirtualFile.exists(outputDEMPath)){
			String str = InternalResource.loadString("outputDEMPath", "FileAleadyExists","image_processing_resources");
			throw new IllegalArgumentException(str);
		}
		ImageOutputOption.createParentDirectory(outputDEMPath);
		
		// The filter parameter handle is created before the event handle and deleted right after
		// the native call.
		long handleParameter = parameter.createNativeHandle();
		long handle = InternalHandle.getHandle(dsmDataset);
		String[] error = new String[1];
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
		
		long imageOption = ImageOutputOption.nativeHandleOf(outputOption);
		// Success is again a two-element array: datasource handle, then dataset handle.
		long[] handles = BinocularStereoNative.jni_FilterDSM(handle, handleParameter, outputDEMPath, error, m_selfEventHandle, imageOption ,threadNumber);
		DSMFilterParameterNative.jni_Delete(handleParameter);
		ImageOutputOption.disposeNative(imageOption);
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		DatasetImage datasetImage = null;
		if (handles != null && handles.length == 2) {
			long datasourceHandle = handles[0];
			long datasetHandle = handles[1];
			Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
			if (datasource != null) {
				datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
			}
		} else {
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(handle);
		InternalHandleDisposable.makeSureNativeObjectLive(handleParameter);
		return datasetImage;
	}	
	
	/**
	 * 批量获取dem影像
	 * @param dsmDatasets DSM数据集dataset对象
	 * @param parameter 中值滤波参数对象
	 * @param parallelNumber  线程数
	 * @param adjustFilesNameDir 中值滤波影像存储文件夹
	 * @param outputOption 影像粗处理计算参数
	 * @return DatasetImage
	 */
	public DatasetImage[] filterDSMs(DatasetImage[] dsmDatasets, DSMFilterParameter parameter, 
			int parallelNumber, String adjustFilesNameDir, ImageOutputOption outputOption){
		// Batch filtering: every input must be non-null with a live handle, and the index of the
		// first bad entry goes into the message.
		checkLicense();
		if (dsmDatasets == null || dsmDatasets.length == 0){
			String str = InternalResource.loadString("dsmDatasets","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}else {
			for (int i=0; i<dsmDatasets.length; i++) {
				if (dsmDatasets[i] == null || InternalHandle.getHandle(dsmDatasets[i]) == 0){
					String str = InternalResource.loadString("dsmDatasets" + "[" + i +"]","Global_ArgumentNull","image_processing_resources");
					throw new NullPointerException(str);
				}
			}
		}
		if (parameter == null){
			String str = InternalResource.loadString("parameter","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if (parallelNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0","image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		if (outputOption == null) {
			String message = InternalResource.loadString("outputOption", "Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(message);
		}
		
		// 路径为null时抛出NullPointerException
		new File(adjustFilesNameDir);
		
		// adjustFilesNameDir is the output location for the batch. Only its parent directory is
		// created, with no check that it or its contents already exist.
		ImageOutputOption.createParentDirectory(adjustFilesNameDir);
		
		long handleParameter = parameter.createNativeHandle();
		long[] dsmHandles = new long [dsmDatasets.length];
		for (int i = 0; i < dsmDatasets.length; i++) {
			dsmHandles[i] = InternalHandle.getHandle(dsmDatasets[i]);
		}
		String[] error = new String[1];
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
		
		long imageOption = ImageOutputOption.nativeHandleOf(outputOption);
		// Output is a flat array of datasource/dataset handle pairs, one pair per filtered result.
		long[] handles = BinocularStereoNative.jni_FilterDSMs(dsmHandles,handleParameter, adjustFilesNameDir, error, m_selfEventHandle, imageOption, parallelNumber);
		DSMFilterParameterNative.jni_Delete(handleParameter);
		ImageOutputOption.disposeNative(imageOption);
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		
		DatasetImage handleDataset[] = null;
		if (handles != null && handles.length > 0) {
			// The pair count is handles.length / 2; for example, 4 handles give 2 datasets, from
			// (0,1) and (2,3).
			handleDataset = new DatasetImage[handles.length / 2];
			for (int i = 0; i < handleDataset.length; i++) {
				long datasourceHandle = handles[2 * i];
				long datasetHandle = handles[2 * i + 1];
				Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
				DatasetImage datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
				// Each result is closed before it is returned.
				datasetImage.close();
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
				handleDataset[i] = datasetImage;
			}
		} else {
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}
		InternalHandleDisposable.makeSureNativeObjectLive(dsmHandles);
		return handleDataset;
	}
	
	/**
	 * 修改水体范围问题
	 * @param demImgDataset DSM影像数据集
	 * @param dv 水体矢量数据集
	 * @param targetImgFileName 输出影像文件路径
	 * @param fieldName 字段名
	 * @param isSmooth 是否平滑
	 * @param outputOption 影像粗处理计算参数
	 * @return DatasetImage
	 */
	public DatasetImage fillWaterBodyDSMs(DatasetImage demImgDataset, DatasetVector dv, String targetImgFileName, String fieldName,
	               boolean isSmooth, ImageOutputOption outputOption){
		// Processes the raster demImgDataset against the vector dataset dv and writes the result
		// to a new raster at targetImgFileName. fieldName and isSmooth are passed to the native
		// call unchanged.
		checkLicense();
		if(demImgDataset == null){
			String str = InternalResource.loadString("dsmDataset","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if(dv == null){
			String str = InternalResource.loadString("datasetVector","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		if(outputOption == null){
			String str = InternalResource.loadString("outputOption","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		// 路径为null时抛出NullPointerException
		new File(targetImgFileName);
		// The target file must not exist yet; its parent directory is created only after this
		// check passes.
		if (VirtualFile.exists(targetImgFileName)){
			String str = InternalResource.loadString("targetImageName", "FileAleadyExists","image_processing_resources");
			throw new IllegalArgumentException(str);
		}
		ImageOutputOption.createParentDirectory(targetImgFileName);
		
		// Unlike the other operations, the target datasource is created in Java before the native
		// call, as an image-plugin datasource whose server is the output file path. If create
		// returns false, the path is reported as invalid with IllegalArgumentException.
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setEngineType(EngineType.IMAGEPLUGINS);
		info.setServer(targetImgFileName);
		Datasource targetDs = new Datasource(EngineType.IMAGEPLUGINS);
		if (!targetDs.create(info)){
			String str = InternalResource.loadString("targetImageName", "Global_PathIsNotValid", "image_processing_resources");
			throw new IllegalArgumentException(str);
		}
		
		long demHandle = InternalHandle.getHandle(demImgDataset);
		long datasetVHandle = InternalHandle.getHandle(dv);
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
		
		long imageOption = ImageOutputOption.nativeHandleOf(outputOption);
		String[] error = new String[1];
		// The native call returns only a dataset handle, which is bound to the targetDs created
		// above; 0 means failure.
		long demDst = BinocularStereoNative.jni_RiverMaskProcesses(demHandle, datasetVHandle, targetImgFileName, fieldName, 
				isSmooth, error, m_selfEventHandle, imageOption);
		ImageOutputOption.disposeNative(imageOption);
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
		
		DatasetImage datasetImage = null;
		// On success, the dataset is wrapped with targetDs as its owner and added to the
		// collection of targetDs.
		if (demDst != 0) {
			datasetImage = InternalDatasetImage.createInstance(demDst, targetDs);
			InternalDatasets.add(targetDs.getDatasets(), datasetImage);
		} else {
			// If the native call fails without a message, null is returned and targetDs stays
			// created.
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}

		return datasetImage;
	}
	
	/**
	 * 影像镶嵌
	 * <p>
	 * 影像镶嵌后返回一个新的栅格数据集，由镶嵌结果填充。
	 * @param imageDatasets 待接边的栅格数据集数组。
	 * @param outputFile 输出目标文件。
	 * @param workDir 工作目录
	 * @param outputOption 影像粗处理计算参数
	 * @return 返回镶嵌后的一个新的栅格数据集。
	 */
	@Deprecated
	public DatasetImage mergeImages(DatasetImage[] imageDatasets, String outputFile, String workDir, ImageOutputOption outputOption) {
		
		// Mosaic with a work directory. The two- and three-argument mergeImages overloads also end
		// up here, passing an empty workDir.
		checkLicense();
		
		if(imageDatasets == null){
			String str = InternalResource.loadString("imageDatasets","Global_ArgumentNull","image_processing_resources");
			throw new NullPointerException(str);
		}
		// An empty array is also rejected, with a length message but still as
		// NullPointerException.
		if(imageDatasets.length == 0){
			String str = InternalResource.loadString("imageDatasets","String_ArrayLengthMustBeGreaterThan0","image_processing_resources");
			throw new NullPointerException(str);
		}
		
		// Handles are gathered while each element is checked, so datasets[i] is the native handle
		// of imageDatasets[i]. The first null or 0-handle element stops the loop with its index in
		// the message, for example imageDatasets[3].
		long[] datasets = new long[imageDatasets.length];
		for(int i = 0; i < imageDatasets.length; i++) {
			DatasetImage datasetImage = imageDatasets[i];
			//判断数据集是否为空
			if (datasetImage == null ||  InternalHandle.getHandle(datasetImage) == 0) {
				String message = InternalResource.loadString(String.format("imageDatasets[%d]", i),"Global_ArgumentNull","image_processing_resources");
				throw new NullPointerException(message);
			}
			
			datasets[i] = InternalHandle.getHandle(datasetImage);
		}
		
		// The option is checked only after all the datasets, so a bad dataset is reported first.
		if (outputOption == null) {
			String str = InternalResource.loadString("outputOption", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(str);
		}
		
		// 路径为null时抛出NullPointerException
		new File(outputFile);
		if (VirtualFile.exists(outputFile)){
			String str = InternalResource.loadString("outputFile", "FileAleadyExists","image_processing_resources");
			throw new IllegalArgumentException(str);
		}
		ImageOutputOption.createParentDirectory(outputFile);

		long handle = ImageOutputOption.nativeHandleOf(outputOption);
		String[] error = new String[1];
                
		this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);
                // workDir goes to the native call as given. The result is a datasource/dataset
                // pair, handled as in generateDSM.
                long[] handles = BinocularStereoNative.jni_MergeImages(datasets, outputFile, workDir, error, m_selfEventHandle, handle);
                        
		ImageOutputOption.disposeNative(handle);
                
		if (m_selfEventHandle != 0) {
			BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}

		DatasetImage datasetImage = null;
		if (handles != null && handles.length == 2) {
			long datasourceHandle = handles[0];
			long datasetHandle = handles[1];
			Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
			if (datasource != null) {
				datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
			}
		} else {
			if (error[0] != null && !error[0].isEmpty()) {
				throw new RuntimeException(error[0]);
			}
		}

		// Keeps the input array reachable until the native call has finished.
		InternalHandleDisposable.makeSureNativeObjectLive(imageDatasets);
		return datasetImage;
	}	
	
	/**
	 * 影像镶嵌(ElevationData mode)
	 * @param imageDatasets 待接边的栅格数据集数组。
	 * @param outputFile 输出目标文件。
	 * @param isNoDataFill 接边缝隙是否采用NoData值填充。
	 * @param elevationData ElevationData对象
	 * @param threadNumber 线程数，单线程则传入1。参数值不能小于或等于0
	 * @param outputOption 影像粗处理计算参数
	 * @return 返回镶嵌后的一个新的栅格数据集。
	 */
	public DatasetImage mergeImages(DatasetImage[] imageDatasets, String outputFile, boolean isNoDataFill, ElevationData elevationData, int threadNumber, ImageOutputOption outputOption) {
			
			// ElevationData mosaic: the same dataset checks as the other mergeImages, then thread
			// count, elevation data and option, then the output-file checks.
			checkLicense();
			
			if(imageDatasets == null){
				String str = InternalResource.loadString("imageDatasets","Global_ArgumentNull","image_processing_resources");
				throw new NullPointerException(str);
			}
			if(imageDatasets.length == 0){
				String str = InternalResource.loadString("imageDatasets","String_ArrayLengthMustBeGreaterThan0","image_processing_resources");
				throw new NullPointerException(str);
			}
			
			long[] datasets = new long[imageDatasets.length];
			for(int i = 0; i < imageDatasets.length; i++) {
				DatasetImage datasetImage = imageDatasets[i];
				//判断数据集是否为空
				if (datasetImage == null ||  InternalHandle.getHandle(datasetImage) == 0) {
					String message = InternalResource.loadString(String.format("imageDatasets[%d]", i),"Global_ArgumentNull","image_processing_resources");
					throw new NullPointerException(message);
				}
				
				datasets[i] = InternalHandle.getHandle(datasetImage);
			}
			
			// threadNumber must be 1 or more; 0 or a negative value throws
			// IllegalArgumentException.
			if (threadNumber <= 0) {
				String str = InternalResource.loadString("threadNumber", "MustLargerThan0","image_processing_resources");
				throw new IllegalArgumentException(str);
			}
			if (elevationData == null) {
				String str = InternalResource.loadString("elevationData", "Global_ArgumentNull","image_processing_resources");
				throw new NullPointerException(str);
			}
			if (outputOption == null) {
				String str = InternalResource.loadString("outputOption", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(str);
			}
			
			// 路径为null时抛出NullPointerException
			new File(outputFile);
			if (VirtualFile.exists(outputFile)){
				String str = InternalResource.loadString("outputFile", "FileAleadyExists","image_processing_resources");
				throw new IllegalArgumentException(str);
			}
			ImageOutputOption.createParentDirectory(outputFile);

			long handleOutputOption = ImageOutputOption.nativeHandleOf(outputOption);
			// elevationData is passed by its native handle, and isNoDataFill and threadNumber go
			// to the native call unchanged.
			long handleEle = InternalHandle.getHandle(elevationData);

			String[] error = new String[1];
			this.m_selfEventHandle = BinocularStereoNative.jni_NewSelfEventHandle(this);

			// Success is a two-element datasource/dataset array, as in the other single-result
			// operations.
			long[] handles = BinocularStereoNative.jni_MergeImages2(datasets, outputFile, isNoDataFill, handleEle, threadNumber, error,m_selfEventHandle, handleOutputOption);
			ImageOutputOption.disposeNative(handleOutputOption);
			if (m_selfEventHandle != 0) {
				BinocularStereoNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
				m_selfEventHandle = 0;
			}

			DatasetImage datasetImage = null;
			if (handles != null && handles.length == 2) {
				long datasourceHandle = handles[0];
				long datasetHandle = handles[1];
				Datasource datasource = InternalDatasource.createInstance(datasourceHandle, null);
				if (datasource != null) {
					datasetImage = InternalDatasetImage.createInstance(datasetHandle, datasource);
					InternalDatasets.add(datasource.getDatasets(), datasetImage);
				}
			} else {
				if (error[0] != null && !error[0].isEmpty()) {
					throw new RuntimeException(error[0]);
				}
			}

			InternalHandleDisposable.makeSureNativeObjectLive(imageDatasets);
			return datasetImage;
	}
	
	/**
	 * 影像镶嵌
	 * <p>
	 * 影像镶嵌后返回一个新的栅格数据集，由镶嵌结果填充。
	 * @param imageDatasets 待接边的栅格数据集数组。
	 * @param targetImgFileName 输出目标文件。
	 * @return 返回镶嵌后的一个新的栅格数据集。
	 */
	public DatasetImage mergeImages(DatasetImage[] imageDatasets, String targetImgFileName) {
		// Uses a default option, then the three-argument form, which adds an empty workDir and
		// calls the four-argument overload.
		ImageOutputOption outputOption = new ImageOutputOption();
		return mergeImages(imageDatasets, targetImgFileName, outputOption);
	}
	
	/**
	 * 添加步进监听的方法
	 * 
	 * @param listener 步进监听类
	 */
	public synchronized void addSteppedListener(SteppedListener listener) {
		// Null listeners are ignored silently.
		if (listener == null) {
			return;
		}

		// The Vector is created only on first use. The method is synchronized on this, so two
		// threads cannot both create it.
		if (steppedListeners == null) {
			steppedListeners = new Vector<SteppedListener>();
		}

		// A listener already present is not added a second time, so it is called once per event.
		if (!steppedListeners.contains(listener)) {
			steppedListeners.add(listener);
		}
	}

	/**
	 * 移除步进监听的方法
	 * 
	 * @param listener 步进监听类
	 */
	public synchronized void removeSteppedListener(SteppedListener listener) {
		// Removing a listener that was never added, or calling this before any add, does nothing.
		if (steppedListeners != null && steppedListeners.contains(listener)) {
			steppedListeners.remove(listener);
		}
	}

	/**
	 * Calls every registered listener in registration order, passing each the same event object.
	 */
	protected void fireStepped(SteppedEvent arg) {
		if (steppedListeners != null) {
			// Works on a copy, so listeners added or removed during dispatch do not change this
			// loop. Vector.clone is itself synchronized on the vector.
			Vector<SteppedListener> listeners = (Vector<SteppedListener>) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				listeners.elementAt(i).stepped(arg);
			}
		}
	}

	/**
	 * Turns a progress report into a SteppedEvent for the listeners of sender and carries the
	 * cancel flag both ways through cancelParamHandle.
	 */
	static void steppedCallBack(BinocularStereo sender, int percent, long remainTime, String title, String message,long cancelParamHandle) {
		// A null sender ends the call without reading or writing the cancel flag.
		if (sender != null) {
			String name = "BinocularStereo"; 
					
			// The current flag is read from the native handle and passed to the event constructor,
			// with the fixed source name BinocularStereo.
			boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancelParamHandle);
			SteppedEvent steppedEvent = new SteppedEvent(sender, percent, remainTime, title, message,name,
					cancel);
			sender.fireStepped(steppedEvent);
			// Whatever getCancel() returns after all listeners have run is written back to the
			// native handle. With no listeners registered, the value read above is written back.
			InternalToolkitImageProcessing.setHandleBooleanValue(cancelParamHandle, steppedEvent.getCancel());
		}
	}
	
	/**
	 * 批量生产DSM，工作目录为空
	 * @param forwardImageDatasets 左图像集
	 * @param backwardImageDatasets 右图像集
	 * @param rpcsPath RPC文件路径
	 * @param parameter 参数设置
	 * @param parallelNumber 并发进程数量，必须大于0
	 * @param outputFolderPath 目标文件夹，结果以影像文件存储。
	 * @param outputOption 影像粗处理计算参数
	 * @return 生成的DSM数据集数组
	 */
	public DatasetImage[] generateDSMs(DatasetImage[] forwardImageDatasets, DatasetImage[] backwardImageDatasets,
			String rpcsPath, GenerateDSMParameter parameter, int parallelNumber, String outputFolderPath,
			ImageOutputOption outputOption) {
		// Batch DSM without a work directory: passes an empty string for adjustFilesNameDir and
		// forwards every other argument unchanged.
		return generateDSMs(forwardImageDatasets, backwardImageDatasets, rpcsPath, parameter, "", parallelNumber,
				outputFolderPath, outputOption);
	}
	
	/**
	 * 批量生产DEM，工作目录为空
	 * @param leftImgDatasets 左图像集
	 * @param rightImgDatasets 右图像集
	 * @param rpcFiles RPC文件路径
	 * @param parameter 参数设置
	 * @param demFilterParam 中值滤波参数对象
	 * @param parallelNumber 并发进程数量，必须大于0
	 * @param outDemImgPath 目标文件夹，结果以影像文件存储。
	 * @param outputOption 影像粗处理计算参数
	 * @return 生成的DEM数据集数组
	 */
	public DatasetImage[] generateDEMs(DatasetImage[] leftImgDatasets,DatasetImage[] rightImgDatasets, 
			String rpcFiles, GenerateDSMParameter parameter, DSMFilterParameter demFilterParam, int parallelNumber, String outDemImgPath,ImageOutputOption outputOption) {
		// Batch DEM without a work directory: passes an empty string for the work directory and
		// forwards all other arguments unchanged.
		return generateDEMs(leftImgDatasets, rightImgDatasets, rpcFiles, parameter, demFilterParam, "",
				parallelNumber, outDemImgPath, outputOption);
	}
	
	/**
	 * 影像镶嵌
	 * <p>需要被镶嵌的数据集都需要是波段、范围、图层个数、分辨率一致。
	 * <p>输出的数据集，X方向上的分辨率等于Y方向上的分辨率。
	 * @param imageDatasets 被镶嵌的数据集数组
	 * @param targetImgFileName 输出文件的全路径名称
	 * @param outputOption 影像粗处理计算参数
	 * @return 返回镶嵌后的一个新的数据集。
	 */
	public DatasetImage mergeImages(DatasetImage[] imageDatasets, String targetImgFileName, ImageOutputOption outputOption) {
		// Adds an empty workDir and calls the four-argument mergeImages, so the checks and native
		// call are the ones made there.
		return mergeImages(imageDatasets, targetImgFileName, "", outputOption);
	}
}
