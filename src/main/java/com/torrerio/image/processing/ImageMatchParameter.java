/*
 * Collects the settings for tie-point matching in plain Java fields and copies them into a new
 * native parameter object when createNativeHandle is called. Each setter checks its argument and
 * returns this, so calls can be chained. Null enum or data arguments raise NullPointerException,
 * and out-of-range numbers raise IllegalArgumentException whose message is a localized text
 * followed by the violated bound. Values are copied only at createNativeHandle time, so later
 * changes do not reach a handle that was already created, and each call yields a separate native
 * object.
 */
package com.torrerio.image.processing;

import com.torrerio.data.ElevationData;
import com.torrerio.data.SRTMV4;

/**
 * 影像连接点匹配参数类 ，是影像匹配处理器中的工作参数设置类。
 */

public class ImageMatchParameter {
	/**
	 * Starts as a new SRTMV4 object; setElevationData accepts only a non-null object whose native
	 * handle is nonzero.
	 */
	private ElevationData elevationData;
	/**
	 * MEDIUM unless changed; createNativeHandle sends its value() to native code.
	 */
	private ImageMatchPointDensityLevel pointDensityLevel = ImageMatchPointDensityLevel.MEDIUM;
	/**
	 * Defaults to 0; setMatchedBandIndex stores any int as given.
	 */
	private int matchedBandIndex = 0;
	/**
	 * Only settable inside the package; false unless changed, and it is still copied to the native
	 * object.
	 */
	private boolean forceBuildPyramid;
	/**
	 * Deprecated, but still copied by createNativeHandle; false unless changed.
	 */
	private boolean pointRandomlyDistributed;
	/**
	 * Non-null after construction, because the constructor sets MOTIF and the setter rejects null;
	 * createNativeHandle calls getUgcValue on it without a check.
	 */
	private ImageMatchMethod imageMatchMethod;
	private boolean detectBuildingMask;
	private boolean vegetationMask;
	/**
	 * Kept at 1 or more; the constructor sets 1.
	 */
	private int parallelNumber;
	/**
	 * Kept between 0 and 40 inclusive; the constructor sets 5.
	 */
	private double errorThreshold;
	private boolean detectCloudMask;
	/**
	 * Kept between 25 and 2048 inclusive; the constructor sets 256.
	 */
	private int maxPointsInEachGrid;
	/**
	 * Non-null after construction, because the constructor sets CORNERPOINT and the setter rejects
	 * null; createNativeHandle relies on this when it calls getUgcValue.
	 */
	private SearchSeedPointMethod searchSeedPointMethod;	
	/**
	 * Non-null after construction, because the constructor sets REGULAR and the setter rejects
	 * null; createNativeHandle relies on this when it calls getValue.
	 */
	private PointDistributionMethod pointDistributionMethod;

	/**
	 * Kept between 0 and 256 inclusive; the constructor sets 40.
	 */
	private double searchRadius;

	/**
	 * Kept between 1 and 256 inclusive; the constructor sets 40.
	 */
	private int templateSize;

	/**
	 * Kept between 64 and 6400 inclusive; the constructor sets 512.
	 */
	private int numberSeedPoints;	

	/**
	 * Sets the defaults that the field declarations do not give; detectBuildingMask and
	 * vegetationMask keep Java's default of false. Every object field ends up non-null, which
	 * createNativeHandle needs because it dereferences them without checks.
	 */
	public ImageMatchParameter() {
		elevationData = new SRTMV4();
		this.pointRandomlyDistributed = false;
		this.forceBuildPyramid = false;
		this.parallelNumber = 1;
		this.errorThreshold = 5;
		this.imageMatchMethod = ImageMatchMethod.MOTIF;
		this.detectCloudMask = false;		
		this.maxPointsInEachGrid = 256;
		this.searchRadius = 40;
		this.templateSize = 40;
		this.numberSeedPoints = 512;
		this.searchSeedPointMethod = SearchSeedPointMethod.CORNERPOINT;
		this.pointDistributionMethod = PointDistributionMethod.REGULAR;
	}

	/**
	 * 设置DEM数据源
	 * 
	 * @param elevationData
	 *            DEM数据源
	 * @return 当前对象
	 */
	public ImageMatchParameter setElevationData(ElevationData elevationData) {
		// Null is rejected before the handle is looked up.
		if (elevationData == null) {
			String str = InternalResource.loadString("elevationData", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(str);
		}

		// A zero handle means the elevation object has already been disposed. The check runs only
		// here; createNativeHandle reads the handle again later.
		if (InternalHandle.getHandle(elevationData) == 0) {
			String str = InternalResource.loadString("elevationData", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(str);
		}

		this.elevationData = elevationData;
		return this;
	}

	/**
	 * 获取DEM数据源
	 * 
	 * @return elevationData
	 */
	public ElevationData getElevationData() {
		return this.elevationData;
	}

	/**
	 * 设置匹配点密度等级，密度越高生成的匹配点越多
	 * 
	 * @param densityLevel
	 *            匹配点密度等级
	 * @return 当前对象
	 */
	public ImageMatchParameter setMatchPointDensityLevel(ImageMatchPointDensityLevel densityLevel) {
		// Rejecting null keeps createNativeHandle from failing on
		// getMatchPointDensityLevel().value().
		if (densityLevel == null) {
			String str = InternalResource.loadString("densityLevel", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(str);
		}

		this.pointDensityLevel = densityLevel;
		return this;
	}

	/**
	 * 获取匹配点密度等级，密度越高生成的匹配点越多
	 * 
	 * @return 匹配点密度等级
	 */
	public ImageMatchPointDensityLevel getMatchPointDensityLevel() {
		return this.pointDensityLevel;
	}

	/**
	 * 获取影像用来匹配的波段，默认是0
	 */
	public int getMatchedBandIndex() {
		return matchedBandIndex;
	}

	/**
	 * 设置影像用来匹配的波段
	 */
	public ImageMatchParameter setMatchedBandIndex(int matchedBandIndex) {
		this.matchedBandIndex = matchedBandIndex;
		return this;
	}

	boolean isForceBuildPyramid() {
		return forceBuildPyramid;
	}

	/**
	 * Package-private, like its getter, so callers outside the package cannot change this flag.
	 */
	ImageMatchParameter setForceBuildPyramid(boolean forceBuildPyramid) {
		this.forceBuildPyramid = forceBuildPyramid;
		return this;
	}

	/**
	 * 设置是否抽疏匹配点
	 * 
	 * @param randomly
	 *            抽疏匹配点：true,不抽疏：false
	 * @return 当前对象
	 */
	@Deprecated
	public ImageMatchParameter setPointRandomlyDistributed(boolean randomly) {
		this.pointRandomlyDistributed = randomly;
		return this;
	}

	/**
	 * 获取是否抽疏匹配点
	 * 
	 * @return 抽疏匹配点：true,不抽疏：false
	 */
	@Deprecated
	public boolean isPointRandomlyDistributed() {
		return pointRandomlyDistributed;
	}

	/**
	 * 设置匹配方法
	 * <p>
	 * 对影像进行匹配时提供了多种算法供用户选择。
	 * </p>
	 * 
	 * @see {@link ImageMatchMethod}
	 * @param imageMatchMethod
	 *            匹配方法
	 * @return 当前对象
	 */
	public ImageMatchParameter setImageMatchMethod(ImageMatchMethod imageMatchMethod) {
		if (imageMatchMethod == null) {
			String str = InternalResource.loadString("imageMatchMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(str);
		} else {
			this.imageMatchMethod = imageMatchMethod;
		}

		return this;
	}

	/**
	 * 获取匹配方法
	 * 
	 * @return 匹配方法
	 */
	public ImageMatchMethod getImageMatchMethod() {
		return this.imageMatchMethod;
	}

	/**
	 * 设置建筑物掩膜是否开启，开启后将保存至掩膜文件夹中
	 * 
	 * @param value
	 *            开启掩膜以后将生成对应的掩膜图片
	 * @return 当前对象
	 */
	public ImageMatchParameter setDetectBuildingMask(boolean value) {
		this.detectBuildingMask = value;
		return this;
	}

	/**
	 * 获取并发个数
	 */
	public int getParallelNumber() {
		return this.parallelNumber;
	}

	/**
	 * 设置并发个数
	 */
	public ImageMatchParameter setParallelNumber(int parallelNumber) {
		// Zero and negatives throw; for example, 0 is rejected and 1 is accepted.
		if (parallelNumber <= 0) {
			String str = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(str);
		}

		this.parallelNumber = parallelNumber;
		return this;
	}

	/**
	 * 获取是否开启建筑物掩膜
	 * 
	 * @return 开启掩膜以后将生成对应的掩膜图片
	 */
	public boolean isDetectBuildingMask() {
		return this.detectBuildingMask;
	}

	/**
	 * 设置植被掩膜是否开启
	 */
	ImageMatchParameter setVegetationMask(boolean value) {
		this.vegetationMask = value;
		return this;
	}

	/**
	 * 判断是否开启植被掩膜
	 */
	boolean isVegetationMask() {
		return this.vegetationMask;
	}

	/**
	 * 设置云掩膜是否开启，开启后将保存至掩膜文件夹中
	 * 
	 * @param value
	 *            开启掩膜以后将生成对应的掩膜图片
	 * @return 当前对象
	 */
	public ImageMatchParameter setDetectCloudMask(boolean value) {
		this.detectCloudMask = value;
		return this;
	}

	/**
	 * 获取是否开启云掩膜
	 * 
	 * @return 开启掩膜以后将生成对应的掩膜图片
	 */
	public boolean isDetectCloudMask() {
		return this.detectCloudMask;
	}

	/**
	 * 获取配准的误差阈值
	 */
	public double getErrorThreshold() {
		return this.errorThreshold;
	}

	/**
	 * 设置配准的误差阈值，默认值为5.0
	 */
	public ImageMatchParameter setErrorThreshold(double errorThreshold) {
		// Both bounds are inclusive: 0 and 40 are stored, while -0.1 throws with the localized
		// text plus "0" and 40.5 throws with it plus "40".
		if (errorThreshold < 0) {
			String str = InternalResource.loadString("ErrorThreshold", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "0"); // setErrorThreshold参数不能小于0
		} else if (errorThreshold > 40) {
			String str = InternalResource.loadString("ErrorThreshold", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "40"); // setErrorThreshold参数不能大于40
		} else {
			this.errorThreshold = errorThreshold;
		}

		return this;
	}

	/**
	 * 获取每个格网中同名点的上限个数
	 */
	public int getMaxPointsInEachGrid() {
		return this.maxPointsInEachGrid;
	}

	/**
	 * 设置每个格网中同名点的上限个数,默认值为256
	 */
	public ImageMatchParameter setMaxPointsInEachGrid(int maxPointsInEachGrid) {
		// For example, 25 and 2048 are stored, while 24 or 2049 throw.
		if (maxPointsInEachGrid < 25) {
			String str = InternalResource.loadString("MaxPointsInEachGrid", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "25"); // 单个格网中点的上限数不能小于25
		} else if (maxPointsInEachGrid > 2048) {
			String str = InternalResource.loadString("MaxPointsInEachGrid", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "2048"); // 单个格网中点的上限数不能大于2048
		} else {
			this.maxPointsInEachGrid = maxPointsInEachGrid;
		}

		return this;
	}
	
	/**
	 * 获取搜索种子点方法
	 */
	public SearchSeedPointMethod getSearchSeedPointMethod() {
		return this.searchSeedPointMethod;
	}

	/**
	 * 设置搜索种子点方法
	 */
	public ImageMatchParameter setSearchSeedPointMethod(SearchSeedPointMethod searchSeedPointMethod) {
		if (searchSeedPointMethod == null) {
			String str = InternalResource.loadString("SearchSeedPointMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(str);
		} else {
			this.searchSeedPointMethod = searchSeedPointMethod;
		}

		return this;
	}

	/**
	 * 获取点分布方法
	 */
	public PointDistributionMethod getPointDistributionMethod() {
		return this.pointDistributionMethod;
	}

	/**
	 * 设置点分布方法
	 */
	public ImageMatchParameter setPointDistributionMethod(PointDistributionMethod pointDistributionMethod) {
		if (pointDistributionMethod == null) {
			String str = InternalResource.loadString("PointDistributionMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(str);
		} else {
			this.pointDistributionMethod = pointDistributionMethod;
		}

		return this;
	}

	/**
	 * 获取局部最优搜索半径
	 */
	public double getSearchRadius() {
		return searchRadius;
	}

	/**
	 * 设置局部最优搜索半径,默认值为40
	 */
	public ImageMatchParameter setSearchRadius(double searchRadius) {
		// 0 and 256 are accepted; the radius is a double, so 256.5 throws.
		if (searchRadius < 0) {
			String str = InternalResource.loadString("SearchRadius", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "0"); // 局部最优搜索半径不能小于0
		} else if (searchRadius > 256) {
			String str = InternalResource.loadString("SearchRadius", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "256"); // 局部最优搜索半径不能大于256
		} else {
			this.searchRadius = searchRadius;
		}

		return this;
	}

	/**
	 * 获取影像模板大小
	 */
	public int getTemplateSize() {
		return templateSize;
	}

	/**
	 * 设置影像模板大小,默认值为40
	 */
	public ImageMatchParameter setTemplateSize(int templateSize) {
		// Accepts 1 through 256; 0 and 257 throw.
		if (templateSize < 1) {
			String str = InternalResource.loadString("TemplateSize", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "1"); // 影像模板大小不能小于1
		} else if (templateSize > 256) {
			String str = InternalResource.loadString("TemplateSize", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "256"); // 影像模板大小不能大于256
		} else {
			this.templateSize = templateSize;
		}

		return this;
	}

	/**
	 * 获取种子点数量
	 */
	public int getNumberSeedPoints() {
		return numberSeedPoints;
	}

	/**
	 * 设置种子点数量,默认值为8*64
	 */
	public ImageMatchParameter setNumberSeedPoints(int numberSeedPoints) {
		// Accepts 64 through 6400; the default 512 is the 8*64 named in the comment above.
		if (numberSeedPoints < 64) {
			String str = InternalResource.loadString("NumberSeedPoints", "String_ValueCannotLessThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "64"); // 种子点数量不能小于64
		} else if (numberSeedPoints > 6400) {
			String str = InternalResource.loadString("NumberSeedPoints", "String_ValueCannotGreaterThan", "image_processing_resources");
			throw new IllegalArgumentException(str + "6400"); // 种子点数量不能大于6400
		} else {
			this.numberSeedPoints = numberSeedPoints;
		}

		return this;
	}

	/**
	 * Creates a native parameter object, copies every field into it and returns its handle. The
	 * handle is not kept in this object, so releasing it falls to the caller, for example through
	 * ImageMatchParameterNative.jni_Delete.
	 */
	long createNativeHandle() {
		long handle = ImageMatchParameterNative.jni_New();

		// When native creation yields 0, no setter is called and 0 is returned, so callers must
		// test for it.
		if (handle == 0) {
			return 0;
		}

		ImageMatchParameterNative.jni_SetMatchedBandIndex(handle, getMatchedBandIndex());
		// Enumerations cross to native code as integers: value() here, getUgcValue() for the match
		// and seed-point methods, and getValue() for the distribution method.
		ImageMatchParameterNative.jni_SetPointDensityLevel(handle, getMatchPointDensityLevel().value());
		ImageMatchParameterNative.jni_SetImageMatchMethod(handle, getImageMatchMethod().getUgcValue());
		ImageMatchParameterNative.jni_SetForceBuildPyramid(handle, isForceBuildPyramid());
		ImageMatchParameterNative.jni_SetRandomlyDistributed(handle, isPointRandomlyDistributed());

		// The elevation handle is read at this moment, not when the setter ran; a null field would
		// skip the call, though neither the setter nor the constructor stores null.
		ElevationData eleData = this.getElevationData();
		long elevationDataHandle = 0;
		if (eleData != null) {
			elevationDataHandle = InternalHandle.getHandle(eleData);
			ImageMatchParameterNative.jni_SetElevationData(handle, elevationDataHandle);
		}

		// Both mask flags are sent even if no setter ran, in which case they are false.
		ImageMatchParameterNative.jni_SetDetectBuildingMask(handle, isDetectBuildingMask());
		ImageMatchParameterNative.jni_SetVegetationMask(handle, isVegetationMask());
		ImageMatchParameterNative.jni_SetParallelNumber(handle, getParallelNumber());
		ImageMatchParameterNative.jni_SetErrorThreshold(handle, getErrorThreshold());
		ImageMatchParameterNative.jni_SetDetectCloudMask(handle, isDetectCloudMask());
		ImageMatchParameterNative.jni_SetMaxNumberPointsGrid(handle, getMaxPointsInEachGrid());		

		ImageMatchParameterNative.jni_SetSearchRadius(handle, getSearchRadius());
		ImageMatchParameterNative.jni_SetTemplateSize(handle, getTemplateSize());
		ImageMatchParameterNative.jni_SetNumberSeedPoints(handle, getNumberSeedPoints());

		ImageMatchParameterNative.jni_SetPointDistributionMethod(handle, getPointDistributionMethod().getValue());
		ImageMatchParameterNative.jni_SetSearchSeedPointMethod(handle, getSearchSeedPointMethod().getUgcValue());
		return handle;
	}
	
}
