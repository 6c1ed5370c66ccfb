/*
 * Wraps a native handle that holds the matching statistics for one image pair and reads each value
 * through ImagePairDataNative. Every getter checks the handle first and throws
 * IllegalStateException with a localised message once dispose has cleared it. Scalar values are
 * returned as they are, two-component errors become new Point2D objects, and getImagePairPointData
 * turns an array of native handles into ImagePairPointData wrappers. Instances are built from
 * handles given by package code.
 */
package com.torrerio.image.processing;

/**
 * @brief    图像对匹配信息汇总类。
 */
public class ImagePairSummary extends InternalHandleDisposable {
	/**
	 * @brief    创建ImagePairSummary对象的构造函数。
	 * 
	 * @param nHandle    ImagePairSummary对象的handle。
	 */
	ImagePairSummary(long nHandle) {

		// The passed handle becomes owned by this wrapper and is freed through
		// ImagePairDataNative.jni_Delete.
		setHandle(nHandle, true);
	}

	/**
	 * @brief    销毁ImagePairSummary对象，释放本地资源，间接调用。
	 * 
	 */
	@Override
	public void dispose() {

		// Resetting the handle to 0 makes repeated dispose calls harmless.
		if (getHandle() != 0) {
			ImagePairDataNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	/**
	 * @brief    获取第一张图像的ID。
	 * 
	 * @return    第一张图像的ID。
	 */
	public int getImageID1() {

		if (getHandle() != 0) {
			// The image ID comes straight from native code, as does jni_GetId2 below.
			return ImagePairDataNative.jni_GetId1(getHandle());
		} else {
			String msg = InternalResource.loadString("getImageID1()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取第二张图像的ID。
	 * 
	 * @return    第二张图像的ID。
	 */
	public int getImageID2() {

		if (getHandle() != 0) {
			return ImagePairDataNative.jni_GetId2(getHandle());
		} else {
			String msg = InternalResource.loadString("getImageID2()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取原始匹配点数量。
	 * 
	 * @return    原始匹配点数量。
	 */
	public int getTPNumber() {

		if (getHandle() != 0) {
			return ImagePairDataNative.jni_GetTpNum(getHandle());
		} else {
			String msg = InternalResource.loadString("getTPNumber()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取控制点个数。
	 * 
	 * @return    控制点个数。
	 */
	public int getGCPNumber() {

		if (getHandle() != 0) {
			return ImagePairDataNative.jni_GetGcpNum(getHandle());
		} else {
			String msg = InternalResource.loadString("getGCPNumber()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取参与平差的匹配点数量。
	 * 
	 * @return    参与平差的匹配点数量。
	 */
	public int getTPValid() {

		if (getHandle() != 0) {
			return ImagePairDataNative.jni_GetTpValid(getHandle());
		} else {
			String msg = InternalResource.loadString("getTPValid()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取基高比。
	 * 
	 * @return    基高比。
	 */
	public double getBHR() {

		if (getHandle() != 0) {
			return ImagePairDataNative.jni_GetBhr(getHandle());
		} else {
			String msg = InternalResource.loadString("getBHR()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取视角。
	 * 
	 * @return    视角。
	 */
	public double getViewAngle() {

		if (getHandle() != 0) {
			return ImagePairDataNative.jni_GetViewAngle(getHandle());
		} else {
			String msg = InternalResource.loadString("getViewAngle()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取平均镶嵌误差。
	 * 
	 * @return    平均镶嵌误差。
	 */
	public com.torrerio.data.Point2D getMeanMosaickingError() {

		if (getHandle() != 0) {
			// Index 0 becomes x and index 1 becomes y; a native array shorter than two would throw
			// ArrayIndexOutOfBoundsException.
			double[] meanMosaickingError = ImagePairDataNative.jni_GetPntMeanMosaickingError(getHandle());
			return new com.torrerio.data.Point2D(meanMosaickingError[0], meanMosaickingError[1]);
		} else {
			String msg = InternalResource.loadString("getMeanMosaickingError()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取均方根镶嵌误差。
	 * 
	 * @return    均方根镶嵌误差。
	 */
	public com.torrerio.data.Point2D getRMSEMosaickingError() {

		if (getHandle() != 0) {
			double[] rmseMosaickingError = ImagePairDataNative.jni_GetPntRmseMosaickingError(getHandle());
			return new com.torrerio.data.Point2D(rmseMosaickingError[0], rmseMosaickingError[1]);
		} else {
			String msg = InternalResource.loadString("getRMSEMosaickingError()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取匹配点模型数据。
	 * 
	 * @return    匹配点模型数据。
	 */
	public ImagePairPointData[] getImagePairPointData() {

		if (getHandle() != 0) {
			// Each call builds new wrappers from fresh handles, one per entry, and each wrapper
			// has to be disposed on its own.
			long[] pointDataHandles = ImagePairDataNative.jni_GetPairModelHandle(getHandle());
			int pointDataCount = pointDataHandles.length;
			// An empty handle array gives an empty result array, not null.
			ImagePairPointData[] pointDatas = new ImagePairPointData[pointDataCount];
			for (int i = 0; i < pointDataCount; i++) {
				pointDatas[i] = new ImagePairPointData(pointDataHandles[i]);
			}
			return pointDatas;
		} else {
			String msg = InternalResource.loadString("getImagePairPointData()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}
}
