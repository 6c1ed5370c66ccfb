/*
 * Keeps a native parameter object for the absolute-accuracy check and a Java copy of each setting
 * beside it. Each setter checks the handle, validates its argument, stores the Java field and then
 * forwards the value to the native object through one matching native call. Getters only return
 * the Java field and never query native code. Every accessor, getter or setter, throws
 * IllegalStateException once dispose has zeroed the handle. The parameter is used by passing this
 * object to BlockAbsoluteAccuracyChecker.process, which reads its handle.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Environment;

/**
 * <p>
 * 地理数据绝对正射核查的参数设置类。
 * </p>
 */
public class BlockAbsoluteAccuracyCheckerParameter extends InternalHandleDisposable {

	static {
		// Runs once at class initialization, so Environment.LoadWrapJ() has been called before
		// jni_New or any other native method of this class runs.
		Environment.LoadWrapJ();
	}

	/**
	 * These fields are what the getters report. Each keeps the initial value shown here until its
	 * setter succeeds, because no getter reads the value back from the native object.
	 */
	private AccuraycCheckSourceOfImage checkImageSource = AccuraycCheckSourceOfImage.ORTHOPHOTO;
	private boolean checkPanchromaticImages = true;
	private boolean checkMultispectralImages = true;
	private boolean checkStereoImages = true;
	private boolean detectBuildingMask = false;
	/**
	 * Must stay above 0; setSearchRadius rejects 0 and negatives, so the only way to change this
	 * value keeps that range.
	 */
	private double searchRadius = 40.0;
	private double errorThreshold = 5.0;
	private ImageMatchMethod imageMatchMethod = ImageMatchMethod.MOTIF;
	/**
	 * Both block sizes start at 1024 by 1024 and, like maxPointsInEachBlock, are only ever
	 * replaced by values greater than 0.
	 */
	private int blockSizeX = 1024;
	private int blockSizeY = 1024;
	private DatasetVector checkRegionDataset = null;
	private int maxPointsInEachBlock = 400;

	/**
	 * 初始化BlockAbsoluteAccuracyCheckerParameter对象。
	 */
	public BlockAbsoluteAccuracyCheckerParameter() {
		// Creates the native parameter object and passes true with it; dispose deletes it only
		// when getIsDisposable() reports true.
		this.setHandle(BlockAbsoluteAccuracyCheckerParameterNative.jni_New(), true);
	}

	/**
	 * 释放资源
	 */
	@Override
	public void dispose() {
		// Frees the native object only when a handle exists and this wrapper may dispose it. It
		// zeroes the handle in every case, so a repeated dispose skips the delete and later
		// accessors throw.
		if (this.getHandle() != 0 && this.getIsDisposable()) {
			BlockAbsoluteAccuracyCheckerParameterNative.jni_Delete(this.getHandle());
		}
		this.setHandle(0);
	}

	/**
	 * 控制点质量核对所用的图像源
	 */
	public AccuraycCheckSourceOfImage getCheckImageSource() {
		// The handle check runs even though the value comes from a Java field, so a disposed
		// parameter cannot be read.
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}

		return this.checkImageSource;
	}

	/**
	 * 设置控制点质量核对所用的图像源
	 * 
	 * @param value
	 *            控制点质量核对所用的图像源
	 * @return 当前该对象
	 */
	public BlockAbsoluteAccuracyCheckerParameter setCheckImageSource(AccuraycCheckSourceOfImage value) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Null is refused before the assignment, so the field never becomes null and
		// value.getValue() below always has an object.
		if (value == null) {
			String desc = InternalResource.loadString("value", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(desc);
		}

		this.checkImageSource = value;
		// The native side receives the integer code from getValue(), not the enum.
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetCheckImageSource(this.getHandle(), value.getValue());

		return this;
	}

	/**
	 * 是否对全色影像进行检查
	 * 
	 * @return true表示进行检查
	 */
	public boolean isCheckPanchromaticImages() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.checkPanchromaticImages;
	}

	/**
	 * 设置是否对全色影像进行检查
	 * 
	 * @param value
	 *            true进行检查
	 * @return 当前参数对象
	 */
	public BlockAbsoluteAccuracyCheckerParameter setCheckPanchromaticImages(boolean value) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Boolean flags need no validation: either value is stored and forwarded as is.
		this.checkPanchromaticImages = value;
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetCheckPanchromaticImages(this.getHandle(), value);
		return this;
	}

	/**
	 * 是否对多光谱影像进行检查
	 * 
	 * @return true表示进行检查
	 */
	public boolean isCheckMultispectralImages() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.checkMultispectralImages;
	}

	/**
	 * 设置是否对多光谱影像进行检查
	 * 
	 * @param value
	 *            true进行检查
	 * @return 当前参数对象
	 */
	public BlockAbsoluteAccuracyCheckerParameter setCheckMultispectralImages(boolean value) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		this.checkMultispectralImages = value;
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetCheckMultispectralImages(this.getHandle(), value);
		return this;
	}

	/**
	 * 是否对立体影像进行检查
	 * 
	 * @return true表示进行检查
	 */
	public boolean isCheckStereoImages() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.checkStereoImages;
	}

	/**
	 * 设置是否对立体影像进行检查
	 * 
	 * @param value
	 *            true进行检查
	 * @return 当前参数对象
	 */
	public BlockAbsoluteAccuracyCheckerParameter setCheckStereoImages(boolean value) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		this.checkStereoImages = value;
		// Same pattern as the other flags: store first, then forward to the native object.
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetCheckStereoImages(this.getHandle(), value);
		return this;
	}

	/**
	 * 是否探测建筑物蒙版
	 * 
	 * @return true,探测
	 */
	public boolean isDetectBuildingMask() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.detectBuildingMask;
	}

	/**
	 * 设置是否探测建筑物蒙版
	 * 
	 * @param value
	 *            true探测
	 * @return 当前参数对象
	 */
	public BlockAbsoluteAccuracyCheckerParameter setDetectBuildingMask(boolean value) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		this.detectBuildingMask = value;
		// The Java field and the native object receive the same boolean.
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetDetectBuildingMask(this.getHandle(),value);
		return this;
	}

	/**
	 * 选择同名点时的搜索半径
	 */
	public double getSearchRadius() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.searchRadius;
	}

	public BlockAbsoluteAccuracyCheckerParameter setSearchRadius(double radius) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Zero and negatives are rejected before anything is stored, so both sides keep the
		// previous radius. For example, 0.0 or -40.0 throws and 0.5 is accepted.
		if (radius <= 0) {
			String desc = InternalResource.loadString("radius", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(desc);
		}

		this.searchRadius = radius;
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetSearchRadius(this.getHandle(), radius);
		return this;

	}

	/**
	 * 图像匹配时，判别为同名点的最小差异阈值
	 */
	public double getErrorThreshold() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.errorThreshold;
	}

	/**
	 * 设置图像匹配时，判别为同名点的最小差异阈值
	 * 
	 * @param errorThreshold
	 *            差异阈值，必须大于0
	 */
	public BlockAbsoluteAccuracyCheckerParameter setErrorThreshold(double errorThreshold) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Same rule as the search radius. With the default of 5.0 untouched, 5.0 is what
		// getErrorThreshold returns; 0 or -1.5 throws and leaves it unchanged.
		if (errorThreshold <= 0) {
			String desc = InternalResource.loadString("errorThreshold", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalArgumentException(desc);
		}

		this.errorThreshold = errorThreshold;
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetErrorThreshold(this.getHandle(), errorThreshold);
		return this;

	}

	/**
	 * 获取连接点匹配时所使用的图像匹配算法（详细信息请参考ImageMatchMethod类）。
	 */
	public ImageMatchMethod getImageMatchMethod() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.imageMatchMethod;
	}

	/**
	 * 图像匹配方法
	 * 
	 * @param imageMatchMethod
	 *            图像匹配方法
	 */
	public BlockAbsoluteAccuracyCheckerParameter setImageMatchMethod(ImageMatchMethod imageMatchMethod) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		if (imageMatchMethod == null) {
			String desc = InternalResource.loadString("imageMatchMethod", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(desc);
		}

		this.imageMatchMethod = imageMatchMethod;
		// Forwards getUgcValue(), which is the code the native setter expects, rather than the
		// enum itself.
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetImageMatchMethod(this.getHandle(), imageMatchMethod.getUgcValue());

		return this;

	}

	/**
	 * 分块平差单元包含影像的X方向分量
	 */
	public int getBlockSizeX() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.blockSizeX;
	}

	/**
	 * 设置分块平差单元包含影像的X方向分量
	 * 
	 * @param value
	 *            对blockSizeX的赋值
	 */
	public BlockAbsoluteAccuracyCheckerParameter setBlockSizeX(int value) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Values of 0 or less throw before the assignment, so blockSizeX and the native object
		// stay at the old size. For example, 2048 is accepted and -1 is rejected.
		if (value <= 0) {
			String desc = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalStateException(desc);
		}

		this.blockSizeX = value;
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetBlockSizeX(this.getHandle(), value);
		return this;
	}

	/**
	 * 分块平差单元包含影像的Y方向分量
	 */
	public int getBlockSizeY() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.blockSizeY;
	}

	/**
	 * 设置分块平差单元包含影像的Y方向分量
	 * 
	 * @param value
	 *            对blockSizeY的赋值
	 */
	public BlockAbsoluteAccuracyCheckerParameter setBlockSizeY(int value) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Mirrors setBlockSizeX: the Y size must also be greater than 0, and it is checked before
		// either side changes.
		if (value <= 0) {
			String desc = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new IllegalStateException(desc);
		}

		this.blockSizeY = value;
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetBlockSizeY(this.getHandle(), value);
		return this;
	}

	/**
	 * 控制点的覆盖区域
	 */
	public DatasetVector getCheckRegionDataset() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Null until setCheckRegionDataset succeeds. The setter refuses null, so once set the
		// dataset can be replaced but not cleared.
		return this.checkRegionDataset;
	}

	/**
	 * 设置控制点的覆盖区域
	 * 
	 * @param checkRegionDataset
	 *            控制点的覆盖区域，必须为面数据集
	 * @return 该对象
	 */
	public BlockAbsoluteAccuracyCheckerParameter setCheckRegionDataset(DatasetVector checkRegionDataset) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		if (checkRegionDataset == null) {
			String desc = InternalResource.loadString("checkRegionDataset", "Global_ArgumentNull",
					"image_processing_resources");
			throw new NullPointerException(desc);
		}
		// Checks run in order: disposed checker, null argument, disposed dataset, then dataset
		// type. The first failure throws and nothing is stored.
		if (InternalHandle.getHandle(checkRegionDataset) == 0) {
			String desc = InternalResource.loadString("checkRegionDataset", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Only a DatasetType.REGION dataset is accepted; a point or line dataset, for example, is
		// rejected here.
		if (checkRegionDataset.getType() != DatasetType.REGION) {
			String desc = InternalResource.loadString("checkRegionDataset", "GlobalDatasetUnsportedType", "image_processing_resources");
			throw new NullPointerException(desc);
		}

		this.checkRegionDataset = checkRegionDataset;
		// Java keeps the dataset object, while native code receives only its handle.
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetCheckRegionDatasetHandle(this.getHandle(), InternalHandle.getHandle(checkRegionDataset));
		return this;
	}

	/**
	 * 每个分块平差单元中最多包含的正射检查点数量
	 */
	public int getMaxPointsInEachBlock() {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		return this.maxPointsInEachBlock;
	}

	/**
	 * 设置每个分块平差单元中最多包含的正射检查点数量
	 * 
	 * @param value
	 *            对maxPointsInEachBlock的赋值
	 */
	public BlockAbsoluteAccuracyCheckerParameter setMaxPointsInEachBlock(int value) {
		if (this.getHandle() == 0) {
			String desc = InternalResource.loadString("BlockAbsoluteAccuracyCheckerParameter",
					"Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(desc);
		}
		// Values of 0 or less throw before storing, so the default of 400 or the last accepted
		// count remains in both places.
		if (value <= 0) {
			String desc = InternalResource.loadString("value", "MustLargerThan0",
					"image_processing_resources");
			throw new NullPointerException(desc);
		}

		this.maxPointsInEachBlock = value;
		BlockAbsoluteAccuracyCheckerParameterNative.jni_SetMaxPointsInEachBlock(this.getHandle(), value);
		return this;
	}

}
