/*
 * Wraps native image-processing routines for raster datasets. It covers coverage and footprint
 * polygons, RPC-based conversion between image and geographic coordinates, sensor and camera
 * lookup from image names, image pairing and overlap matching, resampling, clipping, size
 * estimates and no-value edits. Most public methods validate their arguments with localized
 * messages, turn the wrapper objects into native handles, call ImageToolsNative, and wrap any
 * returned handle as a geometry or dataset. New datasets are registered in their datasource's
 * dataset collection. Several calls pass this instance to the native side and receive errors
 * through a one-element string array, which becomes a RuntimeException when it is filled. Progress
 * reaches Java through the static steppedCallBack, which notifies the listeners in
 * steppedListeners and copies any cancel request back to the native flag.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasets;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.ElevationData;
import com.torrerio.data.EngineType;
import com.torrerio.data.Environment;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Point3D;
import com.torrerio.data.QueryParameter;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SpatialQueryMode;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.VirtualFile;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * <p>
 * 影像运算工具类。
 * </p>
 * <p>
 * 提供一系列与影像运算相关的操作，比如影像裁剪，影像重采样，生成影像覆盖范围等。
 * </p>
 */
public class ImageTools {
	/**
	 * Progress listeners for this instance; null until the first addSteppedListener call. It is
	 * only read by fireStepped and only changed under the instance lock.
	 */
	private transient Vector steppedListeners;

	static {
		// Calls Environment.LoadWrapJ once, when the class is initialized, so its setup runs
		// before any ImageToolsNative call made from this class.
		Environment.LoadWrapJ();
	}

	/**
	 * 计算影像数据集的覆盖范围
	 *
	 * @param datasetImage
	 *            影像数据集。
	 * @return
	 */
	public GeoRegion computeCoverage(DatasetImage datasetImage) {
		// A zero native handle is treated the same as a null dataset, so a wrapper whose native
		// object is gone is rejected before it reaches native code.
		if (datasetImage == null || InternalHandle.getHandle(datasetImage) == 0) {
			String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		ImageMetadata imageMetadata = ImageMetadata.fromDataset(datasetImage);
		// The RPC geometry path is used only when metadata, its RFM model and the RPC coefficients
		// are all present; a missing link at any level falls back to the plain bounding rectangle.
		if (imageMetadata == null || imageMetadata.getRFM() == null || imageMetadata.getRFM().getRPC() == null) {

			Rectangle2D bound = datasetImage.getBounds();

			// Builds a closed ring from the bounds in the order left-top, right-top, right-bottom,
			// left-bottom. For bounds left 0, top 10, right 20, bottom 0 the ring is (0,10),
			// (20,10), (20,0), (0,0).
			Point2Ds points = new Point2Ds();
			points.add(new Point2D(bound.getLeft(), bound.getTop()));
			points.add(bound.rightTop);
			points.add(new Point2D(bound.getRight(), bound.getBottom()));
			points.add(bound.leftBottom);

			return new GeoRegion(points);
		}

		// With RPC data the native side computes the coverage. A zero handle leaves geo null, so
		// the method returns null instead of throwing.
		long handle = ImageToolsNative.jni_ComputeCoverage(InternalHandle.getHandle(datasetImage));
		Geometry geo = null;
		if (handle != 0) {
			geo = InternalGeometryImageProcessing.createInstance(handle);
		}
		return (GeoRegion) geo;
	}

	public DatasetVector computeCoverages(DatasetImage[] datasetImages, Datasource targetDatasource,
			String targetDatasetName) {

		// Validation order is array, target datasource, dataset name, then each element, so the
		// first failing check decides which message the caller sees.
		if (datasetImages == null || datasetImages.length == 0) {
			String message = InternalResource.loadString("datasetImages", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// The target name must be accepted as available by the target datasource, which rejects
		// names already taken there before any native work starts.
		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		int length = datasetImages.length;
		for (int i = 0; i < length; i++) {
			DatasetImage image = datasetImages[i];
			// Each element is checked separately so the message names the failing index, for
			// example "datasetImages[2]".
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("datasetImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);

		// Native code takes raw handles, so the wrapper array is mapped index by index into a
		// parallel long array in the same order.
		long[] handles = new long[datasetImages.length];
		for (int i = 0; i < datasetImages.length; i++) {
			handles[i] = InternalHandle.getHandle(datasetImages[i]);
		}

		// A one-element array serves as an out parameter; native code may put an error text in
		// slot 0 when it returns a zero handle.
		String[] errorMsg = new String[1];
		// Passing this lets native progress reports be routed back to this instance's listeners
		// through steppedCallBack.
		long handle = ImageToolsNative.jni_ComputeCoverages(this, handles, targetDatasourceHandle, targetDatasetName,
				errorMsg);
		DatasetVector datasetVector = null;
		// The new vector dataset is wrapped against the target datasource and added to its dataset
		// collection, so it is visible through getDatasets right after the call.
		if (handle != 0) {
			datasetVector = InternalDatasetVector.createInstance(handle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
		} else {
			// A zero handle with no error text is not an exception: the method then returns null,
			// and callers must check for it.
			if (errorMsg[0] != null && !errorMsg[0].isEmpty()) {
				throw new RuntimeException(errorMsg[0]);
			}
		}
		return datasetVector;
	}

	/**
	 * 计算数据集的投影，不排除无效值.
	 *
	 * @param datasetImage
	 *            影像数据集。
	 * @param downSampleFactor
	 *            降低采样因子。
	 * @return
	 */
	public GeoRegion computeFootprint(DatasetImage datasetImage, int downSampleFactor) {
		// NaN is passed as the no-data value to select the variant that does not exclude any pixel
		// value, per the doc comment.
		return computeFootprint(datasetImage, downSampleFactor, Double.NaN);
	}

	/**
	 * 计算数据集的投影，排除无效值.
	 * 
	 * @param datasetImage
	 *            影像数据集。
	 * @param downSampleFactor
	 *            采样因子。
	 * @param noDataValue
	 *            无效值。
	 * @return
	 */
	public GeoRegion computeFootprint(DatasetImage datasetImage, int downSampleFactor, double noDataValue) {
		if (datasetImage == null || InternalHandle.getHandle(datasetImage) == 0) {
			String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		// The factor must be at least 1; for example 0 or -2 are rejected, while 1 keeps full
		// resolution.
		if (downSampleFactor < 1) {
			String message = InternalResource.loadString("downSampleFactor", "Global_ShouldGreaterThanZero",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		// The footprint comes straight from native code. A zero handle yields null, and a non-zero
		// handle is wrapped and cast to GeoRegion.
		long handle = ImageToolsNative.jni_ComputeFootprint(InternalHandle.getHandle(datasetImage), downSampleFactor,
				noDataValue);
		Geometry geo = null;
		if (handle != 0) {
			geo = InternalGeometryImageProcessing.createInstance(handle);
		}
		return (GeoRegion) geo;
	}

	/**
	 * 计算数据集的投影，不排除无效值.
	 *
	 * @param datasetImages
	 *            影像数据集。
	 * @param downSampleFactor
	 *            降低采样因子。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param targetDatasetName
	 *            目标数据集。
	 * @param parallelNumber
	 *            并行数量。
	 * @return
	 */
	public DatasetVector computeFootprints(DatasetImage[] datasetImages, int downSampleFactor,
			Datasource targetDatasource, String targetDatasetName, int parallelNumber) {
		// Delegates with NaN as the no-data value, so no pixel value is excluded from the
		// footprints.
		return computeFootprints(datasetImages, downSampleFactor, targetDatasource, targetDatasetName, parallelNumber,
				Double.NaN);
	}

	/**
	 * 计算数据集的投影列表。
	 * 
	 * @param datasetImages
	 *            影像数据集数组。
	 * @param downSampleFactor
	 *            采样因子。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param targetDatasetName
	 *            目标数据集的名字
	 * @param parallelNumber
	 *            并行数量。
	 * @param noDataValue
	 *            无效值。
	 * @return
	 */
	public DatasetVector computeFootprints(DatasetImage[] datasetImages, int downSampleFactor,
			Datasource targetDatasource, String targetDatasetName, int parallelNumber, double noDataValue) {

		if (datasetImages == null || datasetImages.length == 0) {
			String message = InternalResource.loadString("datasetImages", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (targetDatasource == null || InternalHandle.getHandle(targetDatasource) == 0) {
			String message = InternalResource.loadString("targetDatasource", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (!targetDatasource.getDatasets().isAvailableDatasetName(targetDatasetName)) {
			String message = InternalResource.loadString("targetDatasetName", "GlobalDatasetNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// At least one parallel task is required. Zero or negative counts fail here with an
		// IllegalArgumentException before the per-element checks run.
		if (parallelNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// Same lower bound as the single-image footprint, so a factor of 1 is the smallest
		// accepted value.
		if (downSampleFactor < 1) {
			String message = InternalResource.loadString("downSampleFactor", "Global_ShouldGreaterThanZero",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		int length = datasetImages.length;
		for (int i = 0; i < length; i++) {
			DatasetImage image = datasetImages[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("datasetImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		long targetDatasourceHandle = InternalHandle.getHandle(targetDatasource);

		// Handles keep the same order as datasetImages, so native results line up with the
		// caller's array indices.
		long[] handles = new long[datasetImages.length];
		for (int i = 0; i < datasetImages.length; i++) {
			handles[i] = InternalHandle.getHandle(datasetImages[i]);
		}

		String[] errorMsg = new String[1];
		// Besides the handles, native code receives the factor, worker count and no-data value,
		// and fills errorMsg[0] when it fails.
		long handle = ImageToolsNative.jni_ComputeFootprints(this, handles, downSampleFactor, targetDatasourceHandle,
				targetDatasetName, errorMsg, parallelNumber, noDataValue);
		DatasetVector datasetVector = null;
		// On success the footprint dataset is wrapped and registered in the target datasource. On
		// failure without a message the method returns null.
		if (handle != 0) {
			datasetVector = InternalDatasetVector.createInstance(handle, targetDatasource);
			InternalDatasets.add(targetDatasource.getDatasets(), datasetVector);
		} else {
			if (errorMsg[0] != null && !errorMsg[0].isEmpty()) {
				throw new RuntimeException(errorMsg[0]);
			}
		}
		return datasetVector;
	}

	/**
	 * 计算数据集的投影列表。
	 * 
	 * @param datasetImages
	 *            影像数据集数组。
	 * @param downSampleFactor
	 *            采样因子。
	 * @param targetDatasource
	 *            目标数据源。
	 * @param targetDatasetName
	 *            目标数据集的名字。
	 * @return
	 */
	public DatasetVector computeFootprints(DatasetImage[] datasetImages, int downSampleFactor,
			Datasource targetDatasource, String targetDatasetName) {
		// Shortest overload: it runs with one parallel task and, through the next delegation, with
		// NaN as the no-data value.
		return computeFootprints(datasetImages, downSampleFactor, targetDatasource, targetDatasetName, 1);
	}

	/**
	 * 图像坐标转地理坐标，利用 RPC 进行计算
	 *
	 * @param rpcFilesPath
	 *            存放多个 rpc 文件的文件夹路径,文件名与影像数据集名称一样
	 * @param elevInterpolator
	 *            高程插值器 ElevInterpolator
	 * @param datasetVector
	 *            需要处理的矢量数据集
	 * @param imageNameField
	 *            矢量数据集存储影像名称的字段
	 * @param pointXField
	 *            矢量数据集中存储点数据集 x 坐标的字段
	 * @param pointYField
	 *            矢量数据集中存储点数据集 y 坐标的字段
	 * @param resultFieldPrefix
	 *            计算结果字段名称前缀
	 * @return
	 */
	public DatasetVector imageToLonLat(String rpcFilesPath, ElevInterpolator elevInterpolator,
			DatasetVector datasetVector, String imageNameField, String pointXField, String pointYField,
			String resultFieldPrefix) {
		// 1: 输入检查
		if (rpcFilesPath == null || rpcFilesPath.isEmpty()) {
			// An empty path is rejected here, before any field or folder lookup, so later steps
			// can assume a non-empty folder path.
			String message = InternalResource.loadString("rpcFilesPath", "Global_StringIsNullOrEmpty",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// The elevation interpolator must wrap a live native object, because it is re-initialized
		// for every image group in the loop below.
		if (elevInterpolator == null || InternalHandle.getHandle(elevInterpolator) == 0) {
			String message = InternalResource.loadString("ElevInterpolator", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (datasetVector == null || InternalHandle.getHandle(datasetVector) == 0) {
			String message = InternalResource.loadString("datasetVector", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (imageNameField == null || imageNameField.isEmpty()) {
			String message = InternalResource.loadString("imageNameField", "Global_StringIsNullOrEmpty",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 1-1 值是否在属性表中
		FieldInfos fieldInfos = datasetVector.getFieldInfos();
		// The image-name field must exist; indexOf returns a negative value when it does not.
		int index = fieldInfos.indexOf(imageNameField);
		if (index < 0) {
			String message = InternalResource.loadString("imageNameField", "GlobalFieldNameNotExist",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 1-2 值的类型是否为文本型
		FieldInfo info = fieldInfos.get(imageNameField);
		// Only text-like field types are accepted because each record's value is cast to String
		// when grouping records by image.
		if (info.getType() != FieldType.TEXT && info.getType() != FieldType.CHAR && info.getType() != FieldType.WTEXT) {
			String message = InternalResource.loadString("imageNameField", "FieldType_UnSupport",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 1-3 文件夹是否存在
		File file = new File(rpcFilesPath);
		// listFiles returns null when the path is not a readable directory, so a missing folder
		// and an empty folder both end here with the same message.
		File[] files = file.listFiles();
		if (files == null || files.length == 0) {
			String message = InternalResource.loadString("rpcFilesPath", "Global_FileNotFound",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 1-4 文件名是否与 RPC 计算的文件名一致（最终按照该结果进行逐一计算）
		Map<String, RFM> rpcmap = new HashMap<>();
		// Every file in the folder is tried as an RPC source; files for which RFM.fromFile returns
		// null are skipped silently.
		for (File f : files) {
			RFM rfm = RFM.fromFile(f.getPath());
			if (rfm != null) {
				String fileName = f.getName();
				// The key is the file name up to its last dot. For example, "scene01.rpb" becomes
				// "scene01" and must equal the image name stored in the record. Two files with the
				// same base name leave the last one listed in the map.
				rpcmap.put(fileName.substring(0, fileName.lastIndexOf(".")), rfm);
			}
		}

		// 2：值的类型是否为数字类型
		DatasetType datasetType = DatasetType.POINT;
		// Coordinates come from the point geometry when no coordinate fields are given, otherwise
		// from the two numeric fields.
		boolean isPoint = true; // true 表示是点数据集，否则有需要对字段类型进行判断

		// Naming either coordinate field switches to field mode, and then both must be given;
		// passing only pointXField fails on pointYField.
		if (pointXField != null && !pointXField.isEmpty() || pointYField != null && !pointYField.isEmpty()) {

			if (pointXField == null || pointXField.isEmpty()) {
				String message = InternalResource.loadString("pointXField", "Global_StringIsNullOrEmpty",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
			}

			if (pointYField == null || pointYField.isEmpty()) {
				String message = InternalResource.loadString("pointYField", "Global_StringIsNullOrEmpty",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
			}

			// Field mode puts no requirement on the dataset type, so any vector dataset with the
			// two numeric fields can be processed.
			isPoint = false;
			fieldInfos = datasetVector.getFieldInfos();
			ArrayList<String> coordList = new ArrayList<>();
			coordList.add(pointXField);
			coordList.add(pointYField);
			for (String name : coordList) {

				if (fieldInfos.indexOf(name) < 0) {
					String message = InternalResource.loadString(String.format("Field: `%s` ", name),
							"GlobalFieldNameNotExist", "image_processing_resources");
					throw new IllegalArgumentException(message);
				}

				FieldInfo fi = fieldInfos.get(name);
				// Only integer, double and single fields pass, because each value is read later
				// through Number.doubleValue.
				if (fi.getType() != FieldType.INT16 && fi.getType() != FieldType.INT32 && fi
						.getType() != FieldType.INT64 && fi.getType() != FieldType.DOUBLE && fi.getType() != FieldType.
						SINGLE) {
					String message = InternalResource.loadString(String.format("Field: `%s` ", name),
							"FieldType_UnSupport", "image_processing_resources");
					throw new IllegalArgumentException(message);
				}
			}
		} else { // 点数据集
			// Geometry mode requires a 2D point dataset, since each record's geometry is cast to
			// GeoPoint in the loop.
			datasetType = datasetVector.getType();
			if (datasetType != DatasetType.POINT) {
				String message = InternalResource.loadString("pointDataset", "GlobalDatasetUnsportedType",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// 3. 反算结果是否为空 同上
		if (resultFieldPrefix == null || resultFieldPrefix.isEmpty()) {

			String message = InternalResource.loadString("resultFieldPrefix", "GlobalFieldNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 3-1 结果是否已经用了
		String[] retDatasetField = new String[3];
		// The three output names are the prefix plus a suffix. Prefix "geo" gives "geo_X", "geo_Y"
		// and "geo_Z", and any of them already existing aborts the call before fields are added.
		retDatasetField[0] = resultFieldPrefix + "_X"; // 地理坐标 X
		index = datasetVector.getFieldInfos().indexOf(retDatasetField[0]);
		if (index >= 0) {
			String message = InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		retDatasetField[1] = resultFieldPrefix + "_Y"; // 地理坐标 Y
		index = datasetVector.getFieldInfos().indexOf(retDatasetField[1]);
		if (index >= 0) {
			String message = InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		retDatasetField[2] = resultFieldPrefix + "_Z"; // 地理坐标 Z
		index = datasetVector.getFieldInfos().indexOf(retDatasetField[2]);
		if (index >= 0) {
			String message = InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 4: 准备数据
		FieldInfo[] tmpinfo = new FieldInfo[3];
		// The results are stored as double fields. They are added to the dataset before the query,
		// so they remain even when the query finds no records.
		tmpinfo[0] = new FieldInfo(retDatasetField[0], FieldType.DOUBLE);
		tmpinfo[1] = new FieldInfo(retDatasetField[1], FieldType.DOUBLE);
		tmpinfo[2] = new FieldInfo(retDatasetField[2], FieldType.DOUBLE);
		datasetVector.getFieldInfos().addRange(tmpinfo);

		QueryParameter queryParameter = new QueryParameter();
		// Sorting by image name makes the records of one image contiguous, so the RFM and the
		// interpolator change only when the name changes rather than on every record.
		queryParameter.setOrderBy(new String[] { String.format("%s asc", imageNameField) }); // 升序
		Recordset recordset = datasetVector.query(queryParameter);
		// A missing or empty recordset returns null after the result fields have already been
		// added.
		if (recordset == null || recordset.getRecordCount() == 0)
			return null;

		// lastImageName and rfm hold the image group being processed; they change together
		// whenever a record names a different image that has an RPC file.
		String lastImageName = null;
		RFM rfm = null;

		// One Point2D is reused for every record; its X and Y are overwritten before each
		// conversion.
		Point2D sourcePoint = new Point2D();
		GeoPoint point = null;

		// 5- 批量计算
		recordset.getBatch().begin();
		// The loop runs once per record and every path ends with moveNext, so skipped records
		// still advance the cursor and the loop stays aligned with the record count.
		for (int i = 0; i < recordset.getRecordCount(); i++) {

			String imageName = (String) recordset.getFieldValue(imageNameField);
			// Records with no image name are left without result values; no -999 marker is written
			// for them.
			if (imageName == null || imageName.isEmpty()) {
				recordset.moveNext();
				continue;
			}

			// First usable record: its image must have an RPC file. Until one is found, records
			// are skipped and lastImageName stays null.
			if (lastImageName == null) {
				if (rpcmap.containsKey(imageName)) {
					lastImageName = imageName;
					rfm = rpcmap.get(lastImageName);
					// The interpolator is set up for a window of offset plus or minus twice the
					// scale on each axis. With longitude offset 116.5 and scale 0.1 the window is
					// 116.3 to 116.7, and latitude follows the same rule.
					if (!elevInterpolator.initialize(rfm.getRPC().getLongOffset() - rfm.getRPC().getLongScale() * 2,
							rfm.getRPC().getLatOffset() - rfm.getRPC().getLatScale() * 2,
							rfm.getRPC().getLongOffset() + rfm.getRPC().getLongScale() * 2,
							rfm.getRPC().getLatOffset() + rfm.getRPC().getLatScale() * 2)) {
						// If the interpolator cannot cover that window, the record is skipped with
						// its result fields left unset.
						recordset.moveNext();
						continue;
					}
				} else {
					recordset.moveNext();
					continue;
				}
			}

			// The name comparison ignores case, so a record whose name differs from the current
			// image only in letter case keeps the current RFM and interpolator.
			if (imageName.compareToIgnoreCase(lastImageName) != 0) {
				// A new image without an RPC file is skipped, and lastImageName keeps the previous
				// image, so the next record is again compared with that image.
				if (rpcmap.containsKey(imageName)) {
					lastImageName = imageName;
					rfm = rpcmap.get(lastImageName);
					if (!elevInterpolator.initialize(rfm.getRPC().getLongOffset() - rfm.getRPC().getLongScale() * 2,
							rfm.getRPC().getLatOffset() - rfm.getRPC().getLatScale() * 2,
							rfm.getRPC().getLongOffset() + rfm.getRPC().getLongScale() * 2,
							rfm.getRPC().getLatOffset() + rfm.getRPC().getLatScale() * 2)) {
						recordset.moveNext();
						continue;
					}
				} else {
					recordset.moveNext();
					continue;
				}

			}

			// Geometry mode reads X and Y from the point, and a record with no geometry is
			// skipped. Field mode converts whatever numeric type the fields hold to double.
			if (isPoint) {
				point = (GeoPoint) recordset.getGeometry();
				if (point == null) {
					recordset.moveNext();
					continue;
				}

				sourcePoint.setX(point.getX());
				sourcePoint.setY(point.getY());
			} else {
				double pointX = ((Number) recordset.getFieldValue(pointXField)).doubleValue();
				double pointY = ((Number) recordset.getFieldValue(pointYField)).doubleValue();
				sourcePoint.setX(pointX);
				sourcePoint.setY(pointY);
			}

			// 影像坐标转为地理坐标
			Point3D ret = rfm.imageToLonLat(elevInterpolator, sourcePoint);
			// The RFM maps the image point to longitude, latitude and height, taking heights from
			// the interpolator initialized for this image.
			if (ret != null) {
				recordset.setFieldValue(retDatasetField[0], ret.getX());
				recordset.setFieldValue(retDatasetField[1], ret.getY());
				recordset.setFieldValue(retDatasetField[2], ret.getZ());
			} else {
				// When the conversion returns null, -999 is written to all three result fields, so
				// every processed record gets values.
				recordset.setFieldValue(retDatasetField[0], -999);
				recordset.setFieldValue(retDatasetField[1], -999);
				recordset.setFieldValue(retDatasetField[2], -999);
			}

			// Advancing here, after the writes, keeps setFieldValue applied to the record that was
			// just read.
			recordset.moveNext();
		}

		// Edits made since begin are committed here; the same dataset object is returned with its
		// three new fields filled.
		recordset.getBatch().update();
		return datasetVector;
	}

	/**
	 * 地理坐标转图像坐标，利用 RPC 进行计算
	 *
	 * @param rpcFilesPath
	 *            存放多个 rpc 文件的文件夹路径,文件名与影像数据集名称一样
	 * @param datasetVector
	 *            需要处理的矢量数据集
	 * @param imageNameField
	 *            矢量数据集存储影像名称的字段
	 * @param pointXField
	 *            矢量数据集中存储点数据集 x 坐标的字段
	 * @param pointYField
	 *            矢量数据集中存储点数据集 y 坐标的字段
	 * @param pointZField
	 *            矢量数据集中存储点数据集 z 坐标的字段
	 * @param resultFieldPrefix
	 *            计算结果字段名称前缀
	 * @return
	 */
	public DatasetVector lonLatToImage(String rpcFilesPath, DatasetVector datasetVector, String imageNameField,
			String pointXField, String pointYField, String pointZField, String resultFieldPrefix) {
		// 1: 输入检查
		if (rpcFilesPath == null || rpcFilesPath.isEmpty()) {
			// Same validation sequence as imageToLonLat, except that no elevation interpolator is
			// needed because heights come from the input.
			String message = InternalResource.loadString("rpcFilesPath", "Global_StringIsNullOrEmpty",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasetVector == null || InternalHandle.getHandle(datasetVector) == 0) {
			String message = InternalResource.loadString("datasetVector", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (imageNameField == null || imageNameField.isEmpty()) {
			String message = InternalResource.loadString("imageNameField", "Global_StringIsNullOrEmpty",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 1-1 值是否在属性表中
		FieldInfos fieldInfos = datasetVector.getFieldInfos();
		// The image-name field must exist and hold text, since its value is cast to String and
		// used as a key into the RPC map.
		int index = fieldInfos.indexOf(imageNameField);
		if (index < 0) {
			String message = InternalResource.loadString("imageNameField", "GlobalFieldNameNotExist",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 1-2 值的类型是否为文本型
		FieldInfo info = fieldInfos.get(imageNameField);
		if (info.getType() != FieldType.TEXT && info.getType() != FieldType.CHAR && info.getType() != FieldType.WTEXT) {
			String message = InternalResource.loadString("imageNameField", "FieldType_UnSupport",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 1-3 文件夹是否存在
		File file = new File(rpcFilesPath);
		// listFiles gives null for a non-directory path, so an invalid path and an empty folder
		// raise the same error.
		File[] files = file.listFiles();
		if (files == null || files.length == 0) {
			String message = InternalResource.loadString("rpcFilesPath", "Global_FileNotFound",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 1-4 文件名是否与 RPC 计算的文件名一致（最终按照该结果进行逐一计算）
		Map<String, RFM> rpcmap = new HashMap<>();
		for (File f : files) {
			RFM rfm = RFM.fromFile(f.getPath());
			if (rfm != null) {
				String fileName = f.getName();
				// Map key is the file name before its last dot, matched exactly against the
				// record's image name.
				rpcmap.put(fileName.substring(0, fileName.lastIndexOf(".")), rfm);
			}
		}

		// 2：值的类型是否为数字类型
		DatasetType datasetType = DatasetType.POINT3D;
		boolean isPoint = true; // true 表示是点数据集，否则有需要对字段类型进行判断

		// Naming any of the three coordinate fields switches to field mode, and then all three
		// must be given.
		if (pointXField != null && !pointXField.isEmpty() || pointYField != null && !pointYField.isEmpty()
				|| pointZField != null && !pointZField.isEmpty()) {

			if (pointXField == null || pointXField.isEmpty()) {
				String message = InternalResource.loadString("pointXField", "Global_StringIsNullOrEmpty",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
			}

			if (pointYField == null || pointYField.isEmpty()) {
				String message = InternalResource.loadString("pointYField", "Global_StringIsNullOrEmpty",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
			}

			if (pointZField == null || pointZField.isEmpty()) {
				String message = InternalResource.loadString("pointZField", "Global_StringIsNullOrEmpty",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
			}

			// In field mode the X, Y and Z fields must all exist and be numeric; the dataset type
			// is not checked.
			isPoint = false;
			fieldInfos = datasetVector.getFieldInfos();
			ArrayList<String> coordList = new ArrayList<>();
			coordList.add(pointXField);
			coordList.add(pointYField);
			coordList.add(pointZField);
			for (String name : coordList) {

				if (fieldInfos.indexOf(name) < 0) {
					String message = InternalResource.loadString(String.format("Field: `%s` ", name),
							"GlobalFieldNameNotExist", "image_processing_resources");
					throw new IllegalArgumentException(message);
				}

				FieldInfo fi = fieldInfos.get(name);
				if (fi.getType() != FieldType.INT16 && fi.getType() != FieldType.INT32 && fi
						.getType() != FieldType.INT64 && fi.getType() != FieldType.DOUBLE && fi.getType() != FieldType.
						SINGLE) {
					String message = InternalResource.loadString(String.format("Field: `%s` ", name),
							"FieldType_UnSupport", "image_processing_resources");
					throw new IllegalArgumentException(message);
				}
			}
		} else { // 点数据集
			datasetType = datasetVector.getType();
			// Without coordinate fields the dataset must be a 3D point dataset, because each
			// geometry is cast to GeoPoint3D.
			if (datasetType != DatasetType.POINT3D) {
				String message = InternalResource.loadString("pointDataset", "GlobalDatasetUnsportedType",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// 3. 反算结果是否为空 同上
		if (resultFieldPrefix == null || resultFieldPrefix.isEmpty()) {
			String message = InternalResource.loadString("resultFieldPrefix", "GlobalFieldNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 3-1 结果是否已经用了
		String[] retDatasetField = new String[2];
		// Only two outputs are created, prefix plus "_X" and "_Y", both holding image coordinates;
		// either name already existing stops the call.
		retDatasetField[0] = resultFieldPrefix + "_X";
		index = datasetVector.getFieldInfos().indexOf(retDatasetField[0]);
		if (index >= 0) {
			String message = InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		retDatasetField[1] = resultFieldPrefix + "_Y";
		index = datasetVector.getFieldInfos().indexOf(retDatasetField[1]);
		if (index >= 0) {
			String message = InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// 4: 准备数据
		FieldInfo[] tmpinfo = new FieldInfo[2];
		// Both result fields are double and are added before the query, so they stay even if the
		// method returns null below.
		tmpinfo[0] = new FieldInfo(retDatasetField[0], FieldType.DOUBLE);
		tmpinfo[1] = new FieldInfo(retDatasetField[1], FieldType.DOUBLE);
		datasetVector.getFieldInfos().addRange(tmpinfo);

		QueryParameter queryParameter = new QueryParameter();
		// Ascending order by image name groups each image's records, so the RFM lookup changes
		// only at group boundaries.
		queryParameter.setOrderBy(new String[] { String.format("%s asc", imageNameField) }); // 升序

		Recordset recordset = datasetVector.query(queryParameter);
		if (recordset == null || recordset.getRecordCount() == 0)
			return null;

		String lastImageName = null;
		RFM rfm = null;

		// ret is reassigned on every converted record; the Point2D created here is only its
		// starting value.
		Point2D ret = new Point2D();
		GeoPoint3D point = null;
		// One Point3D is reused as the source coordinate for every record.
		Point3D sourcePoint = new Point3D();

		// 5- 批量计算
		recordset.getBatch().begin();
		// Every branch calls moveNext before continuing, keeping the cursor in step with the loop
		// counter.
		for (int i = 0; i < recordset.getRecordCount(); i++) {

			String imageName = (String) recordset.getFieldValue(imageNameField);
			if (imageName == null || imageName.isEmpty()) {
				recordset.moveNext();
				continue;
			}

			// Unlike the reverse direction, a group switch only swaps the RFM, since no
			// interpolator has to be prepared.
			if (lastImageName == null) {
				if (rpcmap.containsKey(imageName)) {
					lastImageName = imageName;
					rfm = rpcmap.get(lastImageName);
				} else {
					recordset.moveNext();
					continue;
				}
			}

			// Names equal apart from letter case are treated as the same image and keep the
			// current RFM.
			if (imageName.compareToIgnoreCase(lastImageName) != 0) {
				if (rpcmap.containsKey(imageName)) {
					lastImageName = imageName;
					rfm = rpcmap.get(lastImageName);
				} else {
					recordset.moveNext();
					continue;
				}

			}

			// Geometry mode copies X, Y and Z from the 3D point and skips records without
			// geometry. Field mode widens each numeric value to double.
			if (isPoint) {
				point = (GeoPoint3D) recordset.getGeometry();
				if (point == null) {
					recordset.moveNext();
					continue;
				}

				sourcePoint.setX(point.getX());
				sourcePoint.setY(point.getY());
				sourcePoint.setZ(point.getZ());
			} else {
				double pointX = ((Number) recordset.getFieldValue(pointXField)).doubleValue();
				double pointY = ((Number) recordset.getFieldValue(pointYField)).doubleValue();
				double pointZ = ((Number) recordset.getFieldValue(pointZField)).doubleValue();
				sourcePoint.setX(pointX);
				sourcePoint.setY(pointY);
				sourcePoint.setZ(pointZ);
			}

			// 点转为影像坐标系
			ret = rfm.lonLatToImage(sourcePoint);
			// A successful conversion writes the image X and Y. A null result marks both fields
			// with -1.
			if (ret != null) {
				recordset.setFieldValue(retDatasetField[0], ret.getX());
				recordset.setFieldValue(retDatasetField[1], ret.getY());
			} else {
				recordset.setFieldValue(retDatasetField[0], -1);
				recordset.setFieldValue(retDatasetField[1], -1);
			}

			recordset.moveNext();
		}

		// Commits the batched edits and returns the same dataset object that was passed in.
		recordset.getBatch().update();
		return datasetVector;
	}

	/**
	 * 同一区域图像坐标转地理坐标，利用 RPC 进行计算
	 *
	 * @param images
	 *            区域多期影像列表
	 * @param nameIndicesDataset
	 *            属性数据集
	 * @param gcpDatasetVector
	 *            需要转换的点数据集
	 * @param tpDatasetVector
	 *            转换需要使用的点数据集
	 * @param elevInterpolator
	 *            高程插值器
	 * @return
	 */
	public boolean imageToLonLat(DatasetImage[] images, DatasetVector nameIndicesDataset, DatasetVector gcpDatasetVector,
			DatasetVector tpDatasetVector, ElevInterpolator elevInterpolator) {

		// The images array must be non-empty, and each element must wrap a live native object; the
		// message names the first bad index.
		if (images == null || images.length == 0) {
			String message = InternalResource.loadString("images", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		int length = images.length;
		for (int i = 0; i < length; i++) {
			DatasetImage image = images[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("images[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}


		// The name-index dataset is mandatory; the native routine receives its handle together
		// with the image handles.
		if (nameIndicesDataset == null || InternalHandle.getHandle(nameIndicesDataset) == 0) {
			String message = InternalResource.loadString("nameIndices", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// The call fails only when both point datasets are unusable; then the GCP dataset is
		// reported first. One usable dataset is enough.
		if ((gcpDatasetVector == null || InternalHandle.getHandle(gcpDatasetVector) == 0)
				&& (tpDatasetVector == null || InternalHandle.getHandle(tpDatasetVector) == 0)) {

			if (gcpDatasetVector == null || InternalHandle.getHandle(gcpDatasetVector) == 0) {
				String message = InternalResource.loadString("gcpDatasetVector", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(message);
			}

			if (tpDatasetVector == null || InternalHandle.getHandle(tpDatasetVector) == 0) {
				String message = InternalResource.loadString("tpDatasetVector", "Global_ArgumentNull",
						"image_processing_resources");
				throw new NullPointerException(message);
			}

		}


		// An elevation interpolator is required in this overload too and is passed to native code
		// as a handle.
		if (elevInterpolator == null || InternalHandle.getHandle(elevInterpolator) == 0) {
			String message = InternalResource.loadString("ElevInterpolator", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		long[] handles = new long[images.length];
		for (int i = 0; i < images.length; i++) {
			handles[i] = InternalHandle.getHandle(images[i]);
		}

		// An absent point dataset is sent as handle 0, so native code receives 0 for whichever of
		// the two was not supplied.
		long gcpDS = 0;
		if (gcpDatasetVector != null) {
			gcpDS = InternalHandle.getHandle(gcpDatasetVector);
		}

		long tpDS = 0;
		if (tpDatasetVector != null) {
			tpDS = InternalHandle.getHandle(tpDatasetVector);
		}

		// The whole conversion runs natively, and its boolean result is returned unchanged; no
		// Java-side fields or records are touched here.
		return ImageToolsNative.jni_imageToLonLat(handles, InternalHandle.getHandle(nameIndicesDataset), gcpDS, tpDS,
				InternalHandle.getHandle(elevInterpolator));

	}

	/**
	 * 同一区域地理坐标转图像坐标，利用 RPC 进行计算
	 *
	 * @param images
	 *            区域多期影像列表
	 * @param nameIndicesDataset
	 *            属性数据集
	 * @param datasetVector
	 *            需要转换的数据集
	 * @param pointXField 
	 * @param pointYField 
	 * @param pointZField
	 * @param resultFieldPrefix
	 * @return
	 */
	public DatasetVector lonLatToImage(DatasetImage[] images, DatasetVector nameIndicesDataset, DatasetVector datasetVector,
			String pointXField, String pointYField, String pointZField, String resultFieldPrefix) {

		// Images, the name-index dataset and the target dataset are validated the same way as in
		// the multi-image imageToLonLat.
		if (images == null || images.length == 0) {
			String message = InternalResource.loadString("images", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		int length = images.length;
		for (int i = 0; i < length; i++) {
			DatasetImage image = images[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("images[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		if (nameIndicesDataset == null || InternalHandle.getHandle(nameIndicesDataset) == 0) {
			String message = InternalResource.loadString("nameIndices", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (datasetVector == null || InternalHandle.getHandle(datasetVector) == 0) {
			String message = InternalResource.loadString("datasetVector", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// All three coordinate fields are required here, unlike the single-folder overload, which
		// can use point geometry instead.
		if (pointXField == null || pointXField.isEmpty()) {
				String message = InternalResource.loadString("pointXField", "Global_StringIsNullOrEmpty",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
		}

		if (pointYField == null || pointYField.isEmpty()) {
				String message = InternalResource.loadString("pointYField", "Global_StringIsNullOrEmpty",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
		}

		if (pointZField == null || pointZField.isEmpty()) {
				String message = InternalResource.loadString("pointZField", "Global_StringIsNullOrEmpty",
						"image_processing_resources");
				throw new IllegalArgumentException(message);
		}

		// Each coordinate field must exist and be one of the numeric types; the first failing
		// field is named in the message.
		FieldInfos fieldInfos = datasetVector.getFieldInfos();
		ArrayList<String> coordList = new ArrayList<>();
		coordList.add(pointXField);
		coordList.add(pointYField);
		coordList.add(pointZField);
		for (String name : coordList) {

			if (fieldInfos.indexOf(name) < 0) {
				String message = InternalResource.loadString(String.format("Field: `%s` ", name),
						"GlobalFieldNameNotExist", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}

			FieldInfo fi = fieldInfos.get(name);
			if (fi.getType() != FieldType.INT16 && fi.getType() != FieldType.INT32 && fi
					.getType() != FieldType.INT64 && fi.getType() != FieldType.DOUBLE && fi.getType() != FieldType.
					SINGLE) {
				String message = InternalResource.loadString(String.format("Field: `%s` ", name),
						"FieldType_UnSupport", "image_processing_resources");
				throw new IllegalArgumentException(message);
			}
		}

		// Only emptiness of the prefix is checked on the Java side; native code receives the
		// prefix as given.
		if (resultFieldPrefix == null || resultFieldPrefix.isEmpty()) {
			String message = InternalResource.loadString("resultFieldPrefix", "GlobalFieldNameInvalid",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		long[] handles = new long[images.length];
		for (int i = 0; i < images.length; i++) {
			handles[i] = InternalHandle.getHandle(images[i]);
		}

		// The native routine receives the field names and prefix and writes into the dataset.
		// Success returns that same dataset object, and failure returns null.
		if (ImageToolsNative.jni_lonLatToImage(handles, InternalHandle.getHandle(nameIndicesDataset),
				InternalHandle.getHandle(datasetVector), pointXField, pointYField, pointZField, resultFieldPrefix)) {
			return datasetVector;
		}
		return null;

	}

	public String[] getSensorCategoryFileSuffix(SensorCategory sensorCategory) {
		// Converts the enum to its native integer value and returns the suffix array from native
		// code unchanged; a null category fails when getUgcValue is called on it.
		return ImageToolsNative.jni_getSensorCategoryFileSuffix(sensorCategory.getUgcValue());
	}

	/**
	 * 配对两组影像。
	 * 
	 * @param muxDatasets
	 *            配对中的影像组一。
	 * @param panDatasets
	 *            配对中的影像组二。
	 * @return
	 */
	public Map<Integer, Integer> pairImageName(DatasetImage[] muxDatasets, DatasetImage[] panDatasets) {
		// Both groups must be non-empty and every element must wrap a live native object before
		// any handle is collected.
		if (muxDatasets == null || muxDatasets.length == 0) {
			String message = InternalResource.loadString("muxDatasets", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		int length = muxDatasets.length;
		for (int i = 0; i < length; i++) {
			DatasetImage image = muxDatasets[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("muxDatasets[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		if (panDatasets == null || panDatasets.length == 0) {
			String message = InternalResource.loadString("panDatasets", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		length = panDatasets.length;
		for (int i = 0; i < length; i++) {
			DatasetImage image = panDatasets[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("panDatasets[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		long[] muxHandles = new long[muxDatasets.length];
		long[] panHandles = new long[panDatasets.length];
		for (int i = 0; i < muxDatasets.length; i++) {
			muxHandles[i] = InternalHandle.getHandle(muxDatasets[i]);
		}

		for (int i = 0; i < panDatasets.length; i++) {
			panHandles[i] = InternalHandle.getHandle(panDatasets[i]);
		}

		// Native code returns a flat array of index pairs, each a position in muxDatasets followed
		// by a position in panDatasets.
		int[] ret = ImageToolsNative.jni_pairImageName(muxHandles, panHandles);
		// No result, or an empty one, gives null rather than an empty map.
		if (ret == null || ret.length == 0) {
			return null;
		}

		Map<Integer, Integer> retMap = new HashMap<>();
		// Reads the array two values at a time. For example, [0,3,1,2] becomes {0→3, 1→2}. A
		// repeated first value keeps only its last pairing, since HashMap.put replaces it.
		for (int i = 0; i < ret.length; i += 2) {
			retMap.put(ret[i], ret[i + 1]);
		}

		return retMap;
	}

	/**
	 * 影像匹配。
	 * 
	 * @param imageNames
	 *            需要匹配的影像。
	 * @return
	 */
	public PairImageNameResult[][] pairImageName(String[] imageNames) {
		// The names must form a non-empty array with no case-insensitive duplicates. "A.tif" and
		// "a.TIF" count as the same name and fail here.
		if (imageNames == null || imageNames.length == 0) {
			String message = InternalResource.loadString("imageNames", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		for (int i = 0; i < imageNames.length; i++) {
			for (int j = i + 1; j < imageNames.length; j++) {
				if (imageNames[i].compareToIgnoreCase(imageNames[j]) == 0) {
					String message = InternalResource.loadString(
							String.format("imageNames[%d],imageNames[%d]", i, j), "String_SameName",
							"image_processing_resources");
					throw new NullPointerException(message);
				}
			}
		}
		// The native result is a flat sequence of groups. Each group starts with its member count,
		// followed by three integers per member.
		int[] pairData = ImageToolsNative.jni_pairImageName2(imageNames);
		if (pairData == null || pairData.length == 0) {
			return null;
		}

		ArrayList<PairImageNameResult[]> results = new ArrayList<>();

		// The outer index sits on a group count, the inner loop advances it three times per
		// member, and the outer increment then moves past the group's last value onto the next
		// count.
		for (int i = 0; i < pairData.length; i++) {
			int group = pairData[i];
			// Worked layout: [2, 5,1,0, 7,1,1]. At i=0 the count is 2. The first member reads
			// positions 1 to 3 and i becomes 3. The second reads 4 to 6 and i becomes 6. The outer
			// increment makes i 7, which ends the loop with one group of two members.
			PairImageNameResult[] item = new PairImageNameResult[group];
			for (int j = 0; j < group; j++) {
				// In each triple the first value is passed on as given, the second is converted to
				// a SensorCategory and the third is parsed as a CameraType.
				item[j] = new PairImageNameResult(pairData[i + 1], SensorCategory.fromUgcValue(pairData[i + 2]),
						CameraType.parse(CameraType.class, pairData[i + 3]));
				++i;
				++i;
				++i;
			}
			results.add(item);
		}
		// The per-group arrays are copied into a jagged array, one row per group, in the order
		// they appeared.
		PairImageNameResult[][] result = new PairImageNameResult[results.size()][];
		results.toArray(result);
		return result;
	}

	/**
	 * 获取影像的传感器类别。
	 * 
	 * @param sourceDatasetImage
	 *            原始影像。
	 * @return
	 */
	public SensorCategory sensorCategoryFromImageName(DatasetImage sourceDatasetImage) {
		if (sourceDatasetImage == null || InternalHandle.getHandle(sourceDatasetImage) == 0) {
			String message = InternalResource.loadString("sourceDatasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// The native lookup returns a pair whose first value is the sensor code and second the
		// camera code; any other shape yields null.
		int[] retVal = ImageToolsNative.jni_SensorCategoryFromImageName(InternalHandle.getHandle(sourceDatasetImage));
		if (retVal == null || retVal.length != 2)
			return null;
		// Only the first element of the pair is used; cameraTypeFromImageName reads the second
		// from the same native call.
		return SensorCategory.fromUgcValue(retVal[0]);
	}

	/**
	 * 获取影像的传感器类别。
	 * 
	 * @param imageName
	 *            影像名称。
	 * @return
	 */
	public SensorCategory sensorCategoryFromImageName(String imageName) {
		if (imageName == null || imageName.isEmpty()) {
			String message = InternalResource.loadString("imageName", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// Same two-value contract as the dataset overload, but native code works from the name
		// string.
		int[] retVal = ImageToolsNative.jni_SensorCategoryFromImageName2(imageName);
		if (retVal == null || retVal.length != 2)
			return null;

		return SensorCategory.fromUgcValue(retVal[0]);
	}

	/**
	 * 获取影像数据集的相机类型。
	 * 
	 * @param sourceDatasetImage
	 *            原始数据集。
	 * @return
	 */
	public CameraType cameraTypeFromImageName(DatasetImage sourceDatasetImage) {
		if (sourceDatasetImage == null || InternalHandle.getHandle(sourceDatasetImage) == 0) {
			String message = InternalResource.loadString("sourceDatasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// Reuses the sensor-category native lookup and takes the camera code at index 1 of the
		// returned pair.
		int[] retVal = ImageToolsNative.jni_SensorCategoryFromImageName(InternalHandle.getHandle(sourceDatasetImage));
		if (retVal == null || retVal.length != 2)
			return null;
		return CameraType.parse(CameraType.class, retVal[1]);
	}

	/**
	 * 获取影像的相机类型。
	 * 
	 * @param imageName
	 *            影像名称。
	 * @return
	 */
	public CameraType cameraTypeFromImageName(String imageName) {
		if (imageName == null || imageName.isEmpty()) {
			String message = InternalResource.loadString("imageName", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// String variant of the camera lookup; it shares the two-element result format with the
		// sensor lookup.
		int[] retVal = ImageToolsNative.jni_SensorCategoryFromImageName2(imageName);
		if (retVal == null || retVal.length != 2)
			return null;
		return CameraType.parse(CameraType.class, retVal[1]);
	}

	/**
	 * 数据镶嵌集的查询.
	 * 
	 * @param refDatasetMosaic
	 *            镶嵌。
	 * @param queryDataset
	 *            查询对象。
	 * @return
	 */
	public String[] queryIntersectImagePath(DatasetMosaic refDatasetMosaic, Dataset queryDataset) {
		// Both the mosaic and the query dataset must wrap live native objects.
		if (refDatasetMosaic == null || InternalHandle.getHandle(refDatasetMosaic) == 0) {
			String message = InternalResource.loadString("refDatasetMosaic", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (queryDataset == null || InternalHandle.getHandle(queryDataset) == 0) {
			String message = InternalResource.loadString("queryDataset", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// The mosaic's footprint dataset is opened so it can be queried; its records supply the
		// image paths returned below.
		DatasetVector datasetVector = refDatasetMosaic.getFootprintDataset();
		datasetVector.open();

		QueryParameter queryParam = new QueryParameter();
		Datasource datasource = refDatasetMosaic.getDatasource();
		Datasets datasets = datasource.getDatasets();

		// The spatial filter depends on the query dataset's type. A mosaic uses its own footprint
		// dataset, a region dataset is used directly, and an image uses a computed footprint
		// polygon.
		if (queryDataset.getType() == DatasetType.MOSAIC) {
			DatasetVector tmpRef = ((DatasetMosaic) queryDataset).getFootprintDataset();
			tmpRef.open();
			queryParam.setSpatialQueryMode(SpatialQueryMode.INTERSECT);
			queryParam.setSpatialQueryObject(tmpRef);
		} else if (queryDataset.getType() == DatasetType.REGION) {
			((DatasetVector) queryDataset).open();
			// Region datasets are opened first, then used directly as the intersect filter object.
			queryParam.setSpatialQueryMode(SpatialQueryMode.INTERSECT);
			queryParam.setSpatialQueryObject((DatasetVector) queryDataset);
		} else if (queryDataset.getType() == DatasetType.IMAGE) {
			// 通过影像的有效范围区域来查询
			GeoRegion tmpfootprint = new ImageTools().computeFootprint((DatasetImage) queryDataset, 4);
			// The image footprint is computed on a fresh ImageTools with a down-sample factor of 4
			// and no excluded value. An empty polygon stops the query with an exception.
			if (tmpfootprint.isEmpty()) {
				// 如果返回的图形为空，则不进行后序处理，抛出异常
				String message = InternalResource.loadString("image", "Image_FootprintIsNull",
						"image_processing_resources");
				throw new NullPointerException(message);
			}
			queryParam.setSpatialQueryMode(SpatialQueryMode.INTERSECT);
			queryParam.setSpatialQueryObject(tmpfootprint);
		} else {
			// Any other dataset type returns null without querying.
			return null;
		}

		Recordset queryResult = datasetVector.query(queryParam);

		// The result array is sized to the record count, and each slot takes one record's path in
		// query order.
		String[] retStrings = new String[queryResult.getRecordCount()];

		for (int i = 0; i < queryResult.getRecordCount(); ++i) {
			// Each footprint record stores its image path in the SmPath field, which is read and
			// cast to String.
			retStrings[i] = (String) queryResult.getFieldValue("SmPath");
			queryResult.moveNext();
		}
		return retStrings;
	}

	/**
	 * 影像投影重叠对。
	 * 
	 * @param sourceDatasetImages
	 *            待比较的影像。
	 * @param referenceImages
	 *            参考影像。
	 * @return
	 */
	public Map<Integer, List<Integer>> intersectImageCoverage(DatasetImage[] sourceDatasetImages,
			DatasetImage[] referenceImages) {
		// Source and reference arrays are each required to be non-empty, with every element
		// wrapping a live native object.
		if (sourceDatasetImages == null || sourceDatasetImages.length == 0) {
			String message = InternalResource.loadString("sourceDatasetImages", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < sourceDatasetImages.length; i++) {
			DatasetImage image = sourceDatasetImages[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("sourceDatasetImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		if (referenceImages == null || referenceImages.length == 0) {
			String message = InternalResource.loadString("referenceImages", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < referenceImages.length; i++) {
			DatasetImage image = referenceImages[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("referenceImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		long[] sourceHandles = new long[sourceDatasetImages.length];

		for (int i = 0; i < sourceDatasetImages.length; i++) {
			sourceHandles[i] = InternalHandle.getHandle(sourceDatasetImages[i]);
		}

		long[] referenceHandles = new long[referenceImages.length];
		for (int i = 0; i < referenceImages.length; i++) {
			referenceHandles[i] = InternalHandle.getHandle(referenceImages[i]);
		}

		// Native code returns a flat sequence of blocks: a source key, a count, then that many
		// reference values.
		int[] ret = ImageToolsNative.jni_intersectImageCoverage(sourceHandles, referenceHandles);

		// No overlaps, or a null result, gives null rather than an empty map.
		if (ret == null || ret.length == 0) {
			return null;
		}

		Map<Integer, List<Integer>> retMap = new HashMap<>();
		// Worked layout: [0,2,3,4]. i=0 reads key 0, and i=1 reads count 2. The inner loop adds
		// ret[2] and ret[3] and leaves i at 3. The outer ++i makes i 4 and ends the loop with
		// {0→[3,4]}.
		for (int i = 0; i < ret.length; ++i) {
			int key = ret[i];
			++i;
			int size = ret[i];
			List<Integer> itemList = new ArrayList<>();
			// Each iteration reads the value just past the current index and then advances, so i
			// ends on the block's last value.
			for (int k = 0; k < size; ++k) {
				itemList.add(ret[i + 1]);
				++i;
			}

			// A key that appears in two blocks keeps only the later list, since put replaces the
			// earlier one.
			retMap.put(key, itemList);
		}

		return retMap;
	}

	/**
	 * 影像的分辨率（米）。
	 * 
	 * @param rpcTransformer
	 *            影像rpc 转换。
	 * @return
	 */
	public double[] resolutionInMeter(RPCTransformer rpcTransformer) {
		// A null transformer is reported as a disposed-object state error instead of a
		// null-argument error.
		if (rpcTransformer == null) {
			String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// Native code returns the resolution as a two-value array; any other length yields null.
		double[] retVal = ImageToolsNative.jni_resolutionInMeter(InternalHandle.getHandle(rpcTransformer));
		if (retVal == null || retVal.length != 2)
			return null;
		return retVal;
	}

	/**
	 * 影像的分辨率（角度）。
	 * 
	 * @param rpcTransformer
	 *            影像rpc 转换。
	 * @return
	 */
	public double[] resolutionInDegree(RPCTransformer rpcTransformer) {
		if (rpcTransformer == null) {
			String message = InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new IllegalStateException(message);
		}

		// Same two-value contract as resolutionInMeter, with values in degrees.
		double[] retVal = ImageToolsNative.jni_resolutionInDegree(InternalHandle.getHandle(rpcTransformer));
		if (retVal == null || retVal.length != 2)
			return null;
		return retVal;
	}

	/**
	 * 重采样影像.
	 * 
	 * @param datasetImages
	 *            影像数组。
	 * @param resolution
	 *            分辨率。
	 * @param outputDirectory 
	 * @param outputOption
	 * @param parallelNumber
	 *            并行数量。
	 * @return 重采样后的结果。
	 */
	public DatasetImage[] resampleImage(DatasetImage[] datasetImages, double resolution,
										 String outputDirectory, ImageOutputOption outputOption, int parallelNumber) {
		// Every input image must wrap a live native object; the message names the first bad index.
		if (datasetImages == null || datasetImages.length == 0) {
			String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		for (int i = 0; i < datasetImages.length; i++) {
			DatasetImage image = datasetImages[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("datasetImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		if (outputOption == null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (outputDirectory == null || outputDirectory.isEmpty()) {
			String message = InternalResource.loadString("outputFilePath", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// Creates the parent directory of outputDirectory before native code writes the resampled
		// files.
		ImageOutputOption.createParentDirectory(outputDirectory);
		
		// Only a strictly positive resolution is accepted; 0 or a negative value stops the call.
		if (resolution <= 0) {
			String message = InternalResource.loadString("ratio", "Global_ShouldGreaterThanZero",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// A native copy of the output options exists only for the duration of the native call and
		// is released right after it returns.
		long outputOptionHandle = outputOption.createNativeHandle();
		long[] handles = new long[datasetImages.length];
		for (int i = 0; i < datasetImages.length; i++) {
			handles[i] = InternalHandle.getHandle(datasetImages[i]);
		}
		String[] errorMsg = new String[1];
		// Native code gets the image handles, target resolution, directory, option handle and
		// worker count, and may put an error text in errorMsg[0].
		long[] datasourceAndDatasets = ImageToolsNative.jni_resampleImage(this, handles,
				resolution, outputDirectory, outputOptionHandle, parallelNumber, errorMsg);
		ImageOutputOption.disposeNative(outputOptionHandle);
		Datasource datasource = null; 
		DatasetImage[] datasetImages2 = null;
		// The result holds two handles per output, a datasource then a dataset. For example, a
		// length of 4 yields two resampled images.
		if (null != datasourceAndDatasets && datasourceAndDatasets.length > 0  ) {
			datasetImages2 = new DatasetImage[datasourceAndDatasets.length / 2];
			for (int i = 0; i < datasetImages2.length; i++) {
				long datasourceHandle = datasourceAndDatasets[2 * i];
				long datasetImageHandle = datasourceAndDatasets[2 * i + 1];
				// Each output gets its own Datasource wrapper built from its handle, and its
				// dataset is registered there so it can be found by name.
				datasource = InternalDatasource.createInstance(datasourceHandle, null);
				DatasetImage datasetImage = InternalDatasetImage.createInstance(datasetImageHandle, datasource);
				InternalDatasets.add(datasource.getDatasets(), datasetImage);
				datasetImages2[i] = datasetImage;
			}
		}else {
			// A null or empty result with no error text returns null instead of throwing.
			if (errorMsg[0] != null && !errorMsg[0].isEmpty()) {
				throw new RuntimeException(errorMsg[0]);
			}
		}
		return datasetImages2;
	}

	/**
	 * 用矩形对影像进行裁剪。
	 * 
	 * @param datasetImage
	 *            被裁剪的影像对象。
	 * @param rectClip
	 *            裁剪的矩形范围。
	 * @param elevationData
	 *            DEM 影像。
	 * @param outputFilePath
	 *            裁剪输出的影像全路径。
	 * @param outputOption
	 *            裁剪输出的格式。
	 * @return
	 */
	public DatasetImage clipImage(DatasetImage datasetImage, Rectangle2D rectClip, ElevationData elevationData,
								  String outputFilePath, ImageOutputOption outputOption) {
		// Clip inputs are validated in order: image, rectangle, non-empty rectangle, elevation
		// data, then output options.
		if (datasetImage == null || InternalHandle.getHandle(datasetImage) == 0) {
			String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (rectClip == null) {
			String message = InternalResource.loadString("rectClip", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (rectClip.isEmpty()) {
			String message = InternalResource.loadString("rectClip", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (elevationData == null) {
			String message = InternalResource.loadString("ElevationData", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (outputOption == null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// The output path is normalized by the option object first; the directory creation, name
		// derivation and existence check below all use the resolved path.
		outputFilePath = outputOption.resolveFilePath(outputFilePath);
		ImageOutputOption.createParentDirectory(outputFilePath);
		
		File outFile = new File(outputFilePath);
		String outputName = outFile.getName();
		// The dataset name is the file name without its extension. For example, "out/clip_01.tif"
		// gives "clip_01".
		String datasetName = outputName.substring(0, outputName.lastIndexOf("."));
		// An existing output file is never overwritten; the call stops before any datasource is
		// created.
		if (VirtualFile.exists(outputFilePath)) {
			String message = InternalResource.loadString("outputFilePath", "FileAleadyExists",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}

		// A new image-plugin datasource is created at the output path to receive the clipped
		// dataset.
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setServer(outputFilePath);
		info.setEngineType(EngineType.IMAGEPLUGINS);
		Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);

		// A failed create means the path cannot host a datasource, and nothing is clipped.
		if (!datasource.create(info)) {
			String message = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		// Extended output attributes are applied to the connection info after the datasource has
		// been created.
		outputOption.applyExtendAttribute(info);

		long eleDataHandle = 0;
		if (elevationData != null) {
			eleDataHandle = InternalHandle.getHandle(elevationData);
		}
		long handle = InternalHandle.getHandle(datasetImage);
		long outputOptionHandle = outputOption.createNativeHandle();
		long datasourceHandle = InternalHandle.getHandle(datasource);
		String[] errMsg = new String[1];
		// The rectangle is passed as left, bottom, right, top, together with the elevation handle
		// and the new datasource handle.
		long datasetHandle = ImageToolsNative.jni_clipImage(this, handle,
				rectClip.getLeft(), rectClip.getBottom(), rectClip.getRight(), rectClip.getTop(),
				eleDataHandle, datasourceHandle, datasetName, outputOptionHandle, errMsg);
		DatasetImage dataset = null;
		// The native option copy is released whether or not the clip succeeded.
		ImageOutputOption.disposeNative(outputOptionHandle);
		// A non-zero handle is wrapped against the new datasource and registered in its dataset
		// collection.
		if (datasetHandle != 0) {
			dataset = InternalDatasetImage.createInstance(datasetHandle, datasource);
			InternalDatasets.add(datasource.getDatasets(), dataset);
		}

		// 根据执行结果，返回指定对象
		if (errMsg[0] != null && !errMsg[0].isEmpty()) {
			// An error text throws even when a dataset handle came back, so a partial result is
			// not returned with an error.
			throw new RuntimeException(errMsg[0]);
		}

		return dataset;
	}

	/**
	 * 用面对影像数据集进行裁剪.
	 * 
	 * @param datasetImage
	 *            需要被裁剪的影像对象。
	 * @param clipRegions
	 *            裁剪的多边形。
	 * @param elevationData
	 *            DEM 影像。
	 * @param outputFilePath
	 *            输出的影像路径及文件名。
	 * @param outputOption
	 *            输出的影像格式设置。
	 * @return
	 */
	public DatasetImage clipImage(DatasetImage datasetImage, GeoRegion[] clipRegions, ElevationData elevationData,
								  String outputFilePath, ImageOutputOption outputOption) {
		if (datasetImage == null || InternalHandle.getHandle(datasetImage) == 0) {
			String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (clipRegions == null || clipRegions.length == 0) {
			String message = InternalResource.loadString("ClipRegions", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// Every clip region must wrap a live native geometry; the message names the first bad
		// index.
		for (int i = 0; i < clipRegions.length; i++) {
			GeoRegion region = clipRegions[i];
			if (region == null || InternalHandle.getHandle(region) == 0) {
				String message = InternalResource.loadString(String.format("ClipRegions[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}

		if (elevationData == null) {
			String message = InternalResource.loadString("ElevationData", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		if (outputOption == null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// The output path is resolved and its parent directory created before the extension is
		// stripped to form the dataset name.
		outputFilePath = outputOption.resolveFilePath(outputFilePath);
		ImageOutputOption.createParentDirectory(outputFilePath);
		
		File outFile = new File(outputFilePath);
		String outputName = outFile.getName();
		// The text before the last dot becomes the dataset name, for example "tile.img" gives
		// "tile".
		String datasetName = outputName.substring(0, outputName.lastIndexOf("."));
		if (VirtualFile.exists(outputFilePath)) {
			String message = InternalResource.loadString("outputFilePath", "FileAleadyExists",
					"image_processing_resources");
			throw new IllegalArgumentException(message);

		}

		// The output datasource is created the same way as in the rectangle clip, using the
		// image-plugin engine at the resolved path.
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setServer(outputFilePath);
		info.setEngineType(EngineType.IMAGEPLUGINS);
		Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);

		if (!datasource.create(info)) {
			String message = InternalResource.loadString("outputFilePath", "Global_PathIsNotValid",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		outputOption.applyExtendAttribute(info);

		long eleDataHandle = 0;
		if (elevationData != null) {
			eleDataHandle = InternalHandle.getHandle(elevationData);
		}
		long handle = InternalHandle.getHandle(datasetImage);
		long outputOptionHandle = outputOption.createNativeHandle();
		long datasourceHandle = InternalHandle.getHandle(datasource);
		// Region handles keep the caller's order, and native code receives them as one array for a
		// single clip call.
		long[] clipRegionHandles = new long[clipRegions.length];
		for (int i = 0; i < clipRegions.length; i++) {
			clipRegionHandles[i] = InternalHandle.getHandle(clipRegions[i]);
		}

		// 调用 C++ 接口，执行具体操作，并返回执行的结果
		String[] errMsg = new String[1];
		// One native call clips with all regions and writes into the new datasource under
		// datasetName.
		long datasetHandle = ImageToolsNative.jni_clipImage2(this, handle,
				clipRegionHandles, eleDataHandle, datasourceHandle, datasetName, outputOptionHandle, errMsg);
		DatasetImage dataset = null;
		ImageOutputOption.disposeNative(outputOptionHandle);
		if (datasetHandle != 0) {
			// A successful dataset is registered with the datasource created above before any
			// error text is checked.
			dataset = InternalDatasetImage.createInstance(datasetHandle, datasource);
			InternalDatasets.add(datasource.getDatasets(), dataset);
		}

		// 根据执行结果，返回指定对象
		if (errMsg[0] != null && !errMsg[0].isEmpty()) {
			// An error text throws after the option handle has been released.
			throw new RuntimeException(errMsg[0]);
		}

		return dataset;
	}

	/**
	 * Clips many images with the regions of a vector dataset into outputDirectory. It returns one
	 * wrapped image per datasource and dataset handle pair, null when native code returns nothing
	 * and no error text, and throws when an error text is set.
	 */
	public DatasetImage[] clipImage(DatasetImage[] datasetImages, DatasetVector clipDataset,
									  ElevationData elevationData, String outputDirectory, ImageOutputOption outputOption, int parallelNumber) {
		if (datasetImages == null || datasetImages.length == 0) {
			String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		for (int i = 0; i < datasetImages.length; i++) {
			DatasetImage image = datasetImages[i];
			if (image == null || InternalHandle.getHandle(image) == 0) {
				String message = InternalResource.loadString(String.format("datasetImages[%d]", i),
						"Global_ArgumentNull", "image_processing_resources");
				throw new NullPointerException(message);
			}
		}
		if (clipDataset == null || InternalHandle.getHandle(clipDataset) == 0) {
			String message = InternalResource.loadString("ClipRegions", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (elevationData == null) {
			String message = InternalResource.loadString("ElevationData", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (outputOption == null) {
			String message = InternalResource.loadString("outOption", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (outputDirectory == null || outputDirectory.isEmpty()) {
			String message = InternalResource.loadString("outputFilePath", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		// The directory is prepared before native code writes the clipped files.
		ImageOutputOption.createParentDirectory(outputDirectory);
		long eleDataHandle = 0;
		if (elevationData != null) {
			eleDataHandle = InternalHandle.getHandle(elevationData);
		}
		// The region source is passed as a dataset handle, not as individual geometries.
		long datasetVectorHandle = InternalHandle.getHandle(clipDataset);
		long outputOptionHandle = outputOption.createNativeHandle();
		long[] handles = new long[datasetImages.length];
		for (int i = 0; i < datasetImages.length; i++) {
			handles[i] = InternalHandle.getHandle(datasetImages[i]);
		}

		// 调用 C++ 接口，执行具体操作，并返回执行的结果
		String[] errMsg = new String[1];
		// The worker count is passed through unchecked, and errMsg receives any native failure
		// text.
		long datasourceAndDatasets[] = ImageToolsNative
				.jni_clipImage3(this, handles, datasetVectorHandle, eleDataHandle, outputDirectory, outputOptionHandle,
						parallelNumber, errMsg);
		DatasetImage[] datasets = null;
		Datasource datasource = null;
		ImageOutputOption.disposeNative(outputOptionHandle);
		// Handles arrive in pairs, a datasource then a dataset. Pair i uses positions 2i and 2i+1,
		// so length 6 gives three images.
		if (null != datasourceAndDatasets && datasourceAndDatasets.length > 0  ) {
			datasets = new DatasetImage[datasourceAndDatasets.length / 2];
			for (int i = 0; i < datasets.length; i++) {
				long datasourceHandle = datasourceAndDatasets[2 * i];
				long datasetImageHandle = datasourceAndDatasets[2 * i + 1];
				datasource = InternalDatasource.createInstance(datasourceHandle, null);
				DatasetImage dataSet = InternalDatasetImage.createInstance(datasetImageHandle, datasource);
				InternalDatasets.add(datasource.getDatasets(), dataSet);
				datasets[i] = dataSet;
			}
		} else {
			// Only a non-empty error text turns an empty result into an exception; otherwise null
			// is returned.
			if (errMsg[0] != null && !errMsg[0].isEmpty()) {
				throw new RuntimeException(errMsg[0]);
			}
		}

		return datasets;
	}


	/**
	 * Returns the file's path with every backslash turned into a forward slash, for example
	 * "out\\a\\b.tif" becomes "out/a/b.tif".
	 */
	static String toSlashPath(File dir) {
		return dir.getPath().replace("\\", "/");
	}

	/**
	 * 估算 img 数据集的大小。
	 * 
	 * @param datasetImage
	 * @return
	 */
	public BigInteger estimateImgDatasetSize(DatasetImage datasetImage) {
		if (datasetImage == null || InternalHandle.getHandle(datasetImage) == 0) {
			String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		// Bytes per pixel are taken from band 0's pixel format only, and the same size is assumed
		// for every band.
		int size = 1;
		PixelFormat pixelFormat = datasetImage.getPixelFormat(0);
		if (PixelFormat.UBIT8.equals(pixelFormat)) {
			size = 1;
		} else if (PixelFormat.BIT8.equals(pixelFormat)) {
			size = 1;
		} else if (PixelFormat.BIT16.equals(pixelFormat)) {
			size = 2;
		} else if (PixelFormat.UBIT16.equals(pixelFormat)) {
			size = 2;
		} else if (PixelFormat.RGB.equals(pixelFormat)) {
			// RGB is counted as four bytes, the same as RGBA.
			size = 4;
		} else if (PixelFormat.RGBA.equals(pixelFormat)) {
			size = 4;
		} else if (PixelFormat.BIT32.equals(pixelFormat)) {
			size = 4;
		} else if (PixelFormat.UBIT32.equals(pixelFormat)) {
			size = 4;
		} else if (PixelFormat.BIT64.equals(pixelFormat)) {
			size = 8;
		} else if (PixelFormat.SINGLE.equals(pixelFormat)) {
			size = 4;
		} else if (PixelFormat.DOUBLE.equals(pixelFormat)) {
			size = 8;
		} else {
			// Formats not listed above raise an exception rather than guessing a byte size.
			String message = InternalResource.loadString("datasetImage", "String_UnsportedPixelFormatType",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		int width = datasetImage.getWidth();
		int height = datasetImage.getHeight();
		int bandCount = datasetImage.getBandCount();
		// The byte estimate is width times height times bands times bytes per pixel, computed in
		// BigInteger so large products do not overflow int. For example, 1000 × 500 × 3 × 2 gives
		// 3,000,000. A 50000 × 50000 image already exceeds the int range.
		return BigInteger.valueOf(width).multiply(BigInteger.valueOf(height)).multiply(BigInteger.valueOf(bandCount))
				.multiply(BigInteger.valueOf(size));

	}

	/**
	 * 修改无值信息。
	 * 
	 * @param filePathList
	 *            待操作的影像文件列表。
	 * @param isSetNoValue
	 *            是否设置无值。
	 * @param noValue
	 *            无值设定。
	 * @return
	 */
	public String[] modifyImageNoValueInfo(String[] filePathList, boolean isSetNoValue, double noValue) {
		// Only the list itself is checked; individual paths are passed to native code as given.
		if (filePathList == null || filePathList.length == 0) {
			String message = InternalResource.loadString("filePathList", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}

		String[] errorMsg = new String[1];
		// A false result throws only when native code supplied a message; otherwise the call
		// returns normally.
		if (!ImageToolsNative.jni_modifyImageNoValueInfo(this, filePathList, isSetNoValue, noValue, errorMsg)) {
			if (errorMsg[0] != null && !errorMsg[0].isEmpty()) {
				throw new RuntimeException(errorMsg[0]);
			}
		}

		// Returns the same array the caller passed in.
		return filePathList;
	}

	/**
	 * 添加进度传递的对象
	 * 
	 * @param l
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		// Null listeners are ignored, so fireStepped never has to check elements for null.
		if (l == null) {
			return;
		}
		// The vector is created lazily, so instances that never get a listener keep the field
		// null.
		if (steppedListeners == null) {
			steppedListeners = new java.util.Vector();
		}
		// Adding a listener already present does nothing, so each listener receives an event once
		// per step.
		if (!steppedListeners.contains(l)) {
			steppedListeners.addElement(l);
		}
	}

	/**
	 * 移除对应的消息传递监听类
	 * 
	 * @param l
	 */

	public synchronized void removeSteppedListener(SteppedListener l) {
		// Removing an unknown listener, or removing before any was added, does nothing.
		if ((steppedListeners != null) && steppedListeners.contains(l)) {
			steppedListeners.removeElement(l);
		}
	}

	/**
	 * Called from steppedCallBack with an event built from native progress values; does nothing
	 * while no listener was ever added.
	 */
	protected void fireStepped(SteppedEvent steppedEvent) {
		if (steppedListeners != null) {
			// Iterates over a copy, so listeners that add or remove listeners during dispatch do
			// not change the current pass.
			Vector listeners = (Vector) steppedListeners.clone();
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((SteppedListener) listeners.elementAt(i)).stepped(steppedEvent);
			}
		}
	}

	/**
	 * C++ 调用进度信息回调 java
	 * 
	 * @param objImageTools
	 * @param percent
	 * @param remainTime
	 * @param caption
	 * @param message
	 * @param cancelHandle
	 */
	static void steppedCallBack(ImageTools objImageTools, int percent, long remainTime, String caption, String message,
			long cancelHandle) {
		// A null instance gets no event, and the native cancel flag is then left unchanged.
		if (objImageTools != null) {
			String source = "ImageTools";
			// The cancel flag currently stored behind the native handle is read first, so the
			// event starts with that state.
			boolean cancel = InternalToolkitImageProcessing.getHandleBooleanValue(cancelHandle);
			SteppedEvent steppedEvent = new SteppedEvent(objImageTools, percent, remainTime, caption, message, source,
					cancel);

			// Listeners are called synchronously on the calling thread and may set cancel on the
			// event.
			objImageTools.fireStepped(steppedEvent);
			// The event's final cancel state is written back to the native flag, so a listener's
			// cancel request reaches the running native operation.
			InternalToolkitImageProcessing.setHandleBooleanValue(cancelHandle, steppedEvent.getCancel());
		}
	}
}
