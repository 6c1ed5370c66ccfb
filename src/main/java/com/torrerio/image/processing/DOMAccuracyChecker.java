/*
 * Runs DOM accuracy checks in native code: edge matching between adjacent images, absolute
 * accuracy against reference images, and a block-wise absolute check. A checker wraps a native
 * handle; the images to check and a writable work datasource are pushed to it through setters, and
 * the checks read that datasource, so it must be set first. Each check verifies the license,
 * builds a temporary native parameter object and an event handle, calls native code, frees both,
 * then wraps the returned handles as datasets added to the work datasource plus a report. Progress
 * comes back through steppedCallBack, which notifies the registered SteppedListeners and returns
 * their cancel flag.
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
 * DOM 精度检查类。
 * <p>
 * DOM 精度检查是指在生产 DOM 过程中，对制作的 DOM 产品进行的精度检验，通过比较独立测量获取的检查点 Ground 坐标和 DOM 图像对应位置的像素坐标，
 * 从而得出影像的定位精度。检查点 Ground 坐标是由地面拓扑控制点或摄影测量获得，因此要验证 DOM 图像的定位精度，
 * 需要在待验证的 DOM 图像上区分测量点，记录地面测量点的像素编号，这些带有地面坐标的点，称为检查点。
 * 与生产 DOM 过程中使用的控制点点数量和位置不同，由于检查的目的主要是区分影像的定位误差，因此，检查点具有一定的选择要求：
 * <ol>
 * <li>检查点的选择必须完全独立，在建立原始图像与地面坐标系的关系时，未使用过的控制点数据，不参与质量检验过程；</li>
 * <li>检查点的数量可以节省，在单片影像的检查点选择中，不少于5个点即可（含四角点），在分布均匀、平坦单一的地区可适量减少。</li>
 * </ol>
 * <h3>误差计算</h3>
 * <p>
 * 为粗略表达测量地面点坐标与影像坐标理论转换结果的误差，可采用坐标残差法，分别在每个检查点上分别算出地面测量坐标和坐标转换后的像素坐标之间的误差值。
 * <p>
 * 坐标残差：
 * 地面测量地面点坐标转换到像素坐标和地面测量像素坐标的差值为坐标残差。所得残差越大，说明测绘添加的误差越大。
 * <p>
 * 在整体分析的基础上，通常需对 DOM 产品做部分区域精度分析。对相邻 DOM 之间做的精度的检验，其检验方法主要有两种：相邻接边精度检查和叠加共同区域精度检验。
 * <p>
 * <strong>接边精度检验</strong>
 * <p>
 * 当前影像和邻近影像的接边线是相对“静止”的，两影像各自作为一个独立的小区域，不考虑其他影像。而在接边线上寻找同名点，根据同名点坐标在相应影像上进行常规的精度分析。
 * {@link #checkEdgeAccuracy(DOMAccuracyCheckerParameter, String, String) checkEdgeAccuracy}（接边精度检验方法） 方法的基本原理是：首先，判断是否存在已经生成的连接点数据集，若存在则采用已有数据集中的连接点作为初始同名点；
 * 若不存在，则根据接边线之间的重叠度自动匹配一批同名点。然后分别在左图和右图两个计算区域上进行匹配。
 * <p>
 * 匹配获取了一批同名点后，以 SIFT 算子作为初始种子点。然后以种子点为中心形成局部扫描窗口进行匹配，再以局部影像匹配结果为初值进行整体平差。最后利用整体平差后获得的精确坐标再进行局部影像匹配，从而得到更稠密更可靠的匹
 * 配结果。
 * </p>
 * <p>
 * <strong>叠加共同区域精度检验</strong>
 * <p>
 * 而叠加共同区域精度检验，就是将所有相邻影像的重叠区域作为一个“面”统一计算精度。
 * {@link #checkEdgeAccuracy(DOMAccuracyCheckerParameter, String, String) checkEdgeAccuracy}（叠加共同区域精度检验方法）
 * 方法的基本原理是：首先，判断是否存在已经生成的连接点数据集，若存在则采用已有数据集中的连接点作为初始同名点；
 * 若不存在，则根据影像间的重叠度自动匹配一批同名点。然后，以 SIFT
 * 算子作为初始种子点。接着，以种子点为中心形成局部扫描窗口进行匹配，再以局部影像匹配结果为初值进行整体平差。最后，利用整体平差获得的精确坐标再进行局部影像匹配，从而得到更稠密更可靠的匹配结果。
 * </p>
 *
 * {@link #checkAbsoluteAccuracy(DOMAccuracyCheckerParameter, DatasetImage[], String, String) checkAbsoluteAccuracy}（绝对精度检查方法）和
 * {@link #checkBlockAbsoluteAccuracy(BlockAbsoluteAccuracyParameter, DatasetImage[], String, String) checkBlockAbsoluteAccuracy}（分块绝对精度检查方法）
 * 的绝对精度检查原理相同。影像的绝对精度是影像看起来与现实的接近程度，是描述影像上的点与该点在现实中所投影的位置的完全一致程度的指标。
 * 由于这种精度在控制点匹配时经常遇到同名点无法识别的情况，所以引入了参考影像信息来帮助进行同名点的匹配。
 * <p>
 * 同名点是待检验的影像与参考影像匹配像点的集合。同名点的匹配主要是通过匹配两个影像的特征表达向量进行的。这个特征表达向量在影像数据维数高时是很难获取的，
 * 因为影像数据“维数”越高，涉及的计算量呈指数级增长的趋势。为解决这个问题，可以使用主成分方法等实现影像数据降维。降维后的数据，可以用匹配算法计算来确定同名点。
 * {@link #checkAbsoluteAccuracy(DOMAccuracyCheckerParameter, DatasetImage[], String, String) checkAbsoluteAccuracy}（绝对精度检查方法）
 * 是传统的整体绝对精度检查方法，直接在基于整体平差方法的控制下实现基于参考数据的匹配并进行精度检查。
 * {@link #checkBlockAbsoluteAccuracy(BlockAbsoluteAccuracyParameter, DatasetImage[], String, String) checkBlockAbsoluteAccuracy}（分块绝对精度检查方法）
 * 方法的原理是：将待匹配影像和参考影像分成同样的大小、形状的矩形分块；分块选取待检查点并与参考影像进行匹配，得到分块同名点。
 * </p>
 *
 */
public class DOMAccuracyChecker extends InternalHandleDisposable {

	/**
	 * Resolved once when the class loads, from the image processing product list, and shared by
	 * all checkers; every check method re-verifies it through checkLicense before doing any work.
	 */
	private static License license = InternalToolkitImageProcessing.verifyLicense(
			InternalToolkitImageProcessing.managerProducts(InternalToolkitImageProcessing.getImageProcessingProducts()));
	/**
	 * Created lazily by addSteppedListener; transient excludes it from Java serialization.
	 */
	private transient Vector steppedListeners;
	/**
	 * Holds the array reference last accepted by setCheckImages; the native side holds only the
	 * handles taken from it at that moment.
	 */
	private DatasetImage[] checkImages = null;
	/**
	 * Stays null after the no-argument constructor until setWorkDatasource succeeds; the check
	 * methods dereference it to name and register their output datasets.
	 */
	private Datasource workDatasource = null;

	/**
	 * Any non-zero verify code becomes an IllegalStateException carrying the license error text,
	 * so a check fails before it touches native state.
	 */
	private static void checkLicense() {
		int code = -1;
		// The license object is static and shared, so verify calls from different threads and
		// checkers run one at a time.
		synchronized (license) {
			code = license.verify();
		}
		// Zero is the only code treated as a valid license.
		if (code != 0) {
            String errorMessage = License.getErrorMessage(code);
            throw new IllegalStateException(errorMessage);
        }
	}

	/**
	 * <p>
	 * 创建 DOMAccuracyChecker 类的新实例。
	 */
	public DOMAccuracyChecker() {
		// When jni_New returns 0 the handle is left unset, so every later accessor reports the
		// object as disposed.
		long handle = DOMAccuracyCheckerNative.jni_New();
		if (handle != 0) {
			setHandle(handle, true);
		}
	}

	/**
	 * <p>
	 * 释放 DOMAccuracyChecker 占用的所有资源。
	 *
	 * @see InternalHandleDisposable#dispose()
	 */
	public void dispose() {
		// A second call does nothing, because the first one resets the handle to 0; the stored
		// image array and datasource references are not cleared.
		if (getHandle() != 0) {
			DOMAccuracyCheckerNative.jni_Delete(getHandle());
			// A handle of 0 is what makes the getters, setters and check methods throw
			// IllegalStateException afterwards.
			setHandle(0);
		}
	}

	/**
	 * <p>
	 * 创建 DOMAccuracyChecker 类的新实例。
	 *
	 * @param checkImages 待检查影像数组
	 * @param workDatasource 用于存放检查结果数据集的数据源
	 */
	public DOMAccuracyChecker(DatasetImage[] checkImages, Datasource workDatasource) {
		// 创建非托管的实例
		long handle = DOMAccuracyCheckerNative.jni_New();
		// If native creation fails here, the setter calls below throw IllegalStateException from
		// their disposed checks, so the constructor throws instead of returning.
		if (handle != 0) {
			setHandle(handle, true);
		}
		// 设置待检查影像
		setCheckImages(checkImages);
		// 设置用于存放检查结果数据集的数据源
		setWorkDatasource(workDatasource);
	}

	/**
	 * <p>
	 * 获取待检查影像数组。
	 *
	 * @return 待检查影像数组。
	 */
	public DatasetImage[] getCheckImages() {

		// A handle of 0 covers both a disposed checker and one whose native creation failed.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DOMAccuracyChecker", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Returns the stored array itself; changing its elements does not reach the native side
		// until setCheckImages is called again.
		return checkImages;
	}

	/**
	 * <p>
	 * 设置待检查影像数组。
	 *
	 * @param checkImages 待检查影像数组。
	 */
	public DOMAccuracyChecker setCheckImages(DatasetImage[] checkImages) {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("DOMAccuracyChecker", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// A null array raises NullPointerException with a localized message rather than
		// IllegalArgumentException.
		if (checkImages == null) {
			String message = InternalResource.loadString("checkImages", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// An empty array is also reported with NullPointerException, using the
		// length-must-be-positive message.
		if (checkImages.length == 0) {
			String message = InternalResource.loadString("checkImages",
					"String_ArrayLengthMustBeGreaterThan0",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// Handles are collected first and the field is assigned only after every element passes,
		// so a bad element leaves the previous images in place on both the Java and native side.
		long[] checkImagesHandle = new long[checkImages.length];
		for (int i = 0; i < checkImages.length; i++) {
			DatasetImage image = checkImages[i];
			// An element that is null or has a zero handle fails with its index in the message;
			// for example a null third element reports checkImages[2].
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("checkImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			checkImagesHandle[i] = InternalHandle.getHandle(image);
		}

		// The field and the native object are updated together, so getCheckImages matches the
		// images the checks run on.
		this.checkImages = checkImages;
		// Only the handles are passed down; the native side never sees the Java array.
		DOMAccuracyCheckerNative.jni_SetCheckImages(getHandle(), checkImagesHandle);
		return this;
	}

	/**
	 * <p>
	 * 获取用于存放检查结果数据集的数据源。
	 *
	 */
	public Datasource getWorkDatasource() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DOMAccuracyChecker", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}
		// Null if only the no-argument constructor ran and setWorkDatasource has not succeeded
		// yet.
		return workDatasource;
	}

	/**
	 * <p>
	 * 设置用于存放检查结果数据集的数据源。
	 *
	 */
	public DOMAccuracyChecker setWorkDatasource(Datasource workDatasource) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DOMAccuracyChecker", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// A datasource whose handle is 0 is rejected the same way as a null one.
		if (workDatasource == null || InternalHandle.getHandle(workDatasource) == 0) {
			String message = InternalResource.loadString("workDatasource",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		// Result datasets are created in this datasource, so a read-only one is refused up front
		// with IllegalStateException.
		if (workDatasource.isReadOnly()) {
			String message = InternalResource.loadString("workDatasource",
					"String_DatasourceReadOnly", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		// The Java reference is kept because the check methods use it to pick dataset names and to
		// register the datasets they get back.
		this.workDatasource = workDatasource;
		// Passes the datasource handle to native code, which creates the output datasets there.
		DOMAccuracyCheckerNative.jni_SetWorkDatasource(getHandle(), InternalHandle.getHandle(this.workDatasource));
		return this;
	}

	/**
	 * <p>
	 * DOM 接边精度检验方法。此方法返回 {@link com.torrerio.image.processing.EdgeAccuracyResult} 类型的对象。
	 * <p>
	 * 接边精度检验的基本原理是：首先，判断是否存在已经生成的连接点数据集，若存在则采用已有数据集中的连接点作为初始同名点；
	 * 若不存在，则根据接边线之间的重叠度自动匹配一批同名点。然后分别在左图和右图两个计算区域上进行匹配。
	 * <p>
	 * 匹配获取了一批同名点后，以 SIFT 算子作为初始种子点。然后以种子点为中心形成局部扫描窗口进行匹配，再以局部影像匹配结果为初值进行整体平差。
	 * 最后利用整体平差后获得的精确坐标再进行局部影像匹配，从而得到更稠密更可靠的匹配结果
	 * <p>
	 * <h4>示例</h4>
	 *
	 * <pre class="prettyprint lang-java">
	 * //相邻接边影像
	 * DatasetImage[] domAccuracyCheckerDatasetImages = new DatasetImage[2];
	 * domAccuracyCheckerDatasetImages[0] = dsImages.get("T1");
	 * domAccuracyCheckerDatasetImages[1] = dsImages.get("T2");
	 * //输出数据源
	 * Datasource domAccuracyCheckerOutputDataSource = dsFile;
	 * //设置核线影像匹配参数
	 * EpipolarUtilsCheckParameter epipolarUtilsCheckParameter = new EpipolarUtilsCheckParameter();
	 * epipolarUtilsCheckParameter.setPreMatchedSearchWindowWidth(9).setPreMatchedSearchWindowHeight(24).setPreMatchedSearchWindowXOffset(65)
	 * .setPreMatchedSearchWindowYOffset(12).setPreMatchedSearchWindowXInterval(10).setPreMatchedSearchWindowYInterval(220).setPreMatchedResult(preMatchedResultDataset)
	 * .setFinalMatchedSearchWindowWidth(9).setFinalMatchedSearchWindowHeight(24).setFinalMatchedSearchWindowXOffset(65).setFinalMatchedSearchWindowYOffset(12).setFinalMatchedXInterval(10)
	 * .setFinalMatchedYInterval(60).setMatchedResidualXLessThan(3).setMatchedResidualYLessThan(3).setIsCheckEpipolar(true).setReferenceImageRegion(100, 100, 300, 400)
	 *		.setOutPutImageRegion(200, 200, 400, 300);
	 * //设置匹配特征
	 * epipolarUtilsCheckParameter.setMatchFeatures(MatchFeatures.SIFT);
	 * //设置匹配计算区域大小
	 * CheckAnalysis checkAnalysis = new CheckAnalysis();
	 * Rectangle2D leftRectangle = new Rectangle2D(16382.5,43482.5,20497.5,46377.5);
	 * Rectangle2D rightRectangle = new Rectangle2D(22482.5,42242.5,26597.5,45137.5);
	 * checkAnalysis.setCalcLeftRectangle(leftRectangle);
	 * checkAnalysis.setCalcRightRectangle(rightRectangle);
	 * checkAnalysis.setEpipolarUtilsCheckParameter(epipolarUtilsCheckParameter);
	 * checkAnalysis.setAnalysisMethod(AnalysisMethod.RIGOROUS);
	 * EpipolarUtilsCheckParameterEx epipolarUtilsCheckParameterEx = epipolarUtilsCheckParameter.getHandler();
	 * //计算接边精度二级参数
	 * double matchBlue = checkAnalysis.calcMatchTolerateBlue(domAccuracyCheckerParameter.getCheckImageResolution());
	 * checkAnalysis.setMatchTolerateBlue(matchBlue);
	 * double calcAreaWindowXOffSet = epipolarUtilsCheckParameter.getPreMatchedSearchWindowWidth() / 2;
	 * double calcAreaWindowYOffSet = epipolarUtilsCheckParameter.getPreMatchedSearchWindowHeight() / 2;
	 * checkAnalysis.setCalcAreaWindowXOffSet(calcAreaWindowXOffSet);
	 * checkAnalysis.setCalcAreaWindowYOffSet(calcAreaWindowYOffSet);
	 * checkAnalysis.setCalcMinAreaWidth(domAccuracyCheckerParameter.getFilterMinLinkCoverage());
	 * checkAnalysis.setCalcMinAreaHeight(domAccuracyCheckerParameter.getFilterMinLinkCoverage());
	 * //设置同名点滤波二级参数
	 * checkAnalysis.setFilterMatchSlope(tan(domAccuracyCheckerParameter.getFilterMatchMaxSlope() / 180 * PI));
	 * checkAnalysis.setFilterMinLinkCoverage(domAccuracyCheckerParameter.getFilterMinLinkCoverage());
	 * checkAnalysis.setFilterMinLinkCoverage(domAccuracyCheckerParameter.getFilterMinLinkCoverage());
	 * checkAnalysis.setFilterMaxLinkCoverage(domAccuracyCheckerParameter.getFilterMaxLinkCoverage());
	 * checkAnalysis.setIsFilterByCoverage(domAccuracyCheckerParameter.isFilterByCoverage());
	 * epipolarUtilsCheckParameter.setHandler();
	 * //执行左右接边精度检验
	 * domAccuracyChecker.setWorkDatasource(domAccuracyCheckerOutputDataSource);
	 * domAccuracyChecker.setCheckImages(domAccuracyCheckerDatasetImages);
	 * String outPointDataSourceName = "edgematchLinkResult";
	 * String domAccuracyCheckerResultDataset = "domAccuracyCheckerResultDataset";
	 * domAccuracyChecker.checkEdgeAccuracy(domAccuracyCheckerParameter, outPointDataSourceName, domAccuracyCheckerResultDataset);
	 * </pre>
	 *
	 * @param parameter DOM 精度检查参数
	 * @param outputCheckpointsDatasetName 检查点数据集名称
	 * @param outputCoverageDatasetName 连接线覆盖性数据集名称
	 * @return {@link com.torrerio.image.processing.EdgeAccuracyResult} 类型的对象
	 */
	public EdgeAccuracyResult checkEdgeAccuracy(DOMAccuracyCheckerParameter parameter, String outputCheckpointsDatasetName, String outputCoverageDatasetName) {

		// The license is checked before the disposed state and the arguments, so an unlicensed
		// call fails with the license message even on a disposed checker.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("DOMAccuracyChecker", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// A null parameter fails before any native object is allocated.
		if (parameter == null) {
			String message = InternalResource.loadString("DOMAccuracyCheckerParameter",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		// A null or empty name is replaced by a free name based on Checkpoints; an explicit name
		// must be available in the work datasource or IllegalArgumentException is thrown. Only
		// this name is checked; outputCoverageDatasetName goes to native code as given.
		if (outputCheckpointsDatasetName == null || outputCheckpointsDatasetName.isEmpty()) {
			// Either branch reads workDatasource, so setWorkDatasource must have succeeded before
			// any check is called.
			outputCheckpointsDatasetName = workDatasource.getDatasets().getAvailableDatasetName("Checkpoints");
		} else {
			if (!workDatasource.getDatasets().isAvailableDatasetName(outputCheckpointsDatasetName)) {
				String message = InternalResource.loadString("outputCheckpointsDatasetName",
						"GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// The parameter object is converted into a fresh native object on every call and freed
		// right after the native check returns.
		long parameterHandle = parameter.createNativeHandle();
		// A zero handle means native allocation failed; no event handle exists yet, so throwing
		// here allocates nothing else.
		if (parameterHandle == 0) {
			String message = InternalResource.loadString("parameter",
					"String_FailedCreateImageMatchParameterHandle",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// Creates a native event handle bound to this checker and passes it into the check so
		// progress can be reported for it; it is deleted as soon as the check returns.
		long selfEventHandle = DOMAccuracyCheckerNative.jni_NewEventSelfHandle(this);

		// One-slot out-parameter the native check may fill with an error text; it decides below
		// between returning null and throwing.
		String[] message = new String[1];
		// Runs the edge check on the stored check images and writes the result datasets into the
		// stored work datasource.
		long[] nativeResultHandles = DOMAccuracyCheckerNative.jni_CheckEdgeAccuracy(getHandle(), parameterHandle, outputCheckpointsDatasetName,
				outputCoverageDatasetName, selfEventHandle, message);

		// Both temporary native objects are freed before the result is inspected, so the failure
		// paths below leave neither behind.
		DOMAccuracyCheckerNative.jni_DeleteEventSelfHandle(selfEventHandle);
		DOMAccuracyCheckerParameterNative.jni_Delete(parameterHandle);
		// Success requires exactly three handles with a non-zero checkpoint dataset at index 0;
		// index 1 holds the coverage dataset and may be 0, index 2 holds the report.
		if (nativeResultHandles == null || nativeResultHandles.length != 3 || nativeResultHandles[0] == 0) {
			// With no error text the failure comes back as a null return, so callers must handle
			// null as well as exceptions.
			if (message[0] == null || message[0].isEmpty()) {
				return null;
			} else {
				// The native error text becomes the exception message unchanged.
				throw new RuntimeException(message[0]);
			}
		}

		// Wraps the native dataset handle as a DatasetVector tied to the work datasource, then
		// registers it in that datasource's dataset collection.
		DatasetVector checkpointDataset = InternalDatasetVector.createInstance(nativeResultHandles[0], workDatasource);
		InternalDatasets.add(workDatasource.getDatasets(), checkpointDataset);
		DatasetVector lineCoverageDatasetVector = null;
		// The coverage dataset is optional; when its handle is 0 the result carries null for it.
		if (nativeResultHandles[1] != 0) {
			lineCoverageDatasetVector = InternalDatasetVector.createInstance(nativeResultHandles[1], workDatasource);
			InternalDatasets.add(workDatasource.getDatasets(), lineCoverageDatasetVector);
		}
		// The native report is deleted right after fromHandle builds the Java report from it.
		EdgeAccuracyReport report = EdgeAccuracyReport.fromHandle(nativeResultHandles[2]);
		EdgeAccuracyReportNative.jni_Delete(nativeResultHandles[2]);
		// The result bundles the checkpoint dataset, the possibly null coverage dataset and the
		// report.
		return new EdgeAccuracyResult(checkpointDataset, lineCoverageDatasetVector, report);
	}

	/**
	 * <p>
	 * DOM 绝对精度检验方法。此方法执行并返回 {@link com.torrerio.image.processing.AbsoluteAccuracyResult} 类型的对象。
	 * <p>
	 * 影像的绝对精度是影像看起来与现实的接近程度，是描述影像上的点与该点在现实中所投影的位置的完全一致程度的指标。
	 * 由于这种精度在控制点匹配时经常遇到同名点无法识别的情况，所以引入了参考影像信息来帮助进行同名点的匹配。
	 * <p>
	 * 同名点是待检验的影像与参考影像匹配像点的集合。当参考影像分辨率和待检验影像分辨率一致时，同名点匹配首先通过影像匹配获得待检验影像和参考影像的投影建立关系，
	 * 待检验影像检验点的像点坐标通过该关系即可求该点在参考影像上的像点坐标，然后通过影像匹配的方法将同名点纠正到正确的像点上。当参考影像分辨率明显高于待检验
	 * 影像分辨率时，可首先在待检验影像上进行同名点匹配，然后对每个匹配区域获得高分辨率的参考影像像素地图，即局部影像模型。在局部影像模型上进行影像匹配即可获得
	 * 同名点的精确坐标。
	 * <p>
	 * 在待检验影像和参考影像上进行影像匹配获得同名点像点坐标后，依据待检验影像的分辨率进行第二次影像匹配。即利用获得的同名点三维坐标为种子点，依据影像匹配的方法
	 * 重新搜索匹配。由于地面点参考影像建立了连接，二次影像匹配时影像模型中的影像可以是待检验影像、参考影像或介于二者中间的某一分辨率影像。
	 * <h4>示例</h4>
	 *
	 * <pre class="prettyprint lang-java">
	 * double epsilon = 4000.0;
	 * double blundDetectParam = 1.0e+4;
	 * double auHa = 1e-4;
	 * int	autoGcpAKAZClusterRobustItMax = 20;
	 * int autoGcpAKAZCReight = 3;
	 * int 	autoGcpAKAZMerageThreshold = 30;
	 * int 	autoGcpAKAZCorresponseThreshold = 70;
	 * double 	autoGcpAKAZClusterSpace = 2.5;
	 * String 	autoGcpAKAZMergeType = "Clear";
	 * AutoGCPParameter autoGCPParameter = new AutoGCPParameter();
	 * autoGCPParameter.setEpsilon(epsilon);
	 * autoGCPParameter.setAutoGcpAKAZClusterRobustItMax(autoGcpAKAZClusterRobustItMax);
	 * autoGCPParameter.setAutoGcpAKAZCReight(autoGcpAKAZCReight);
	 * autoGCPParameter.setAutoGcpAKAZMerageThreshold(autoGcpAKAZMerageThreshold);
	 * autoGCPParameter.setAutoGcpAKAZClusterSpace(autoGcpAKAZClusterSpace);
	 * autoGCPParameter.setAutoGcpAKAZCorresponseThreshold(autoGcpAKAZCorresponseThreshold);
	 * autoGCPParameter.setAutoGcpAKAZClusterSpace(autoGcpAKAZClusterSpace);
	 * autoGCPParameter.setAutoGcpAKAZMergeType(autoGcpAKAZMergeType);
	 * DOMAccuracyCheckerParameter domParameter = new DOMAccuracyCheckerParameter();
	 * domParameter.setAutoGCPNum(40);
	 * domParameter.setAutoGCPParameter(autoGCPParameter);
	 * domParameter.setAutoGCPMatchDistance(1);
	 * domParameter.setAutoGCPRankTolerance(10);
	 * domParameter.setBlundDetectParam(blundDetectParam);
	 * domParameter.setAutoAuHa(auHa);
	 * domParameter.setTolerateMatchAngle(0.439542664134599);
	 * domParameter.setTolerateLinkAngle(2.36812718703992);
	 * domParameter.setTolerateLinkRatio(0.1);
	 * domParameter.setIterCount(2);
	 * domParameter.setGpointNumInCalcGrid(2);
	 * domParameter.setPointMatchRef(true);
	 * domParameter.setFindBestAdjParam(true);
	 * domParameter.setUseCorrectorTri(true);
	 * domParameter.setDoAutoGCP(true);
	 * domParameter.setAutoGCPAlgorithmType(AutoGCPAlgorithmType.HARRIS);
	 * domParameter.setLeftSearchWindowWidth(100);
	 * domParameter.setLeftSearchWindowHeight(100);
	 * domParameter.setLeftMoveWindowXOffset(25);
	 * domParameter.setLeftMoveWindowYOffset(25);
	 * domParameter.setRightSearchWindowWidth(50);
	 * domParameter.setRightSearchWindowHeight(50);
	 * domParameter.setRightMoveWindowXOffset(10);
	 * domParameter.setRightMoveWindowYOffset(10);
	 * domParameter.setCorrelationLimit(0.7);
	 * domParameter.setTransformType(CheckTransformType.PHOTOGRAMMETRY);
	 * DatasetImage[] absCheckImages = new DatasetImage[2];
	 * absCheckImages[0] = dsImages.get("image");
	 * absCheckImages[1] = dsImages.get("image");
	 * domAccuracyChecker.setWorkDatasource(outputCheckDatasource);
	 * domAccuracyChecker.setCheckImages(absCheckImages);
	 * DatasetImage[] absReferenceImages = new DatasetImage[1];
	 * absReferenceImages[0] = dsImages.get("ALOS");
	 * Datasets checkpointsDatasets = outputCheckDatasource.getDatasets();
	 * String 	checkpointsDatasetName = checkpointsDatasets.getAvailableDatasetName("absCheckpoints");
	 * String 	coverageDatasetName  = checkpointsDatasets.getAvailableDatasetName("absLinkPoint");
	 * domAccuracyChecker.checkAbsoluteAccuracy(domParameter, absReferenceImages, checkpointsDatasetName, coverageDatasetName);
	 * </pre>
	 *
	 * @param parameter DOM 精度检查参数
	 * @param referenceImages 待检查影像数组对应的参考影像数组
	 * @param outputCheckpointsDatasetName 检查点数据集名称
	 * @param outputCoverageDatasetName 检查点一致性数据集名称
	 * @return {@link com.torrerio.image.processing.AbsoluteAccuracyResult} 类型的对象
	 */
	public AbsoluteAccuracyResult checkAbsoluteAccuracy(DOMAccuracyCheckerParameter parameter, DatasetImage[] referenceImages, String outputCheckpointsDatasetName, String outputCoverageDatasetName) {

		// Follows the same order as checkEdgeAccuracy: license, disposed state, parameter, output
		// name, native parameter, event handle, native call, cleanup and result wrapping, with
		// reference image validation added.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("DOMAccuracyChecker", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		if (parameter == null) {
			String message = InternalResource.loadString("DOMAccuracyCheckerParameter",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		// Reference images are validated per call, unlike the check images, which are stored on
		// the checker.
		if (referenceImages == null) {
			String message = InternalResource.loadString("referenceImages",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		// An empty reference array is rejected with NullPointerException, as in setCheckImages.
		if (referenceImages.length == 0) {
			String message = InternalResource.loadString("referenceImages",
					"String_ArrayLengthMustBeGreaterThan0", "image_processing_resources");
			throw new NullPointerException(message);
		}

		// Reference handles are gathered before any native object is created, so a bad reference
		// image fails without allocating anything.
		long[] referenceImageHandles = new long[referenceImages.length];
		for (int i = 0; i < referenceImages.length; i++) {
			DatasetImage image = referenceImages[i];
			// A null or zero-handle entry names its index; for example a null first entry reports
			// referenceImages[0].
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("referenceImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			referenceImageHandles[i] = InternalHandle.getHandle(image);
		}

		// The checkpoint name rule is the same as in the edge check: null or empty gets a free
		// Checkpoints-based name, an explicit name must be available.
		if (outputCheckpointsDatasetName == null || outputCheckpointsDatasetName.isEmpty()) {
			outputCheckpointsDatasetName = workDatasource.getDatasets().getAvailableDatasetName("Checkpoints");
		} else {
			if (!workDatasource.getDatasets().isAvailableDatasetName(outputCheckpointsDatasetName)) {
				String message = InternalResource.loadString("outputCheckpointsDatasetName",
						"GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		long parameterHandle = parameter.createNativeHandle();
		if (parameterHandle == 0) {
			String message = InternalResource.loadString("parameter",
					"String_FailedCreateImageMatchParameterHandle",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		long selfEventHandle = DOMAccuracyCheckerNative.jni_NewEventSelfHandle(this);

		String[] message = new String[1];
		// The reference handles go to native code as a long array, passed before the parameter
		// handle; the check images come from the native checker itself.
		long[] nativeResultHandles = DOMAccuracyCheckerNative.jni_CheckAbsoluteAccuracy(getHandle(), referenceImageHandles, parameterHandle,
				outputCheckpointsDatasetName, outputCoverageDatasetName, selfEventHandle, message);

		DOMAccuracyCheckerNative.jni_DeleteEventSelfHandle(selfEventHandle);
		// Frees the native DOMAccuracyCheckerParameter object through the native class of the type
		// that created it.
		DOMAccuracyCheckerParameterNative.jni_Delete(parameterHandle);
		// Same three-handle contract as the edge check: checkpoints, optional coverage, report.
		if (nativeResultHandles == null || nativeResultHandles.length != 3 || nativeResultHandles[0] == 0) {
			if (message[0] == null || message[0].isEmpty()) {
				return null;
			} else {
				throw new RuntimeException(message[0]);
			}
		}

		DatasetVector checkpointDataset = InternalDatasetVector.createInstance(nativeResultHandles[0], workDatasource);
		InternalDatasets.add(workDatasource.getDatasets(), checkpointDataset);
		DatasetVector lineCoverageDatasetVector = null;
		if (nativeResultHandles[1] != 0) {
			lineCoverageDatasetVector = InternalDatasetVector.createInstance(nativeResultHandles[1], workDatasource);
			InternalDatasets.add(workDatasource.getDatasets(), lineCoverageDatasetVector);
		}
		AbsoluteAccuracyReport report = AbsoluteAccuracyReport.fromHandle(nativeResultHandles[2]);
		// The absolute report handle is freed through the absolute report's own native class once
		// it has been read.
		AbsoluteAccuracyReportNative.jni_Delete(nativeResultHandles[2]);
		return new AbsoluteAccuracyResult(checkpointDataset, lineCoverageDatasetVector, report);
	}

	/**
	 * <p>
	 * DOM 分块绝对精度检验方法。
	 * <p>
	 * 影像的绝对精度是影像看起来与现实的接近程度，是描述影像上的点与该点在现实中所投影的位置的完全一致程度的指标。
	 * 由于这种精度在控制点匹配时经常遇到同名点无法识别的情况，所以引入了参考影像信息来帮助进行同名点的匹配。
	 * 分块匹配是影像匹配算法的一种，其原理是：将待匹配影像和参考影像分成同样的大小、形状的矩形分块，
	 * 分块选取待检查点并与参考影像进行匹配，得到分块同名点。这些同名点仍旧存在误差和粗差，因此误差类似于影像匹配，需要进行粗差探测。
	 * <h4>示例</h4>
	 *
	 * <pre class="prettyprint lang-java">
	 * double epsilon = 4000.0;
	 * double blundDetectParam = 1.0e+4;
	 * double auHa = 1e-4;
	 * int	autoGcpAKAZClusterRobustItMax = 20;
	 * int autoGcpAKAZCReight = 3;
	 * int 	autoGcpAKAZMerageThreshold = 30;
	 * int 	autoGcpAKAZCorresponseThreshold = 70;
	 * double 	autoGcpAKAZClusterSpace = 2.5;
	 * String 	autoGcpAKAZMergeType = "Clear";
	 * AutoGCPParameter autoGCPParameter = new AutoGCPParameter();
	 * autoGCPParameter.setEpsilon(epsilon);
	 * autoGCPParameter.setAutoGcpAKAZClusterRobustItMax(autoGcpAKAZClusterRobustItMax);
	 * autoGCPParameter.setAutoGcpAKAZCReight(autoGcpAKAZCReight);
	 * autoGCPParameter.setAutoGcpAKAZMerageThreshold(autoGcpAKAZMerageThreshold);
	 * autoGCPParameter.setAutoGcpAKAZClusterSpace(autoGcpAKAZClusterSpace);
	 * autoGCPParameter.setAutoGcpAKAZCorresponseThreshold(autoGcpAKAZCorresponseThreshold);
	 * autoGCPParameter.setAutoGcpAKAZClusterSpace(autoGcpAKAZClusterSpace);
	 * autoGCPParameter.setAutoGcpAKAZMergeType(autoGcpAKAZMergeType);
	 * DOMAccuracyCheckerParameter domParameter = new DOMAccuracyCheckerParameter();
	 * domParameter.setAutoGCPNum(40);
	 * domParameter.setAutoGCPParameter(autoGCPParameter);
	 * domParameter.setAutoGCPMatchDistance(1);
	 * domParameter.setAutoGCPRankTolerance(10);
	 * domParameter.setBlundDetectParam(blundDetectParam);
	 * domParameter.setAutoAuHa(auHa);
	 * domParameter.setTolerateMatchAngle(0.439542664134599);
	 * domParameter.setTolerateLinkAngle(2.36812718703992);
	 * domParameter.setTolerateLinkRatio(0.1);
	 * domParameter.setIterCount(2);
	 * domParameter.setGpointNumInCalcGrid(2);
	 * domParameter.setPointMatchRef(true);
	 * domParameter.setFindBestAdjParam(true);
	 * domParameter.setUseCorrectorTri(true);
	 * domParameter.setDoAutoGCP(true);
	 * domParameter.setAutoGCPAlgorithmType(AutoGCPAlgorithmType.HARRIS);
	 * domParameter.setLeftSearchWindowWidth(100);
	 * domParameter.setLeftSearchWindowHeight(100);
	 * domParameter.setLeftMoveWindowXOffset(25);
	 * domParameter.setLeftMoveWindowYOffset(25);
	 * domParameter.setRightSearchWindowWidth(50);
	 * domParameter.setRightSearchWindowHeight(50);
	 * domParameter.setRightMoveWindowXOffset(10);
	 * domParameter.setRightMoveWindowYOffset(10);
	 * domParameter.setCorrelationLimit(0.7);
	 * domParameter.setTransformType(CheckTransformType.PHOTOGRAMMETRY);
	 * DatasetImage[] absCheckImages = new DatasetImage[2];
	 * absCheckImages[0] = dsImages.get("image");
	 * absCheckImages[1] = dsImages.get("image");
	 * domAccuracyChecker.setWorkDatasource(outputCheckDatasource);
	 * domAccuracyChecker.setCheckImages(absCheckImages);
	 * DatasetImage[] absReferenceImages = new DatasetImage[1];
	 * absReferenceImages[0] = dsImages.get("ALOS");
	 * Datasets checkpointsDatasets = outputCheckDatasource.getDatasets();
	 * String 	checkpointsDatasetName = checkpointsDatasets.getAvailableDatasetName("absCheckpoints");
	 * String 	coverageDatasetName  = checkpointsDatasets.getAvailableDatasetName("absLinkPoint");
	 * BlockAbsoluteAccuracyParameter blockAbsoluteAccuracyParameter = new BlockAbsoluteAccuracyParameter();
	 * blockAbsoluteAccuracyParameter.setBlockCount(12);
	 * blockAbsoluteAccuracyParameter.setAutoGCPNum(50);
	 * blockAbsoluteAccuracyParameter.setDoAutoGCP(true);
	 * blockAbsoluteAccuracyParameter.setAutoGCPParameter(autoGCPParameter);
	 * domAccuracyChecker.checkBlockAbsoluteAccuracy(blockAbsoluteAccuracyParameter, absReferenceImages, checkpointsDatasetName, coverageDatasetName);
	 * </pre>
	 *
	 * @param parameter 分块绝对精度检查参数
	 * @param referenceImages 待检查影像数组对应的参考影像数组
	 * @param outputCheckpointsDatasetName 检查点数据集名称
	 * @param outputCoverageDatasetName 检查点一致性数据集名称
	 * @return {@link com.torrerio.image.processing.AbsoluteAccuracyResult} 类型的对象
	 */
	public AbsoluteAccuracyResult checkBlockAbsoluteAccuracy(BlockAbsoluteAccuracyParameter parameter,
                                                             DatasetImage[] referenceImages, String outputCheckpointsDatasetName, String outputCoverageDatasetName) {

		// Same flow as checkAbsoluteAccuracy; only the parameter type, the native entry point and
		// the deleter for the parameter object differ.
		checkLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("DOMAccuracyChecker", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// The null message names BlockAbsoluteAccuracyParameter, which tells this check apart from
		// the whole-image absolute check.
		if (parameter == null) {
			String message = InternalResource.loadString("BlockAbsoluteAccuracyParameter",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		if (referenceImages == null) {
			String message = InternalResource.loadString("referenceImages",
					"Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}

		if (referenceImages.length == 0) {
			String message = InternalResource.loadString("referenceImages",
					"String_ArrayLengthMustBeGreaterThan0", "image_processing_resources");
			throw new NullPointerException(message);
		}

		// Reference images are validated exactly as in checkAbsoluteAccuracy, with no native
		// object allocated yet.
		long[] referenceImageHandles = new long[referenceImages.length];
		for (int i = 0; i < referenceImages.length; i++) {
			DatasetImage image = referenceImages[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("referenceImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
			referenceImageHandles[i] = InternalHandle.getHandle(image);
		}

		if (outputCheckpointsDatasetName == null || outputCheckpointsDatasetName.isEmpty()) {
			outputCheckpointsDatasetName = workDatasource.getDatasets().getAvailableDatasetName("Checkpoints");
		} else {
			if (!workDatasource.getDatasets().isAvailableDatasetName(outputCheckpointsDatasetName)) {
				String message = InternalResource.loadString("outputCheckpointsDatasetName",
						"GlobalDatasetNameInvalid", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// BlockAbsoluteAccuracyParameter builds its own native object; a 0 result is reported with
		// the same failure message as the other checks.
		long parameterHandle = parameter.createNativeHandle();
		if (parameterHandle == 0) {
			String message = InternalResource.loadString("parameter",
					"String_FailedCreateImageMatchParameterHandle",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		long selfEventHandle = DOMAccuracyCheckerNative.jni_NewEventSelfHandle(this);

		String[] message = new String[1];
		// The block check takes the same arguments in the same order as the whole-image absolute
		// check.
		long[] nativeResultHandles = DOMAccuracyCheckerNative.jni_CheckBlockAbsoluteAccuracy(getHandle(), referenceImageHandles, parameterHandle,
				outputCheckpointsDatasetName, outputCoverageDatasetName, selfEventHandle, message);

		DOMAccuracyCheckerNative.jni_DeleteEventSelfHandle(selfEventHandle);
		// This handle came from BlockAbsoluteAccuracyParameter, so it is freed through
		// BlockAbsoluteAccuracyParameterNative rather than the DOM parameter deleter.
		BlockAbsoluteAccuracyParameterNative.jni_Delete(parameterHandle);
		if (nativeResultHandles == null || nativeResultHandles.length != 3 || nativeResultHandles[0] == 0) {
			if (message[0] == null || message[0].isEmpty()) {
				return null;
			} else {
				throw new RuntimeException(message[0]);
			}
		}

		DatasetVector checkpointDataset = InternalDatasetVector.createInstance(nativeResultHandles[0], workDatasource);
		InternalDatasets.add(workDatasource.getDatasets(), checkpointDataset);
		DatasetVector lineCoverageDatasetVector = null;
		if (nativeResultHandles[1] != 0) {
			lineCoverageDatasetVector = InternalDatasetVector.createInstance(nativeResultHandles[1], workDatasource);
			InternalDatasets.add(workDatasource.getDatasets(), lineCoverageDatasetVector);
		}
		// The block check yields the same AbsoluteAccuracyReport type as the whole-image check, so
		// both return AbsoluteAccuracyResult.
		AbsoluteAccuracyReport report = AbsoluteAccuracyReport.fromHandle(nativeResultHandles[2]);
		AbsoluteAccuracyReportNative.jni_Delete(nativeResultHandles[2]);
		return new AbsoluteAccuracyResult(checkpointDataset, lineCoverageDatasetVector, report);
	}

	/**
	 * <p>
	 * 添加 SteppedListener 进度条监听器，当进度值有变化时该监听器可以捕获处理进度信息事件。在该事件中可获取进度总值和当前值。
	 *
	 * @param steppedListener 进度条监听器
	 */
	public synchronized void addSteppedListener(SteppedListener steppedListener) {
		// A null listener is ignored without error.
		if (null == steppedListener) {
			return;
		}
		// The Vector is created on first add, so a checker without listeners never allocates one.
		if (null == steppedListeners) {
			steppedListeners = new Vector();
		}
		// A listener equal to one already registered is not added again, so it gets each event
		// once.
		if (!steppedListeners.contains(steppedListener)) {
			steppedListeners.add(steppedListener);
		}
	}

	/**
	 * <p>
	 * 删除 SteppedListener 进度条监听器。
	 *
	 * @param steppedListener 进度条监听器
	 */
	public synchronized void removeSteppedListener(SteppedListener steppedListener) {
		if (null == steppedListener) {
			return;
		}
		// Nothing to remove when no listener was ever added.
		if (null == steppedListeners) {
			return;
		}
		// Since add keeps out duplicates, removing one occurrence leaves none.
		if (steppedListeners.contains(steppedListener)) {
			steppedListeners.remove(steppedListener);
		}
	}

	/**
	 * <p>
	 * 触发 {@link com.torrerio.data.SteppedListener} 进度条监听器事件。
	 *
	 * @param steppedEvent 进度条事件信息
	 */
	protected void fireStepped(SteppedEvent steppedEvent) {
		// Not synchronized; it iterates over a clone, so a listener that adds or removes listeners
		// during dispatch does not change the current round.
		if (null != steppedListeners) {
			Vector listeners = (Vector) steppedListeners.clone();
			// The count is taken from the snapshot, not from the live Vector.
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	/**
	 * Static entry for progress reports: builds a SteppedEvent with the checker as source and the
	 * fixed string DOMAccuracyChecker, dispatches it, and writes the event's cancel flag back
	 * through pIsCancel.
	 */
	static void steppedCallBack(DOMAccuracyChecker domAccuracyChecker, int percent, long remainTime, String message,
                                String info, long pIsCancel) {
		// With a null checker nobody is notified and the cancel flag behind pIsCancel is left
		// untouched.
		if (null != domAccuracyChecker) {
			// The current cancel state is read from the native boolean first, so the event starts
			// with any cancellation already requested.
			boolean isCancel = InternalToolkitImageProcessing.getHandleBooleanValue(pIsCancel);
			SteppedEvent event = new SteppedEvent(domAccuracyChecker, percent, remainTime, message, info,
					"DOMAccuracyChecker", isCancel);
			domAccuracyChecker.fireStepped(event);
			// Writing the flag back after all listeners have run is how a listener's cancel
			// request reaches the code that passed pIsCancel.
			InternalToolkitImageProcessing.setHandleBooleanValue(pIsCancel, event.getCancel());
		}

	}

}
