/*
 * Runs RPC block adjustment, RPC fitting and RPC application by checking arguments in Java,
 * turning data objects into native handles and passing them to RapidAdjustRpcLargeNative. Each
 * adjustment, fitting and apply call first runs checkLicense against a license resolved once when
 * the class initializes. The two adjustRPC families differ only in how images arrive: as
 * DatasetImage handles, or as BlockAdjustmentRPCDataset entries split into parallel arrays. A
 * native failure comes back as false plus an optional message in a one-element array, which
 * becomes a RuntimeException or a null or false result. steppedCallBack turns a progress report
 * into a SteppedEvent for registered listeners and writes back any cancel request.
 */
package com.torrerio.image.processing;

import com.torrerio.License;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.ElevationData;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.util.Vector;

/**
 * 区域网平差
 * <p>
 * 根据给定的影像的RPC模型，控制点，检查点，进行区域网平差。
 * </p>
 */

public class BlockAdjustment {

	/**
	 * Resolved once during class initialization; checkLicense reuses this object for every call
	 * and also locks on it.
	 */
	private static License license = InternalToolkitImageProcessing.verifyLicense(InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));
	
	private static void checkLicense() {
		int code = 0;
		// Verification is serialized on the shared license object, so calls from several
		// BlockAdjustment instances never verify at the same moment; any nonzero code becomes an
		// IllegalStateException with the license error text.
		synchronized (license) {
			code = license.verify();
		}
		if (code != 0) {
			String message = License.getErrorMessage(code);
			throw new java.lang.IllegalStateException(message);
		}
	}

	/**
	 * 拟合RFM模型
	 */
	public String[] fitRPC(String[] arrRFMFile, String strDstDir) {

		checkLicense();
		// An empty array returns null without any native call, while a null array fails here with
		// a NullPointerException; strDstDir is not checked.
		if (arrRFMFile.length < 1) {
			return null;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(strDstDir);
		return RapidAdjustRpcLargeNative.jni_FitRPC(this, arrRFMFile, strDstDir);
	}
	
	/**
	 * 区域网平差
	 * 
	 * @param images
	 *            用于参与区域网平差的所有影像,{@link com.torrerio.data.DatasetImage}数组类型
	 * @param nameIndicesDataset
	 *            控制点、检查点和连接点的名称字段索引信息对象
	 * @param gcpDatasetVector
	 *            控制点数据集
	 * @param tpDatasetVector
	 *            连接点数据集
	 * @param parameter
	 *            区域网平差参数的设置对象，允许指定区域网平差算法与影像校正算法
	 * @param outputFolderPath
	 *            区域网平差过程中生成的RFM文件路径
	 * @return 返回区域网平差汇总信息类
	 */

	public BlockAdjustmentSummary adjustRPC(DatasetImage[] images, DatasetVector nameIndicesDataset,
			DatasetVector gcpDatasetVector, DatasetVector tpDatasetVector, BlockAdjustmentParameter parameter,
			String outputFolderPath) {
		
		// Delegates with no target datasource and no dataset names, so the orthorectification
		// checks are skipped and the native call receives a datasource handle of 0.
		return adjustRPC(images, nameIndicesDataset, gcpDatasetVector, tpDatasetVector, parameter, outputFolderPath, null, null,
				null);
	}

	/**
	 * 区域网平差
	 * 
	 * @param images
	 *            用于参与区域网平差的所有影像,com.torrerio.data.DatasetImage;
	 * @param nameIndicesDataset
	 *            控制点、检查点和连接点的名称字段索引信息对象
	 * @param gcpDatasetVector
	 *            控制点数据集
	 * @param tpDatasetVector
	 *            连接点数据集
	 * @param parameter
	 *            区域网平差参数的设置对象，允许指定区域网平差算法与影像校正算法
	 * @param outputFolderPath
	 *            区域网平差过程中生成的RFM文件路径
	 * @param targetDatasource
	 *            在平差的同时是否需要进行正射纠正，targetDatasource为数据源
	 * @param imageSummaryDatasetName
	 *            imageSummaryDatasetName纠正之后影像数据集的名称
	 * @param mosaickingDatasetName
	 *            正射影像的镶嵌数据集的名称
	 * @return 返回区域网平差汇总信息类
	 */
	public BlockAdjustmentSummary adjustRPC(DatasetImage[] images, DatasetVector nameIndicesDataset,
			DatasetVector gcpDatasetVector, DatasetVector tpDatasetVector, BlockAdjustmentParameter parameter,
			String outputFolderPath, Datasource targetDatasource, String imageSummaryDatasetName,
			String mosaickingDatasetName) {

		// The license is checked before any argument, so an unlicensed call fails with
		// IllegalStateException even when its arguments are also invalid.
		checkLicense();
		{
			for (int i = 0; i < images.length; i++) {
				DatasetImage image = images[i];
				// Every image must be non-null and have a nonzero handle; a null images array
				// fails on length before this check runs.
				if (image == null || InternalHandle.getHandle(image) == 0) {
					String message = InternalResource.loadString("images", "Global_ArgumentNull", "image_processing_resources");
					throw new NullPointerException(message);
				}
			}
		}
		{
			// With NOTADJUSTMENT, the name-index, control-point and tie-point datasets may all be
			// absent; any other type needs the name-index dataset. A null parameter fails here
			// with a NullPointerException.
			if (parameter.getBlockAdjustmentType() != BlockAdjustmentType.NOTADJUSTMENT) {
				if (nameIndicesDataset == null || InternalHandle.getHandle(nameIndicesDataset) == 0) {
					String message = InternalResource.loadString("nameIndices", "Global_ArgumentNull", "image_processing_resources");
					throw new NullPointerException(message);
				}
			}
		}
		{
			if (parameter.getBlockAdjustmentType() != BlockAdjustmentType.NOTADJUSTMENT) {
				// Only the case where both point datasets are missing is rejected, so a
				// control-point set alone or a tie-point set alone passes. When both are missing,
				// the first inner test is true and the message names gcpDatasetVector.
				if ((gcpDatasetVector == null || InternalHandle.getHandle(gcpDatasetVector) == 0)
						&& (tpDatasetVector == null || InternalHandle.getHandle(tpDatasetVector) == 0)) {
					if (gcpDatasetVector == null || InternalHandle.getHandle(gcpDatasetVector) == 0) {
						String message = InternalResource.loadString("gcpDatasetVector", "Global_ArgumentNull", "image_processing_resources");
						throw new NullPointerException(message);
					}
					if (tpDatasetVector == null || InternalHandle.getHandle(tpDatasetVector) == 0) {
						String message = InternalResource.loadString("tpDatasetVector", "Global_ArgumentNull", "image_processing_resources");
						throw new NullPointerException(message);
					}
				}
			}
		}
		{
			// The output folder is required for every adjustment type, and an empty string counts
			// as missing.
			if (outputFolderPath == null || outputFolderPath.isEmpty()) {
				String message = InternalResource.loadString("outputFolderPath", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		// A non-null target datasource turns on the orthorectification outputs. It must have a
		// nonzero handle, both dataset names must be non-empty, and both names must pass
		// isAvailableDatasetName; a name rejected there raises IllegalArgumentException rather
		// than NullPointerException.
		if (targetDatasource != null) {
			if (InternalHandle.getHandle(targetDatasource) == 0) {
				String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			if (imageSummaryDatasetName == null || imageSummaryDatasetName.isEmpty()) {
				String message = InternalResource.loadString("imageSummaryDatasetName", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			if (mosaickingDatasetName == null || mosaickingDatasetName.isEmpty()) {
				String message = InternalResource.loadString("mosaickingDatasetName", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			if (!targetDatasource.getDatasets().isAvailableDatasetName(imageSummaryDatasetName)) {
				String message = InternalResource.loadString("imageSummaryDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}
			if (!targetDatasource.getDatasets().isAvailableDatasetName(mosaickingDatasetName)) {
				String message = InternalResource.loadString("mosaickingDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}

		}
		// Handles are collected into a primitive array in the same order as images, because the
		// native call takes handles, not Java objects.
		long[] args_images = new long[images.length];
		for (int i = 0; i < images.length; i++) {
			args_images[i] = InternalHandle.getHandle(images[i]);
		}
		// Optional datasets that are null are sent as handle 0, which is what NOTADJUSTMENT calls
		// made without point data pass.
		long args_nameIndices = 0;
		if (nameIndicesDataset != null) {
			args_nameIndices = InternalHandle.getHandle(nameIndicesDataset);
		}
		long args_gcpDatasetVector = 0;
		if (gcpDatasetVector != null) {
			args_gcpDatasetVector = InternalHandle.getHandle(gcpDatasetVector);
		}

		long args_tpDatasetVector = 0;
		if (tpDatasetVector != null) {
			args_tpDatasetVector = InternalHandle.getHandle(tpDatasetVector);
		}

		long args_elevDatasetGridOrImage = 0;
		// Elevation comes from the parameter object, not from an argument; without it the native
		// call receives 0.
		ElevationData elevationData = parameter.getElevationData();
		if (elevationData != null) {
			args_elevDatasetGridOrImage = InternalHandle.getHandle(elevationData);
		}
		// Both enums are converted to integer codes through InternalEnum before crossing into
		// native code.
		int args_blockAdjustmentType = InternalEnum.getUGCValue(parameter.getBlockAdjustmentType());
		int args_enumRpcModel = InternalEnum.getUGCValue(parameter.getCorrectedModelType());
		// The summary is created before the call and only its handle is passed, so results can be
		// written into this object through that handle.
		BlockAdjustmentSummary blockAdjustmentSummary = new BlockAdjustmentSummary();
		long blockAdjustSummary_handle = InternalHandle.getHandle(blockAdjustmentSummary);
		long args_targetDatasource = 0;
		if (targetDatasource != null) {
			args_targetDatasource = InternalHandle.getHandle(targetDatasource);
		}
		// A one-element array used as an output slot: the native call may store an error message
		// in index 0.
		String[] errorInfo = new String[1];
		boolean result = RapidAdjustRpcLargeNative.jni_AdjustRPC(this, args_images, args_nameIndices,
				args_gcpDatasetVector, args_tpDatasetVector, args_elevDatasetGridOrImage, args_enumRpcModel,
				args_blockAdjustmentType, parameter.getMaxIterationCount(), parameter.getMinPointCount(), parameter.isAutoTiePoint(), parameter.getTiePointThreshold(),
				parameter.getWeight(), parameter.isUseLinearCorrection(), parameter.getResidualThreshold(), parameter.getRatio(), parameter.getTolerance(),
				parameter.getRejectThreshold(), parameter.getSmoothFactor(), parameter.getScaleFactor(), parameter.getConvergenceLimit(),
				parameter.getSearchRadius(), parameter.getConfidence(), parameter.getMaxResidual(),
				parameter.getParallelNumber(), blockAdjustSummary_handle, outputFolderPath, args_targetDatasource,
				imageSummaryDatasetName, mosaickingDatasetName, errorInfo);
		// On failure the unused summary is disposed first. A non-empty message becomes a
		// RuntimeException; otherwise the caller gets null, so null means a failure without
		// details.
		if (!result) {
			blockAdjustmentSummary.dispose();
			if (errorInfo[0] != null && !errorInfo[0].isEmpty()) {
				throw new RuntimeException(errorInfo[0]);
			}
			return null;
		}
		// These calls run only on the success path; both failure branches above return or throw
		// before reaching them.
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		InternalHandleDisposable.makeSureNativeObjectLive(images);
		InternalHandleDisposable.makeSureNativeObjectLive(nameIndicesDataset);
		InternalHandleDisposable.makeSureNativeObjectLive(gcpDatasetVector);
		InternalHandleDisposable.makeSureNativeObjectLive(tpDatasetVector);
		return blockAdjustmentSummary;
	}

	/**
	 * 区域网平差
	 * 
	 * @param imageRPCs
	 *            包含 RPC 模型参数的影像数据集
	 * @param nameIndicesDataset
	 *            控制点、检查点和连接点的名称字段索引信息对象
	 * @param gcpDatasetVector
	 *            控制点数据集
	 * @param tpDatasetVector
	 *            连接点数据集
	 * @param parameter
	 *            区域网平差参数的设置对象
	 * @param outputFolderPath
	 *            区域网平差过程中生成的RFM文件路径
	 * @return 返回区域网平差汇总信息类
	 */
	public BlockAdjustmentSummary adjustRPC(BlockAdjustmentRPCDataset[] imageRPCs, DatasetVector nameIndicesDataset,
			DatasetVector gcpDatasetVector, DatasetVector tpDatasetVector, BlockAdjustmentParameter parameter,
			String outputFolderPath) {

		// Same delegation as the DatasetImage overload: there is no orthorectification target, so
		// those checks are skipped.
		return adjustRPC(imageRPCs, nameIndicesDataset, gcpDatasetVector, tpDatasetVector, parameter, outputFolderPath,
				null, null, null);
	}

	/**
	 * 区域网平差
	 * 
	 * @param imageRPCs
	 *            包含 RPC 模型参数的影像数据集
	 * @param nameIndicesDataset
	 *            控制点、检查点和连接点的名称字段索引信息对象
	 * @param gcpDatasetVector
	 *            控制点数据集
	 * @param tpDatasetVector
	 *            连接点数据集
	 * @param parameter
	 *            区域网平差参数的设置对象，允许指定区域网平差算法与影像校正算法
	 * @param outputFolderPath
	 *            区域网平差过程中生成的RFM文件路径
	 * @param targetDatasource
	 *            在平差的同时是否需要进行正射纠正
	 * @param imageSummaryDatasetName
	 *            纠正之后影像数据集的名称
	 * @param mosaickingDatasetName
	 *            正射影像的镶嵌数据集的名称
	 * @return 返回区域网平差汇总信息类
	 */
	public BlockAdjustmentSummary adjustRPC(BlockAdjustmentRPCDataset[] imageRPCs, DatasetVector nameIndicesDataset,
			DatasetVector gcpDatasetVector, DatasetVector tpDatasetVector, BlockAdjustmentParameter parameter,
			String outputFolderPath, Datasource targetDatasource, String imageSummaryDatasetName,
			String mosaickingDatasetName) {

		checkLicense();
		{
			for (int i = 0; i < imageRPCs.length; i++) {
				BlockAdjustmentRPCDataset item = imageRPCs[i];
				// Messages carry the element index so the bad entry can be found; for example, a
				// zero width in the third entry reports imageRPCs[2].getImageWidth(). Width and
				// height must be at least 1, and the name must be non-empty.
				if (item == null) {
					String message = InternalResource.loadString("imageRPCs[" + i + "]", "Global_ArgumentNull", "image_processing_resources");
					throw new NullPointerException(message);
				}
				if (item.getRFM() == null || InternalHandle.getHandle(item.getRFM()) == 0) {
					String message = InternalResource.loadString("imageRPCs[" + i + "].getRFM()", "Global_ArgumentNull", "image_processing_resources");
					throw new NullPointerException(message);
				}
				if (item.getImageWidth() < 1) {
					String message = InternalResource.loadString("imageRPCs[" + i + "].getImageWidth()", "Global_ShouldGreaterThanZero", "image_processing_resources");
					throw new NullPointerException(message);
				}
				if (item.getImageHeight() < 1) {
					String message = InternalResource.loadString("imageRPCs[" + i + "].getImageHeight()", "Global_ShouldGreaterThanZero", "image_processing_resources");
					throw new NullPointerException(message);
				}
				if (item.getImageName() == null || item.getImageName().isEmpty()) {
					String message = InternalResource.loadString("imageRPCs[" + i + "].getImageName()", "Global_ArgumentNull", "image_processing_resources");
					throw new NullPointerException(message);
				}
			}
		}
		{
			// These checks match the DatasetImage overload: NOTADJUSTMENT needs no point data, and
			// other types need the name-index dataset plus at least one of the control-point and
			// tie-point datasets.
			if (parameter.getBlockAdjustmentType() != BlockAdjustmentType.NOTADJUSTMENT) {
				if (nameIndicesDataset == null || InternalHandle.getHandle(nameIndicesDataset) == 0) {
					String message = InternalResource.loadString("nameIndices", "Global_ArgumentNull", "image_processing_resources");
					throw new NullPointerException(message);
				}
			}
		}
		{
			if (parameter.getBlockAdjustmentType() != BlockAdjustmentType.NOTADJUSTMENT) {
				if ((gcpDatasetVector == null || InternalHandle.getHandle(gcpDatasetVector) == 0)
						&& (tpDatasetVector == null || InternalHandle.getHandle(tpDatasetVector) == 0)) {
					if (gcpDatasetVector == null || InternalHandle.getHandle(gcpDatasetVector) == 0) {
						String message = InternalResource.loadString("gcpDatasetVector", "Global_ArgumentNull", "image_processing_resources");
						throw new NullPointerException(message);
					}
					if (tpDatasetVector == null || InternalHandle.getHandle(tpDatasetVector) == 0) {
						String message = InternalResource.loadString("tpDatasetVector", "Global_ArgumentNull", "image_processing_resources");
						throw new NullPointerException(message);
					}
				}
			}
		}
		{
			if (outputFolderPath == null || outputFolderPath.isEmpty()) {
				String message = InternalResource.loadString("outputFolderPath", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		if (targetDatasource != null) {
			if (InternalHandle.getHandle(targetDatasource) == 0) {
				String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			if (imageSummaryDatasetName == null || imageSummaryDatasetName.isEmpty()) {
				String message = InternalResource.loadString("imageSummaryDatasetName", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			if (mosaickingDatasetName == null || mosaickingDatasetName.isEmpty()) {
				String message = InternalResource.loadString("mosaickingDatasetName", "Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			if (!targetDatasource.getDatasets().isAvailableDatasetName(imageSummaryDatasetName)) {
				String message = InternalResource.loadString("imageSummaryDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}
			if (!targetDatasource.getDatasets().isAvailableDatasetName(mosaickingDatasetName)) {
				String message = InternalResource.loadString("mosaickingDatasetName", "GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}

		}
		// Each entry is split into four parallel arrays that share one index. Height goes to
		// lineCount and width to sampleCount, so an entry 4000 wide and 3000 high gives lineCount
		// 3000 and sampleCount 4000.
		long[] args_imageRFM = new long[imageRPCs.length];
		int[] args_lineCount = new int[imageRPCs.length];
		int[] args_sampleCount = new int[imageRPCs.length];
		String[] args_imageName = new String[imageRPCs.length];
		for (int i = 0; i < imageRPCs.length; i++) {
			args_imageRFM[i] = InternalHandle.getHandle(imageRPCs[i].getRFM());
			args_lineCount[i] = imageRPCs[i].getImageHeight();
			args_sampleCount[i] = imageRPCs[i].getImageWidth();
			args_imageName[i] = imageRPCs[i].getImageName();
		}
		long args_nameIndices = 0;
		if (nameIndicesDataset != null) {
			args_nameIndices = InternalHandle.getHandle(nameIndicesDataset);
		}
		long args_gcpDatasetVector = 0;
		if (gcpDatasetVector != null) {
			args_gcpDatasetVector = InternalHandle.getHandle(gcpDatasetVector);
		}
		long args_tpDatasetVector = 0;
		if (tpDatasetVector != null) {
			args_tpDatasetVector = InternalHandle.getHandle(tpDatasetVector);
		}
		long args_elevDatasetGridOrImage = 0;
		ElevationData elevationData = parameter.getElevationData();
		if (elevationData != null) {
			args_elevDatasetGridOrImage = InternalHandle.getHandle(elevationData);
		}
		int args_blockAdjustmentType = InternalEnum.getUGCValue(parameter.getBlockAdjustmentType());
		int args_enumRpcModel = InternalEnum.getUGCValue(parameter.getCorrectedModelType());
		BlockAdjustmentSummary blockAdjustmentSummary = new BlockAdjustmentSummary();
		long blockAdjustSummary_handle = InternalHandle.getHandle(blockAdjustmentSummary);
		long args_targetDatasource = 0;
		if (targetDatasource != null) {
			args_targetDatasource = InternalHandle.getHandle(targetDatasource);
		}
		String[] errorInfo = new String[1];

		// Argument order matches jni_AdjustRPC except that the four per-image arrays replace the
		// image handles; in both calls the model type code comes before the adjustment type code,
		// the reverse of the order in which they are computed.
		boolean result = RapidAdjustRpcLargeNative.jni_AdjustRPC2(this, args_imageRFM, args_lineCount, args_sampleCount,
				args_imageName, args_nameIndices, args_gcpDatasetVector, args_tpDatasetVector,
				args_elevDatasetGridOrImage, args_enumRpcModel, args_blockAdjustmentType, parameter.getMaxIterationCount(),
				parameter.getMinPointCount(), parameter.isAutoTiePoint(), parameter.getTiePointThreshold(), parameter.getWeight(), parameter.isUseLinearCorrection(),
				parameter.getResidualThreshold(), parameter.getRatio(), parameter.getTolerance(), parameter.getRejectThreshold(),
				parameter.getSmoothFactor(), parameter.getScaleFactor(), parameter.getConvergenceLimit(), parameter.getSearchRadius(),
				parameter.getConfidence(), parameter.getMaxResidual(), parameter.getParallelNumber(),
				blockAdjustSummary_handle, outputFolderPath, args_targetDatasource, imageSummaryDatasetName,
				mosaickingDatasetName, errorInfo);

		// Failure handling matches the DatasetImage overload: the summary is disposed, then the
		// method throws with the message or returns null.
		if (!result) {
			blockAdjustmentSummary.dispose();
			if (errorInfo[0] != null && !errorInfo[0].isEmpty()) {
				throw new RuntimeException(errorInfo[0]);
			}
			return null;
		}
		InternalHandleDisposable.makeSureNativeObjectLive(parameter);
		InternalHandleDisposable.makeSureNativeObjectLive(imageRPCs);
		InternalHandleDisposable.makeSureNativeObjectLive(nameIndicesDataset);
		InternalHandleDisposable.makeSureNativeObjectLive(gcpDatasetVector);
		InternalHandleDisposable.makeSureNativeObjectLive(tpDatasetVector);
		return blockAdjustmentSummary;
	}

	/**
	 * 应用拟合后的RPC模型
	 * 
	 * @param images
	 *            要应用RPC模型的影像数据集
	 * @param rpcFolderPath
	 *            RPC文件所在目录
	 * @return 是否应用成功
	 */
	public boolean applyRPC(DatasetImage[] images, String rpcFolderPath) {
		// The public form always applies the model in the forward direction; only the
		// package-private overload exposes reverse.
		return applyRPC(images, rpcFolderPath, false);
	}

	boolean applyRPC(DatasetImage[] images, String rpcFolderPath, boolean reverse) {
		checkLicense();
		// Unlike fitRPC, an empty array is rejected with an exception instead of returning null.
		if (images == null || images.length == 0) {
			String message = InternalResource.loadString("images", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		if (rpcFolderPath == null || rpcFolderPath.isEmpty()) {
			String message = InternalResource.loadString("rpcFolderPath", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		long[] args_images = new long[images.length];
		for (int i = 0; i < images.length; i++) {
			args_images[i] = InternalHandle.getHandle(images[i]);
		}
		String[] errorInfo = new String[1];
		boolean result = RapidAdjustRpcLargeNative.jni_applyFitRPC(args_images, rpcFolderPath, reverse, errorInfo);
		// A failed call with a message throws. A failure without one is returned as false, so
		// false means a failure without details.
		if (!result && errorInfo[0] != null && !errorInfo[0].isEmpty()) {
			throw new RuntimeException(errorInfo[0]);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(images);
		return result;
	}

	/**
	 * {@link SteppedListener}
	 */
	transient private Vector listeners;

	/**
	 * 添加 {@link SteppedListener}
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		// Null listeners are ignored, the list is created on first use, and a listener already
		// present is not added again, so it is notified once per event.
		if (l == null) {
			return;
		}

		if (this.listeners == null) {
			this.listeners = new Vector();
		}
		if (!this.listeners.contains(l)) {
			this.listeners.add(l);
		}
	}

	/**
	 * 移除 {@link SteppedListener}
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		// Removing a listener that was never added, or removing before any listener exists, does
		// nothing.
		if (this.listeners != null && this.listeners.contains(l)) {
			this.listeners.remove(l);
		}
	}

	/**
	 * fire stepped event
	 */
	protected void fireStepped(SteppedEvent obj) {
		if (this.listeners != null) {
			// Events are sent over a copy, so a listener that adds or removes listeners inside
			// stepped does not change the loop in progress; if no listener was ever added, nothing
			// happens.
			Vector targets = (Vector) this.listeners.clone();
			int count = targets.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) targets.elementAt(i)).stepped(obj);
			}
		}
	}

	static void steppedCallBack(BlockAdjustment obj, int percent, long remainTime, String title, String message,
			long args_cancel_handle) {
		// A null instance is ignored, and the cancel flag behind the handle is left as it was.
		if (obj != null) {
			String from = "BlockAdjustment";
			// The current cancel flag is read from the handle into the event, listeners may change
			// it, and the event's final value is written back afterwards, so a cancel set by any
			// listener reaches the handle.
			boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(args_cancel_handle);
			SteppedEvent steppedEvent = new SteppedEvent(obj, percent, remainTime, title, message, from, cancel);
			obj.fireStepped(steppedEvent);
			cancel = steppedEvent.getCancel();
			InternalToolkitImageProcessing.setHandleBooleanValue(args_cancel_handle, cancel);
		}
	}
}
