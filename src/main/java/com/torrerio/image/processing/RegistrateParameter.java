/*
 * Holds the settings for image orthorectification and registration: elevation source, output kind,
 * correction model, accuracy, masks and block partitioning. The no-argument constructor sets
 * defaults, and the copy constructor copies every field by reference. Setters for the elevation
 * data, the cloud mask and the block and point counts validate their input and throw on bad
 * values; the others accept any value, including null.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.ElevationData;
import com.torrerio.data.SRTMV4;

///<summary>
/// 影像正射校正的所需的参数
///</summary>
public class RegistrateParameter {
	// 高程数据源
	private ElevationData elevationData;
	// 校正结果类型
	private RegistrateOutputType outputType;
	// 是否检测建筑物遮罩
	private boolean detectBuildingMask;
	// 云污染区域数据集
	private DatasetVector cloudMaskDataset;
	// 校正模型类型
	private CorrectedModelType correctedModelType;
	/**
	 * Defaults to ImageAccuracy.HIGH.
	 */
	private ImageAccuracy imageAccuracy;

	/**
	 * A value of -1 is the constructor default. The setters reject any value that is 0 or less, so
	 * -1 can only come from the default or from a copy.
	 */
	private int blockCountX;
	private int blockCountY;

	/**
	 * Backs both the current max-points accessors and the deprecated min-points accessors, so the
	 * two pairs always read and write the same number.
	 */
	private int maxPointsInEachBlock;

	/**
	 * SRTMV4 is the default elevation source, and no cloud mask is set, so cloudMaskDataset stays
	 * null.
	 */
	public RegistrateParameter() {
		elevationData = new SRTMV4();
		outputType = RegistrateOutputType.INPUT;
		correctedModelType = CorrectedModelType.LINEARMODEL;
		detectBuildingMask = false;
		imageAccuracy = ImageAccuracy.HIGH;
		blockCountX = -1;
		blockCountY = -1;
		maxPointsInEachBlock = 1000;
	}

	/**
	 * The copy shares its ElevationData, DatasetVector and enum references with the source instead
	 * of duplicating them. Passing a null argument throws NullPointerException on the first field
	 * read.
	 */
	public RegistrateParameter(RegistrateParameter parameter) {
		elevationData = parameter.elevationData;
		outputType = parameter.outputType;
		detectBuildingMask = parameter.detectBuildingMask;
		cloudMaskDataset = parameter.cloudMaskDataset;
		correctedModelType = parameter.correctedModelType;
		imageAccuracy = parameter.imageAccuracy;
		blockCountX = parameter.blockCountX;
		blockCountY = parameter.blockCountY;
		maxPointsInEachBlock = parameter.maxPointsInEachBlock;
	}

	///<summary>
	/// 使用的高程文件，支持DEM数据及其他高程数据源
	///</summary>
	public void setElevationData(ElevationData elevationData) {
		// Rejects null and datasets whose handle is 0, so the elevation source cannot be cleared
		// through this setter.
		if (elevationData == null || InternalHandle.getHandle(elevationData) == 0) {
			String message = InternalResource.loadString("elevationData", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		this.elevationData = elevationData;
	}

	///<summary>
	/// 使用的高程文件，支持DEM数据及其他高程数据源
	///</summary>
	public ElevationData getElevationData() {
		return elevationData;
	}

	///<summary>
	/// 校正结果的输出类型
	///</summary>
	public void setRegistrateOutputType(RegistrateOutputType type) {
		// No check is made here, so null is stored as given.
		outputType = type;
	}

	///<summary>
	/// 校正结果的输出类型
	///</summary>
	public RegistrateOutputType getRegistrateOutputType() {
		return outputType;
	}

	///<summary>
	/// 校正模型，默认为线性模型
	///</summary>
	public void setCorrectedModelType(CorrectedModelType type) {
		correctedModelType = type;
	}

	///<summary>
	/// 校正模型，默认为线性模型
	///</summary>
	public CorrectedModelType getCorrectedModelType() {
		return correctedModelType;
	}

	///<summary>
	/// 影像精度，默认为HIGH
	///</summary>
	public void setImageAccuracy(ImageAccuracy type) {
		imageAccuracy = type;
	}

	///<summary>
	/// 影像精度，默认为HIGH
	///</summary>
	public ImageAccuracy getImageAccuracy() {
		return imageAccuracy;
	}

	///<summary>
	/// 是否检测建筑物遮罩
	///</summary>
	public void setDetectBuildingMask(boolean detectBuildingMask) {
		this.detectBuildingMask = detectBuildingMask;
	}

	///<summary>
	/// 是否检测建筑物遮罩
	///</summary>
	public boolean isDetectBuildingMask() {
		return detectBuildingMask;
	}

	///<summary>
	/// 云污染区域，必须为面数据集
	///</summary>
	public void setCloudMaskDataset(DatasetVector datasetCloudMask) {
		// Only a non-null region dataset with a nonzero handle is accepted, so once set the mask
		// cannot be reset to null through this setter.
		if (datasetCloudMask == null || InternalHandle.getHandle(datasetCloudMask) == 0) {
			String message = InternalResource.loadString("datasetCloudMask", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		if (datasetCloudMask.getType() != DatasetType.REGION) {
			String message = InternalResource.loadString("datasetCloudMask", "GlobalDatasetUnsportedType",
					"image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		cloudMaskDataset = datasetCloudMask;
	}

	///<summary>
	/// 云污染区域，必须为面数据集
	///</summary>
	public DatasetVector getCloudMaskDataset() {
		return cloudMaskDataset;
	}

	///<summary>
	/// 获得在X上均匀分块的数目
	///</summary>
	public int getBlockCountX() {
		return blockCountX;
	}

	///<summary>
	/// 设置在X上均匀分块的数目
	///</summary>
	public void setBlockCountX(int blocksX) {
		// Any value of 0 or less is rejected, and it is reported as a NullPointerException, not an
		// IllegalArgumentException.
		if (blocksX <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		blockCountX = blocksX;
	}

	///<summary>
	/// 获得在Y上均匀分块的数目
	///</summary>
	public int getBlockCountY() {
		return blockCountY;
	}

	///<summary>
	/// 设置在Y上均匀分块的数目
	///</summary>
	public void setBlockCountY(int blocksY) {
		if (blocksY <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		blockCountY = blocksY;
	}

	/**
	 * Despite its name, this returns the max-points field.
	 */
	@Deprecated
	public int getMinPointsInEachBlock() {
		return maxPointsInEachBlock;
	}

	/**
	 * Writes the same field as setMaxPointsInEachBlock, with the same rule that values of 0 or
	 * less are rejected.
	 */
	@Deprecated
	public void setMinPointsInEachBlock(int minPoints) {
		if (minPoints <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		maxPointsInEachBlock = minPoints;
	}

	public int getMaxPointsInEachBlock() {
		return maxPointsInEachBlock;
	}

	/**
	 * Rejects values of 0 or less; the constructor default is 1000.
	 */
	public void setMaxPointsInEachBlock(int maxPoints) {
		if (maxPoints <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new NullPointerException(message);
		}
		maxPointsInEachBlock = maxPoints;
	}
}
