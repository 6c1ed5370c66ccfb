/*
 * Wraps a native handle for one tie point of an image pair and reads its data through
 * PairModelPointDataNative. Every getter first checks the handle and throws IllegalStateException
 * once dispose has set it to 0. Coordinate arrays from native code are copied into a new Point3D
 * or Point2D on each call. Instances are built from handles returned inside
 * ImagePairSummary.getImagePairPointData.
 */
package com.torrerio.image.processing;

/**
 * @brief    匹配点信息类。
 */
public class ImagePairPointData extends InternalHandleDisposable {
	/**
	 * @brief    创建ImagePairPointData对象的构造函数。
	 * 
	 * @param nHandle    ImagePairPointData对象的handle。
	 */
	ImagePairPointData(long nHandle) {

		// The handle comes from package code, and this wrapper releases it in dispose.
		setHandle(nHandle, true);
	}

	/**
	 * @brief    销毁ImagePairPointData对象，释放本地资源，间接调用。
	 * 
	 */
	@Override
	public void dispose() {

		// Setting the handle to 0 makes a second dispose do nothing, and makes later getter calls
		// throw instead of reaching freed native memory.
		if (getHandle() != 0) {
			PairModelPointDataNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	/**
	 * @brief    获取匹配点的ID。
	 * 
	 * @return    匹配点的ID。
	 */
	public String getPointID() {

		if (getHandle() != 0) {
			return PairModelPointDataNative.jni_GetPairName(getHandle());
		} else {
			String msg = InternalResource.loadString("getPointID()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取第一张图像匹配点的地面坐标。
	 * 
	 * @return    第一张图像匹配点的地面坐标。
	 */
	public com.torrerio.data.Point3D getGroundPoint1() {

		if (getHandle() != 0) {
			// The native array is read as x, y, z at indexes 0 to 2; a shorter array would throw
			// ArrayIndexOutOfBoundsException.
			double[] groundPoint1 = PairModelPointDataNative.jni_GetGp1(this.getHandle());
			return new com.torrerio.data.Point3D(groundPoint1[0], groundPoint1[1], groundPoint1[2]);
		} else {
			String msg = InternalResource.loadString("getGroundPoint1()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取第二张图像匹配点地面坐标。
	 * 
	 * @return    第二张图像匹配点地面坐标。
	 */
	public com.torrerio.data.Point3D getGroundPoint2() {

		if (getHandle() != 0) {
			double[] groundPoint2 = PairModelPointDataNative.jni_GetGp2(this.getHandle());
			return new com.torrerio.data.Point3D(groundPoint2[0], groundPoint2[1], groundPoint2[2]);
		} else {
			String msg = InternalResource.loadString("getGroundPoint2()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取第一张图像匹配点的像面坐标。
	 * 
	 * @return    第一张图像匹配点的像面坐标。
	 */
	public com.torrerio.data.Point2D getImagePoint1() {

		if (getHandle() != 0) {
			// Only indexes 0 and 1 are read, as x and y of the image point.
			double[] imagePoint1 = PairModelPointDataNative.jni_GetIp1(this.getHandle());
			return new com.torrerio.data.Point2D(imagePoint1[0], imagePoint1[1]);
		} else {
			String msg = InternalResource.loadString("getImagePoint1()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取第二张图像匹配点的像面坐标。
	 * 
	 * @return    第二张图像匹配点的像面坐标。
	 */
	public com.torrerio.data.Point2D getImagePoint2() {

		if (getHandle() != 0) {
			double[] imagePoint2 = PairModelPointDataNative.jni_GetIp2(this.getHandle());
			return new com.torrerio.data.Point2D(imagePoint2[0], imagePoint2[1]);
		} else {
			String msg = InternalResource.loadString("getImagePoint2()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取平面残差。
	 * 
	 * @return    平面残差。
	 */
	public com.torrerio.data.Point2D getPlaneResidual() {

		if (getHandle() != 0) {
			// The residual is read as two components at indexes 0 and 1.
			double[] res = PairModelPointDataNative.jni_GetPlaneResidual(this.getHandle());
			return new com.torrerio.data.Point2D(res[0], res[1]);
		} else {
			String msg = InternalResource.loadString("getPlaneResidual()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * @brief    获取偏离绝对视差平均值
	 * 
	 * @return    返回偏离绝对视差平均值。
	 */
	public double getOffsetEpipolarDisparity() {

		if (getHandle() != 0) {
			// The value is returned straight from native code without conversion.
			return PairModelPointDataNative.jni_GetOffEpipolarDisparaty(this.getHandle());
		} else {
			String msg = InternalResource.loadString("getOffsetEpipolarDisparity()", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(msg);
		}
	}
}
