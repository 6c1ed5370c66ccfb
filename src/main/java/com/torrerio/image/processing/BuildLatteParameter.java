/*
 * Holds the settings for build-latte detection, checks ranges as they are set, and copies them
 * into a fresh native parameter object on demand. Setters return this so calls can be chained.
 * createNativeHandle is package-private and returns a handle the caller owns;
 * BuildLatte.detectBuildLatte deletes it after use.
 */
package com.torrerio.image.processing;

import com.torrerio.data.ElevationData;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SRTMV4;

/**
 * 拉网处理参数类。
 */

public class BuildLatteParameter {

	private Rectangle2D targetBounds;
	private double threshold;
	private int parallelNumber;
	private ElevationData elevationData;
	private int abnormalPixelNumber;
	
	/** 
	 * 构建拉网处理参数对象。 
	 * <p>
	 */
	public BuildLatteParameter() {
		
		// Defaults: SRTMV4 elevation data, one parallel task, threshold 0.8, bounds -180, -90,
		// 180, 90 and abnormal pixel number 1.
		this.elevationData = new SRTMV4();
		this.parallelNumber=1;
		this.threshold=0.8;
		this.targetBounds=new Rectangle2D(-180, -90, 180, 90);
		this.abnormalPixelNumber=1;
	}
	
	/**
	 * 构造拉网处理参数对象。
	 * <p>
	 * 根据指定的拉网处理参数拷贝得到新的拉网处理参数对象。
	 * <p>
	 * @param parameter 待拷贝的拉网处理参数对象。
	 */
	public BuildLatteParameter(BuildLatteParameter parameter) {
		// Fields are assigned directly, so the copy shares the same ElevationData and Rectangle2D
		// objects with the source; a null argument throws NullPointerException at the first field
		// read.
		this.elevationData = parameter.elevationData;
		this.parallelNumber = parameter.parallelNumber;
		this.threshold=parameter.threshold;
		this.targetBounds=parameter.targetBounds;
		this.abnormalPixelNumber=parameter.abnormalPixelNumber;
	}
	
	/**
	 *获取孤立点序号 
	 * <p>
	 * @return 返回孤立点序号。
	 */
	public int getAbnormalPixelNumber() {
		return abnormalPixelNumber;
	}
	
	/**
	 * 设置孤立点序号。
	 * 默认值为1，不能小于0。
	 * @param abnormalPixelNumber
	 *            设置孤立区域的识别值。 
	 * @return 返回 BuildLatteParameter 本身。
	 */
	public BuildLatteParameter setAbnormalPixelNumber(int abnormalPixelNumber) {		
		// 0 is allowed; the limit 0 is appended to the loaded message text.
		if (abnormalPixelNumber < 0) {
            String error = InternalResource.loadString("abnormalPixelNumber", "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(error + 0);
        }
		this.abnormalPixelNumber = abnormalPixelNumber;
		return this;
	}
	
	/**
	  * 设置高程模型 
	  * <p>
	  * @param elevationData
	  *            设置待校正影像的高程模型对象。
	  * @return 返回 BuildLatteParameter 对象本身。
	  */
	public BuildLatteParameter setElevationData(ElevationData elevationData) {
		this.elevationData=elevationData;
		return this;
	}
	
	/** 
	* 获取高程模型 
	* <p>
	* @return 返回高程模型对象。
	*/
	public ElevationData getElevationData() {
		return elevationData;
	}
	
	/** 
	 * 返回并行数量 
	 * <p>
	 * @return 返回当前的并行数量。
	 */
	public int getParallelNumber() {
		return parallelNumber;
	}
	
	/** 
	 * 设置并行数量 
	 * <p>
	 * @param parallelNumber 设置并行数量，必须大于0。当前默认的并行数量是1。
	 * @return 返回 BuildLatteParameter 本身对象。
	 */
	public BuildLatteParameter setParallelNumber(int parallelNumber) {
		// 0 and negative counts are rejected.
		if (parallelNumber <= 0) {
	        String error = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
	        throw new IllegalArgumentException(error);
	    }
		this.parallelNumber=parallelNumber;
		return this;
	}
	
	/**
	 * 获取分界阈值，范围在0--1
	 * @return 分界阈值
	 */
	public double getThreshold() {
		return threshold;
	}
	
	/**
	 * 设置分界阈值，范围[0,1]，默认为0.8。
	 * @param threshold 分界阈值
	 * @return 返回 BuildLatteParameter 本身对象。
	 */
	public BuildLatteParameter setThreshold(double threshold) {
		// Both ends are inclusive: 0 and 1 are accepted, while -0.1 or 1.2 throw with the crossed
		// limit appended to the message.
		if (threshold < 0) {
            String error = InternalResource.loadString("Threshold", "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(error + 0);
        }
		if (threshold > 1) {
            String error = InternalResource.loadString("Threshold", "String_ValueCannotGreaterThan", "image_processing_resources");
            throw new IllegalArgumentException(error + 1);
        }
		this.threshold=threshold;
		return this;
	}

	/**
	 * 设置校正矩形范围
	 * @param targetBounds 校正的矩形范围
	 * @return 返回 BuildLatteParameter 本身对象。
	 */
	public BuildLatteParameter setTargetBounds(Rectangle2D targetBounds) {
		// null is accepted here; getTargetBounds then substitutes the default rectangle.
		this.targetBounds = targetBounds;
		return this;
	}
	
	/**
	  * 获取校正计算范围，未设置时返回(-180, -90, 180, 90)。
	  * <p>
	  */
	public Rectangle2D getTargetBounds() {
	    // Replaces a null field with the default rectangle, so after this call createNativeHandle
	    // sends bounds again.
	    if (targetBounds == null) {
	        targetBounds = new Rectangle2D(-180, -90, 180, 90);
	    }
        return targetBounds;
	}
	
	long createNativeHandle() {
		long nHandle = BuildLatteParameterNative.jni_New();
		// A 0 handle from jni_New is passed straight back, and the caller treats it as a failure.
		if (nHandle == 0) {
			return 0;
		}
		// Reads the field directly, so if bounds are null and getTargetBounds has not been called
		// since, no bounds are sent to the native object.
		if (targetBounds!=null) 
		{
			// Bounds go to native code in left, top, right, bottom order.
			double[] dbBounds = {targetBounds.getLeft(),targetBounds.getTop(), targetBounds.getRight(), targetBounds.getBottom()};
			BuildLatteParameterNative.jni_setTargetBounds(nHandle, dbBounds);
		}
		BuildLatteParameterNative.jni_setParallelNumber(nHandle, this.getParallelNumber());
		BuildLatteParameterNative.jni_setThreshold(nHandle, this.getThreshold());
		BuildLatteParameterNative.jni_setAbnormalPixelNumber(nHandle, this.getAbnormalPixelNumber());
		// Only the handle of the elevation object is passed, not the Java object.
		BuildLatteParameterNative.jni_SetElevationData(nHandle, InternalHandle.getHandle(this.getElevationData()));
		return nHandle;
	}
}
