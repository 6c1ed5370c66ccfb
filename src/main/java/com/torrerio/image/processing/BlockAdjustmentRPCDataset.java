/*
 * Plain Java holder for one image's RFM model, pixel height, pixel width and name, with validating
 * setters and no native handle of its own.
 */
package com.torrerio.image.processing;

public class BlockAdjustmentRPCDataset {
	private RFM rfm;
	private int imageHeight;//影像高
	private int imageWidth;//影像宽
	private String imageName;//影像名

	/**
	 * Until set, height and width are -1 and the model and name are null. The setters never accept
	 * these values, so they mark fields not yet supplied.
	 */
	public BlockAdjustmentRPCDataset() {
		this.rfm = null;
		this.imageHeight = -1;
		this.imageWidth = -1;
		this.imageName = null;
	}
	
	/**
	 * Package-private shallow copy: the RFM reference is shared, so both objects point at the same
	 * RFM.
	 */
	BlockAdjustmentRPCDataset(BlockAdjustmentRPCDataset blockAdjustmentRPCDataset) {
		this.rfm = blockAdjustmentRPCDataset.rfm;
		this.imageHeight = blockAdjustmentRPCDataset.imageHeight;
		this.imageWidth = blockAdjustmentRPCDataset.imageWidth;
		this.imageName = blockAdjustmentRPCDataset.imageName;
	}
	
	
	/**
	 * <p>Description: 获取RFM</p>
	 * <p>RFM：RFM为遥感影像的通用传感器模型的简称，用有理多项式函数来拟合近似处理严格物理成像模型，用户不需要 要得到卫星的轨道参数，而直接利用所提供的参数进行处理。 RFM可以是任何严格的传感器模型，它不依赖于卫星的类型和所使用的定位系统。它利用通过严格物理成像模型构造的虚拟控制格网，使用最小二乘法拟合计算出有理函数模型的各种系数，从而用RFM来代替严格传感器模型。
	 * </p>
	 */
	public RFM getRFM() {
		return rfm;
	}
	
	public void setRFM(RFM value) {
		// Both a null model and one whose handle reads 0 are rejected with IllegalStateException,
		// leaving the old model in place.
		if(value == null || InternalHandle.getHandle(value) == 0){
			String message = InternalResource.loadString("RFM", "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.rfm = value;
	}

	/**
	 * <p>Description: 获取/设置影像高</p>
	 * <p>影像高</p>
	 */
	public int getImageHeight() {
		return imageHeight;
	}
	
	public void setImageHeight(int value) {
		// Any value below 1, such as 0 or -1, throws. setImageWidth below follows the same rule.
		if(value < 1){
			String message = InternalResource.loadString("ImageHeight", "Global_ShouldGreaterThanZero", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.imageHeight = value;
	}

	/**
	 * <p>Description: 获取/设置影像宽</p>
	 * <p>影像宽</p>
	 */
	public int getImageWidth() {
		return imageWidth;
	}
	
	public void setImageWidth(int value) {
		if(value < 1){
			String message = InternalResource.loadString("ImageWidth", "Global_ShouldGreaterThanZero", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.imageWidth = value;
	}

	/**
	 * <p>Description: 获取/设置影像名</p>
	 * <p>影像名</p>
	 */
	public String getImageName() {
		return imageName;
	}
	
	public void setImageName(String value) {
		// An empty name is refused the same way as null, and both throw IllegalStateException.
		if(value == null || value.isEmpty()){
			String message = InternalResource.loadString("ImageName", "Global_ArgumentNull", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.imageName = value;
	}

}
