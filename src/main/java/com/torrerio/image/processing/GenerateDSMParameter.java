/*
 * Plain Java settings for DSM generation, with no native handle of its own. createNativeHandle
 * builds a new native parameter object from the current fields each time it is called and does not
 * keep the handle, so releasing it is left to the caller. The defaults are SGM_CPU matching,
 * resolution 10.0, a projection from EPSG code 4326, and no bounds or river mask.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;

/**
 * <p>
 * 生成DSM参数类
 * 
 * 
 */
public class GenerateDSMParameter {
	private DenseMatchingMethod denseMatchingMethod;
	/**
	 * Built when the field is initialized; setPrjCoordSys stores the given object itself, not a
	 * copy.
	 */
	private PrjCoordSys targetPrjCoordSys = PrjCoordSys.fromEPSG(4326);
	private double resolution = 10.0;
	private Rectangle2D targetBounds;
	private DatasetVector riverMask;

	/**
	 * 默认构造函数
	 */
	public GenerateDSMParameter() {
		// Set here, and the setter rejects null, so createNativeHandle can call getUgcValue on it
		// without a check.
		this.denseMatchingMethod = DenseMatchingMethod.SGM_CPU;
		this.riverMask = null;
	}

	/**
	 * 密集匹配方法
	 * 
	 * @return DenseMatchingMethod
	 */
	public DenseMatchingMethod getDenseMatchingMethod() {
		return this.denseMatchingMethod;
	}

	/**
	 * 设置密集匹配方法
	 * 
	 * @param denseMatchingMethod 密集匹配方法
	 * 
	 * @return GenerateDSMParameter
	 */
	public GenerateDSMParameter setDenseMatchingMethod(DenseMatchingMethod denseMatchingMethod) {
		if (denseMatchingMethod == null) {
			String msg = InternalResource.loadString("denseMatchingMethod", "Global_ArgumentNull",
					"image_processing_resources");
			throw new IllegalArgumentException(msg);
		}
		this.denseMatchingMethod = denseMatchingMethod;
		return this;
	}

	/**
	 * 设置目标bounds
	 * 
	 * @param targetBounds
	 *            目标bounds
	 * @return GenerateDSMParameter
	 */
	public GenerateDSMParameter setTargetBounds(Rectangle2D targetBounds) {
		// Null is accepted and clears the bounds, in which case createNativeHandle sends no
		// bounds.
		this.targetBounds = targetBounds;
		return this;
	}

	/**
	 * 获取目标bounds
	 * 
	 * @return Rectangle2D
	 */
	public Rectangle2D getTargetBounds() {
		return this.targetBounds;
	}

	/**
	 * 设置水系掩膜矢量面
	 * 
	 * @param riverMask
	 *            水系掩膜矢量面
	 * @return GenerateDSMParameter
	 */
	public GenerateDSMParameter setRiverMask(DatasetVector riverMask) {
		// Null is accepted, in which case createNativeHandle sends no river mask.
		this.riverMask = riverMask;
		return this;
	}

	/**
	 * 获取水系掩膜矢量面
	 * 
	 * @return DatasetVector
	 */
	public DatasetVector getRiverMask() {
		return this.riverMask;
	}

	/**
	 * 获取分辨率
	 * 
	 * @return double
	 */
	public double getResolution() {
		return this.resolution;
	}

	/**
	 * 设置分辨率，默认值为10，单位为米
	 * 
	 * @param resolution
	 *            分辨率，正数
	 * @return GenerateDSMParameter
	 */
	public GenerateDSMParameter setResolution(double resolution) {
		// Only negative values throw; 0.0 passes and is stored.
		if (resolution < 0.0) {
			String msg = InternalResource.loadString("resolution", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(msg);
		}
		this.resolution = resolution;
		return this;
	}

	/**
	 * 获取生成DSM的投影
	 * 
	 * @return PrjCoordSys
	 */
	public PrjCoordSys getTargetPrjCoordSys() {
		return targetPrjCoordSys;
	}

	/**
	 * 设置生成DSM的投影
	 * 
	 * @param value
	 *            PrjCoordSys
	 * @return GenerateDSMParameter
	 */
	public GenerateDSMParameter setPrjCoordSys(PrjCoordSys value) {
		// Null and a disposed projection with a zero handle both throw the same message. Because
		// the reference is stored, disposing the projection later affects the handle that
		// createNativeHandle passes.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("PrjCoordSys", "Handle_ObjectHasBeenDisposed",
					"image_processing_resources");
			throw new NullPointerException(message);
		} else {
			targetPrjCoordSys = value;
			return this;
		}
	}

	/**
	 * The method code and resolution are always sent; projection, bounds and river mask are sent
	 * only when non-null.
	 */
	long createNativeHandle() {
		long handle = GenerateDSMParameterNative.jni_New();
		GenerateDSMParameterNative.jni_SetGenerateDSMMethod(handle, this.denseMatchingMethod.getUgcValue());
		GenerateDSMParameterNative.jni_SetResolution(handle, this.resolution);

		if (this.targetPrjCoordSys != null) {
			GenerateDSMParameterNative.jni_SetTargetPrjCoordSys(handle,
					InternalHandle.getHandle(this.targetPrjCoordSys));
		}

		if (this.targetBounds != null) {
			// Bounds are sent as a four-element array in left, top, right, bottom order; for
			// example, a rectangle with left 100, top 50, right 200 and bottom 10 becomes {100,
			// 50, 200, 10}.
			double[] bounds = new double[] { this.targetBounds.getLeft(), this.targetBounds.getTop(),
					this.targetBounds.getRight(), this.targetBounds.getBottom() };
			GenerateDSMParameterNative.jni_SetTargetBounds(handle, bounds);
		}

		if (this.riverMask != null) {
			GenerateDSMParameterNative.jni_SetRiverMask(handle, InternalHandle.getHandle(this.riverMask));
		}

		return handle;
	}
}
