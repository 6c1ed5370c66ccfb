/*
 * Wraps a native RFM object that converts between image pixel coordinates and ground
 * longitude/latitude through an RPC model, optionally combined with a corrected model. An instance
 * gets its native handle from a constructor or from fromFile. The getters, toFile and the
 * conversions throw IllegalStateException once the handle is zero, as it is after dispose().
 * Single-point conversions pass coordinates to RFMNative and wrap its output array. The dataset
 * overloads validate their inputs, append double result fields to the given DatasetVector, convert
 * each record inside one batch, and return that same dataset.
 */
package com.torrerio.image.processing;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldInfos;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoPoint3D;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;
import com.torrerio.data.Recordset;
import com.torrerio.data.VirtualFile;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>RFM类用于根据影像的 RPC 模型进行影像像点与地面目标点的相互转换。</p>
 *
 *
 */
public class RFM extends InternalHandleDisposable {
	/**
	 * Raw native pointer, fetched from RFMNative each time a handle is set and reset to 0 when
	 * dispose() frees the native object.
	 */
	protected long m_ugcRawPointerHandle = 0;

	/**
	 * 初始化一个空的SuperMap.ImageProcessing.RFM对象，生产的实例参数为无效参数
	 * 
	 */
    public RFM() {
		long handle = RFMNative.jni_New();
		setHandle(handle, true);
		// The handle is stored before this lookup because the lookup reads it back through
		// getHandle().
		m_ugcRawPointerHandle = RFMNative.jni_GetRawPointerHandle(getHandle());
	}

    /**
	 * 使用指定RPCTransformer初始化一个SuperMap.ImageProcessing.RFM对象。
	 * 
	 * @param rpcTransformer 指定RPCTransformer参数对象
	 */
	public RFM(RPCTransformer rpcTransformer) {
		// A null rpcTransformer is allowed here and passes 0 to jni_Create; a non-null one must
		// still hold a live handle.
		long rpcHandle = 0;
		if (rpcTransformer != null) {
			if (InternalHandle.getHandle(rpcTransformer) == 0) {
				throw new IllegalStateException(InternalResource.loadString("RPCTransformer", "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources"));
			}
			rpcHandle = InternalHandle.getHandle(rpcTransformer);
		}
		// This overload takes no corrected model, so 0 is passed as its handle.
		long handle = RFMNative.jni_Create(rpcHandle, 0);
		setHandle(handle, true);
		m_ugcRawPointerHandle = RFMNative.jni_GetRawPointerHandle(getHandle());
	}

    /**
	 * 使用指定RPCTransformer和RFMCorrectedModel初始化一个SuperMap.ImageProcessing.RFM对象。
	 * 
	 * @param rpcTransformer 指定RPCTransformer参数对象
	 * @param correctedModel 指定RFMCorrectedModel参数对象
	 */
	public RFM(RPCTransformer rpcTransformer, RFMCorrectedModel correctedModel) {
		// Unlike the one-argument constructor, the RPC transformer is mandatory here, and a null
		// one throws NullPointerException.
		if (rpcTransformer == null) {
			throw new NullPointerException(InternalResource.loadString("RPCTransformer", "Global_ArgumentNull", "image_processing_resources"));
		}
		if (InternalHandle.getHandle(rpcTransformer) == 0) {
			throw new IllegalStateException(InternalResource.loadString("RPCTransformer", "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources"));
		}
		long rpcHandle = InternalHandle.getHandle(rpcTransformer);
		// A native object is first created from the RPC handle alone; if the corrected-model check
		// below fails, dispose() releases it before the exception is thrown.
		long handle = RFMNative.jni_Create(rpcHandle, 0);
		setHandle(handle, true);
		long correctedModelHandle = 0;
		if (correctedModel != null) {
			if (InternalHandle.getHandle(correctedModel) == 0) {
				dispose();
				throw new IllegalStateException(InternalResource.loadString("RFMCorrectedModel", "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources"));
			}
			correctedModelHandle = InternalHandle.getHandle(correctedModel);
		}
		// The RPC-only native object is deleted and replaced by one built from both handles;
		// correctedModelHandle stays 0 when correctedModel is null, which gives the same result as
		// the one-argument constructor.
		RFMNative.jni_Delete(getHandle());
		handle = RFMNative.jni_Create(rpcHandle, correctedModelHandle);
		setHandle(handle, true);
		m_ugcRawPointerHandle = RFMNative.jni_GetRawPointerHandle(getHandle());
	}

    /**
     * Wraps a handle returned by native calls such as jni_FromFile; a zero handle is neither
     * stored nor queried for a raw pointer.
     */
    protected RFM(long handle) {
		if (handle != 0) {
			setHandle(handle, true);
			m_ugcRawPointerHandle = RFMNative.jni_GetRawPointerHandle(handle);
		}
	}

    /**
     * Deletes the native object only when a handle is present and flagged disposable, then zeroes
     * the handle in every case, so a second call does nothing natively and later getters and
     * conversions throw IllegalStateException.
     */
    public void dispose() {
		if (getHandle() != 0 && getIsDisposable()) {
			RFMNative.jni_Delete(getHandle());
			m_ugcRawPointerHandle = 0;
		}
		setHandle(0L);
	}

    /**
	 * <p>获取是否经过纠正。
	 * 
	 */
    public boolean isRPCCorrected() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		return RFMNative.jni_IsRPCCorrected(getHandle());
	}

	/**
	 *  获取通过拟合纠正后的RPC模型。
	 * 
	  @return RPCTransformer
	 */
	public RPCTransformer getRPCFitted() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// Each call wraps the returned native pointer in a new RPCTransformer, and a 0 pointer
		// yields null instead of a wrapper.
		long rpcHandle = RFMNative.jni_GetRPCFitted(getHandle());
		if (rpcHandle != 0) {
			return new RPCTransformer(rpcHandle);
		}
		return null;
	}

	/**
	 *  获取RPC模型。
	 * 
	  @return RPCTransformer
	 */
	public RPCTransformer getRPC() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// Same wrapping as getRPCFitted: a fresh RPCTransformer per call, or null for a 0 pointer.
		long rpcHandle = RFMNative.jni_GetRPC(getHandle());
		if (rpcHandle != 0) {
			return new RPCTransformer(rpcHandle);
		}
		return null;
	}

	/**
	 * 该方法已被废弃，调用时抛出 IllegalAccessError。
	 * 
	 * @param rpc RPCTransformer 指定RPCTransformer参数对象
	 */
	@Deprecated
	public RFM setRPC(RPCTransformer rpc) {
		// Always throws, so the RPC model can only be supplied through a constructor.
		throw new IllegalAccessError("The method setRPC(RPCTransformer) is Deprecated");
	}

	/**
    * <p>获取模型纠正值。
    * 
    */
	public RFMCorrectedModel getCorrectedModel() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		// Returns a new RFMCorrectedModel over the native pointer, or null when the native call
		// yields 0.
		long correctedModelHandle = RFMNative.jni_GetCorrectedModel(getHandle());
		if (correctedModelHandle != 0) {
			return new RFMCorrectedModel(correctedModelHandle);
		}
		return null;
	}

	/**
	 * 该方法已被废弃，调用时抛出 IllegalAccessError。
	 * 
	 * @param correctedModel 指定RFMCorrectedModel参数对象
	 */
	@Deprecated
	public RFM setCorrectedModel(RFMCorrectedModel correctedModel) {
		// Always throws, so a corrected model can only be supplied through the two-argument
		// constructor.
		throw new IllegalAccessError("The method setCorrectedModel(RFMCorrectedModel) is Deprecated");
	}

	/**
	 * <p>从指定的rpb或rfm文件中加载Rpc参数，生成 RFM 对象。
	 * 
	 * @param rpcFilePath 指定的rpb或rfm文件全路径
	 */
	public static RFM fromFile(String rpcFilePath) {
		// A null path throws IllegalStateException rather than NullPointerException.
		if (rpcFilePath == null) {
			throw new IllegalStateException(InternalResource.loadString("rpcFilePath", "Global_ArgumentNull", "image_processing_resources"));
		}
		File file = new File(rpcFilePath);
		// Existence is checked through VirtualFile; a missing file and a 0 handle from the native
		// loader both make the method return null instead of throwing.
		if (VirtualFile.exists(rpcFilePath)) {
			long handle = RFMNative.jni_FromFile(file.getPath());
			if (handle != 0) {
				return new RFM(handle);
			}
		}
		return null;
	}

	/**
	 * <p>将当前RFM保存到指定rfm文件中。
	 * 
	 * @param rfmFilePath 指定的rfm文件全路径
	 * @return 如果导出成功，返回true;否则，false
	 */
	public boolean toFile(String rfmFilePath) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		File file = new File(rfmFilePath);
		// Refuses to overwrite: an existing target path throws IllegalStateException, and
		// otherwise the native writer's boolean result is returned as is.
		if (VirtualFile.exists(rfmFilePath)) {
			throw new IllegalStateException(InternalResource.loadString("rfmFilePath", "FileAleadyExists", "image_processing_resources"));
		}
		return RFMNative.jni_ToFile(getHandle(), file.getPath());
	}

	/**
	 * <p>将像平面坐标转换到对应的经纬度坐标。借助高程插值器，实现影像像点到地面目标点的转换。
	 * 
	 * @param elevInterpolator 高程拟合器
	 * @param point2d，像点的X，Y坐标，X表示像点列数，Y表示像点行数
	 */
	public Point3D imageToLonLat(ElevInterpolator elevInterpolator, Point2D point2d) {
		// The interpolator supplies elevation for the pixel-to-ground solve; a null or disposed
		// one throws NullPointerException, and this check runs before the RFM's own handle check.
		if (elevInterpolator == null || InternalHandle.getHandle(elevInterpolator) == 0) {
			throw new NullPointerException(InternalResource.loadString("ElevInterpolator", "Global_ArgumentNull", "image_processing_resources"));
		}
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		long elevHandle = InternalHandle.getHandle(elevInterpolator);
		// jni_ImageToXY fills the three slots with longitude, latitude and height in that order.
		// For example, column 120 and row 45 go in and the slots become the Point3D's x, y and z,
		// while a false return gives null.
		double[] pointresult = new double[3];
		if (RFMNative.jni_ImageToXY(getHandle(), elevHandle, point2d.x, point2d.y, pointresult)) {
			return new Point3D(pointresult[0], pointresult[1], pointresult[2]);
		}
		return null;
	}

	/**
	 * <p>将经纬度坐标转换到对应的像平面坐标。
	 * 
	 * @param point3D 地面的经纬度坐标，lon表示经度，lat表示纬度
	 */
	public Point2D lonLatToImage(Point3D point3D) {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		double[] pointresult = new double[2];
		// X and Y of point3D are longitude and latitude and Z is the height; the two output slots
		// are the image column and row, and a failed conversion returns null.
		if (RFMNative.jni_XYToImage(getHandle(), point3D.getX(), point3D.getY(), point3D.getZ(), pointresult)) {
			return new Point2D(pointresult[0], pointresult[1]);
		}
		return null;
	}

	/**
	 * <p>将RPC数据集的像平面坐标转换到对应的经纬度坐标。
	 * 
	 * @param elevInterpolator 高程拟合器
	 * @param pointDataset 输入的数据集 DatasetVector 对象
	 * @param pointXField 输入的数据集中存储像点X坐标的字段名。
	 * @param pointYField 输入的数据集中存储像点Y坐标的字段名。
	 * @param  resultFieldPrefix 输出结果字段的前缀 。
	 */
	public DatasetVector imageToLonLat(ElevInterpolator elevInterpolator, DatasetVector pointDataset, String pointXField, String pointYField, String resultFieldPrefix) {
		// Same interpolator and handle checks as the single-point overload, after which the
		// dataset must be non-null and not disposed.
		if (elevInterpolator == null || InternalHandle.getHandle(elevInterpolator) == 0) {
			throw new NullPointerException(InternalResource.loadString("ElevInterpolator", "Global_ArgumentNull", "image_processing_resources"));
		}
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		if (pointDataset == null || InternalHandle.getHandle(pointDataset) == 0) {
			throw new NullPointerException(InternalResource.loadString("datasetVector", "Global_ArgumentNull", "image_processing_resources"));
		}
		// When isSameType is true, coordinates come from each record's point geometry; when it is
		// false, they come from the two named numeric fields.
		boolean isSameType = true;
		// Leaving both field names empty selects geometry mode, which requires a POINT dataset;
		// giving only one name fails, e.g. X "col" with Y null throws for pointYField.
		if ((pointXField == null || pointXField.isEmpty()) && (pointYField == null || pointYField.isEmpty())) {
			if (pointDataset.getType() != DatasetType.POINT) {
				throw new IllegalArgumentException(InternalResource.loadString("pointDataset", "GlobalDatasetUnsportedType", "image_processing_resources"));
			}
			else {
				isSameType = true;
			}
		}
		else if (pointXField == null || pointXField.isEmpty()) {
			throw new IllegalArgumentException(InternalResource.loadString("pointXField", "Global_StringIsNullOrEmpty", "image_processing_resources"));
		}
		else if (pointYField == null || pointYField.isEmpty()) {
			throw new IllegalArgumentException(InternalResource.loadString("pointYField", "Global_StringIsNullOrEmpty", "image_processing_resources"));
		}
		else {
			// Each named field must exist and be INT16, INT32, INT64, DOUBLE or SINGLE, so the
			// later Number cast can read it as a double.
			FieldInfos fieldInfos = pointDataset.getFieldInfos();
			ArrayList<String> pointNames = new ArrayList<String>();
			pointNames.add(pointXField);
			pointNames.add(pointYField);
			for (String name : pointNames) {
				if (fieldInfos.indexOf(name) >= 0) {
					FieldInfo temp = fieldInfos.get(name);
					if (temp.getType() != FieldType.INT16 && temp.getType() != FieldType.INT32 && temp.getType() != FieldType.INT64 && temp.getType() != FieldType.DOUBLE && temp.getType() != FieldType.SINGLE) {
						throw new IllegalArgumentException(InternalResource.loadString(String.format("Field: `%s` ", name), "FieldType_UnSupport", "image_processing_resources"));
					}
				}
				else {
					throw new IllegalArgumentException(InternalResource.loadString(String.format("Field: `%s` ", name), "GlobalFieldNameNotExist", "image_processing_resources"));
				}
			}
			isSameType = false;
		}

		// Result names are the prefix plus _X, _Y and _Z, e.g. prefix "geo" gives geo_X, geo_Y and
		// geo_Z; if any of them already exists, the method throws before anything is added.
		if (resultFieldPrefix == null || resultFieldPrefix.isEmpty()) {
			throw new IllegalArgumentException(InternalResource.loadString("resultFieldPrefix", "GlobalFieldNameInvalid", "image_processing_resources"));
		}
		else {
			String[] resultFieldPrefixNames = new String[3];
			resultFieldPrefixNames[0] = resultFieldPrefix + "_X";
			if (pointDataset.getFieldInfos().indexOf(resultFieldPrefixNames[0]) >= 0) {
				throw new IllegalArgumentException(InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid", "image_processing_resources"));
			}
			resultFieldPrefixNames[1] = resultFieldPrefix + "_Y";
			if (pointDataset.getFieldInfos().indexOf(resultFieldPrefixNames[1]) >= 0) {
				throw new IllegalArgumentException(InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid", "image_processing_resources"));
			}
			resultFieldPrefixNames[2] = resultFieldPrefix + "_Z";
			if (pointDataset.getFieldInfos().indexOf(resultFieldPrefixNames[2]) >= 0) {
				throw new IllegalArgumentException(InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid", "image_processing_resources"));
			}
			FieldInfo[] fieldInfos = new FieldInfo[3];
			fieldInfos[0] = new FieldInfo(resultFieldPrefixNames[0], FieldType.DOUBLE);
			fieldInfos[1] = new FieldInfo(resultFieldPrefixNames[1], FieldType.DOUBLE);
			fieldInfos[2] = new FieldInfo(resultFieldPrefixNames[2], FieldType.DOUBLE);
			// The three double fields are added to the input dataset itself before any record is
			// read, and that same dataset is what gets returned.
			pointDataset.getFieldInfos().addRange(fieldInfos);
			long elevHandle = InternalHandle.getHandle(elevInterpolator);
			double[] result = new double[3];
			double pointx = 0, pointy = 0;
			// The recordset uses a dynamic cursor, and the loop sets field values on it record by
			// record; a null recordset throws.
			Recordset recordset = pointDataset.getRecordset(false, CursorType.DYNAMIC);
			if (recordset == null) {
				throw new NullPointerException(InternalResource.loadString("recordset", "Global_ArgumentNull", "image_processing_resources"));
			}
			try {
				// A single Point2D is reused for every record.
				Point2D point2d = new Point2D();
				// All field edits in the loop happen between getBatch().begin() and the update()
				// call that follows the loop.
				recordset.getBatch().begin();
				// The loop iterates by record count and calls moveNext() on every path, including
				// the skip below, so each record is visited once, in order.
				for (int i = 0; i < recordset.getRecordCount(); ++i) {
					if (isSameType) {
						GeoPoint geometry = (GeoPoint) recordset.getGeometry();
						// A record without geometry is skipped and its new result fields are left
						// unset.
						if (geometry == null) {
							recordset.moveNext();
							continue;
						}
						pointx = geometry.getX();
						pointy = geometry.getY();
						point2d.setX(pointx);
						point2d.setY(pointy);
					}
					else {
						// Field mode reads the numeric value, whatever its integer or floating
						// type, and widens it to double.
						pointx = ((Number) recordset.getFieldValue(pointXField)).doubleValue();
						pointy = ((Number) recordset.getFieldValue(pointYField)).doubleValue();
						point2d.setX(pointx);
						point2d.setY(pointy);
					}
					// On success the three outputs go into the result fields; on failure each
					// field gets -999 instead.
					if (RFMNative.jni_ImageToXY(getHandle(), elevHandle, point2d.x, point2d.y, result)) {
						recordset.setFieldValue(resultFieldPrefixNames[0], result[0]);
						recordset.setFieldValue(resultFieldPrefixNames[1], result[1]);
						recordset.setFieldValue(resultFieldPrefixNames[2], result[2]);
					}
					else {
						recordset.setFieldValue(resultFieldPrefixNames[0], -999);
						recordset.setFieldValue(resultFieldPrefixNames[1], -999);
						recordset.setFieldValue(resultFieldPrefixNames[2], -999);
					}
					recordset.moveNext();
				}
				recordset.getBatch().update();
				return pointDataset;
			} finally {
				recordset.dispose();
			}
		}

	}

	/**
	 * <p>将RPC数据集的经纬度坐标转换到对应的像坐标。
	 * 
	 * @param pointDataset 输入的数据集 DatasetVector 对象
	 * @param pointXField 输入的数据集中存储经度的字段名。
	 * @param pointYField 输入的数据集中存储纬度的字段名。
	 * @param pointZField 输入的数据集中存储高程的字段名。
	 * @param resultFieldPrefix 输出结果字段的前缀
	 */
	public DatasetVector lonLatToImage(DatasetVector pointDataset, String pointXField, String pointYField, String pointZField, String resultFieldPrefix) {
		// Mirrors the pixel-to-ground overload but needs no interpolator, because the height comes
		// from the input.
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.loadString("RFM", "Handle_ObjectHasBeenDisposed", "image_processing_resources"));
		}
		if (pointDataset == null || InternalHandle.getHandle(pointDataset) == 0) {
			throw new NullPointerException(InternalResource.loadString("datasetVector", "Global_ArgumentNull", "image_processing_resources"));
		}
		boolean isSameType = true;
		// Leaving all three names empty selects geometry mode on a POINT3D dataset; otherwise the
		// X, Y and Z names must all be given, and they are checked in that order.
		if ((pointXField == null || pointXField.isEmpty()) && (pointYField == null || pointYField.isEmpty()) && (pointZField == null || pointZField.isEmpty())) {
			if (pointDataset.getType() != DatasetType.POINT3D) {
				throw new IllegalArgumentException(InternalResource.loadString("pointDataset", "GlobalDatasetUnsportedType", "image_processing_resources"));
			}
			else {
				isSameType = true;
			}
		}
		else if (pointXField == null || pointXField.isEmpty()) {
			throw new IllegalArgumentException(InternalResource.loadString("pointXField", "Global_StringIsNullOrEmpty", "image_processing_resources"));
		}
		else if (pointYField == null || pointYField.isEmpty()) {
			throw new IllegalArgumentException(InternalResource.loadString("pointYField", "Global_StringIsNullOrEmpty", "image_processing_resources"));
		}
		else if (pointZField == null || pointZField.isEmpty()) {
			throw new IllegalArgumentException(InternalResource.loadString("pointZField", "Global_StringIsNullOrEmpty", "image_processing_resources"));
		}
		else {
			// Each of the three fields must exist and have one of the accepted integer or floating
			// types.
			FieldInfos fieldInfos = pointDataset.getFieldInfos();
			ArrayList<String> pointNames = new ArrayList<String>();
			pointNames.add(pointXField);
			pointNames.add(pointYField);
			pointNames.add(pointZField);
			for (String name : pointNames) {
				if (fieldInfos.indexOf(name) >= 0) {
					FieldInfo temp = fieldInfos.get(name);
					if (temp.getType() != FieldType.INT16 && temp.getType() != FieldType.INT32 && temp.getType() != FieldType.INT64 && temp.getType() != FieldType.DOUBLE && temp.getType() != FieldType.SINGLE) {
						throw new IllegalArgumentException(InternalResource.loadString(String.format("Field: `%s` ", name), "FieldType_UnSupport", "image_processing_resources"));
					}
				}
				else {
					throw new IllegalArgumentException(InternalResource.loadString(String.format("Field: `%s` ", name), "GlobalFieldNameNotExist", "image_processing_resources"));
				}
			}
			isSameType = false;
		}

		if (resultFieldPrefix == null || resultFieldPrefix.isEmpty()) {
			throw new IllegalArgumentException(InternalResource.loadString("resultFieldPrefix", "GlobalFieldNameInvalid", "image_processing_resources"));
		}
		else {
			// Only two result fields, prefix_X and prefix_Y, are added to hold the image column
			// and row; if either name already exists, the method throws before any field is added.
			String[] resultFieldPrefixNames = new String[2];
			resultFieldPrefixNames[0] = resultFieldPrefix + "_X";
			if (pointDataset.getFieldInfos().indexOf(resultFieldPrefixNames[0]) >= 0) {
				throw new IllegalArgumentException(InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid", "image_processing_resources"));
			}
			resultFieldPrefixNames[1] = resultFieldPrefix + "_Y";
			if (pointDataset.getFieldInfos().indexOf(resultFieldPrefixNames[1]) >= 0) {
				throw new IllegalArgumentException(InternalResource.loadString(resultFieldPrefix, "GlobalFieldNameInvalid", "image_processing_resources"));
			}
			FieldInfo[] fieldInfos = new FieldInfo[2];
			fieldInfos[0] = new FieldInfo(resultFieldPrefixNames[0], FieldType.DOUBLE);
			fieldInfos[1] = new FieldInfo(resultFieldPrefixNames[1], FieldType.DOUBLE);
			pointDataset.getFieldInfos().addRange(fieldInfos);
			double[] result = new double[2];
			double pointx = 0, pointy = 0, pointz = 0;
			Recordset recordset = pointDataset.getRecordset(false, CursorType.DYNAMIC);
			if (recordset == null) {
				throw new NullPointerException(InternalResource.loadString("recordset", "Global_ArgumentNull", "image_processing_resources"));
			}
			try {
				Point3D point3D = new Point3D();
				recordset.getBatch().begin();
				for (int i = 0; i < recordset.getRecordCount(); ++i) {
					if (isSameType) {
						// Geometry mode takes longitude, latitude and height from the 3D point,
						// and a record with no geometry is skipped without results.
						GeoPoint3D geometry = (GeoPoint3D) recordset.getGeometry();
						if (geometry == null) {
							recordset.moveNext();
							continue;
						}
						pointx = geometry.getX();
						pointy = geometry.getY();
						pointz = geometry.getZ();
						point3D.setX(pointx);
						point3D.setY(pointy);
						point3D.setZ(pointz);
					}
					else {
						pointx = ((Number) recordset.getFieldValue(pointXField)).doubleValue();
						pointy = ((Number) recordset.getFieldValue(pointYField)).doubleValue();
						pointz = ((Number) recordset.getFieldValue(pointZField)).doubleValue();
						point3D.setX(pointx);
						point3D.setY(pointy);
						point3D.setZ(pointz);
					}
					// A failed conversion writes -1 to both result fields, unlike the -999 written
					// by imageToLonLat.
					if (RFMNative.jni_XYToImage(getHandle(), point3D.getX(), point3D.getY(), point3D.getZ(), result)) {
						recordset.setFieldValue(resultFieldPrefixNames[0], result[0]);
						recordset.setFieldValue(resultFieldPrefixNames[1], result[1]);
					}
					else {
						recordset.setFieldValue(resultFieldPrefixNames[0], -1);
						recordset.setFieldValue(resultFieldPrefixNames[1], -1);
					}

					recordset.moveNext();
				}
				// Ends the batch of edits and returns the same dataset, which now carries the two
				// new fields.
				recordset.getBatch().update();
				return pointDataset;
			} finally {
				recordset.dispose();
			}
		}
	}

}
