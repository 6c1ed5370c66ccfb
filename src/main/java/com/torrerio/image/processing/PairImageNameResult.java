/*
 * Immutable value pairing an image name index with a sensor category and camera type; only package
 * code can build one, since the full constructor is package-private.
 */
package com.torrerio.image.processing;

/**
 * 同名点影像命名结果
 */
public class PairImageNameResult {
	private int imageNameIndex;
	private SensorCategory sensorCategory;
	private CameraType cameraType;
	
	private PairImageNameResult() {}
	PairImageNameResult(int imageNameIndex,SensorCategory sensorCategory,CameraType cameraType) {
		this.imageNameIndex = imageNameIndex;
		this.sensorCategory = sensorCategory;
		this.cameraType = cameraType;
	}
	
	/**
	 * 影像名称的索引
	 * @return
	 */
	public int getImageNameIndex() {
		return imageNameIndex;
	}
	
	/**
	 * 平台（或传感器）类型
	 * @return
	 */
	public SensorCategory getSensorCategory() {
		return sensorCategory;
	}
	
	/**
	 * 相片拍摄的镜头（相机）类别
	 * @return
	 */
	public CameraType getCameraType() {
		return cameraType;
	}
}
