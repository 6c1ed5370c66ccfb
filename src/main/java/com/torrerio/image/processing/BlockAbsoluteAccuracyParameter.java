/*
 * Holds the settings for a block absolute-accuracy check and copies them onto a native parameter
 * object. Callers configure an instance through chained setters, most of which reject out-of-range
 * or null arguments before storing them. Package code then calls createNativeHandle, which
 * allocates the native object and pushes the stored values through
 * BlockAbsoluteAccuracyParameterNative one by one. Values are read only at that moment, so setter
 * calls made afterwards do not reach a handle already created. imageMatchMethod is kept on the
 * Java side only and is not passed to the native object here.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.ElevationData;
import com.torrerio.data.Environment;

/**
 * 区域网绝对精度检查参数
 */

public class BlockAbsoluteAccuracyParameter {
	static {
		// Runs once when the class is initialized, so it comes before any construction and before
		// every native call made by createNativeHandle.
		Environment.LoadWrapJ();
	}
	
	
	 /**
	  * Stays null unless setElevationData is called; while it is null, createNativeHandle sends no
	  * elevation handle to the native object.
	  */
	 private ElevationData elevationData;
	 private boolean detectBuildingMask;
	 /**
	  * Set to false by the constructor and changed by no method in this class, but
	  * createNativeHandle still passes it to the native object.
	  */
	 private boolean vegetationMask;
	 private int parallelNumber;
	 /**
	  * The block sizes get their defaults here rather than in the constructor; setBlockSizeX and
	  * setBlockSizeY keep them above zero.
	  */
	 private int blockSizeX = 1024;
	 private int blockSizeY = 1024;
	 private double searchRadius;
	 private double errorThreshold;
	 private ImageMatchMethod imageMatchMethod;
	 /**
	  * Null until setCheckRegionDataset succeeds; that setter accepts only region datasets, so a
	  * non-null value here is always of type REGION.
	  */
	 private DatasetVector checkRegionDataset;
	 private int maxPointsInEachBlock;
	 


	
	 /**
	  * Defaults are one thread, a 40 search radius, an error threshold of 5, MOTIF matching, no
	  * check region and at most 400 points per block; elevationData stays null and both masks are
	  * off.
	  */
	 public BlockAbsoluteAccuracyParameter()
     {
            parallelNumber = 1;
            searchRadius = 40;
            detectBuildingMask = false;
            vegetationMask = false;
            errorThreshold = 5;
            imageMatchMethod = ImageMatchMethod.MOTIF;
            checkRegionDataset = null;
            maxPointsInEachBlock = 400;
     }
	 
	
	
	
	/**
	 * 获取计算分块精度检查时，是否进行建筑物检测。
	 * 
	 * @return true表示检测建筑物，否则，不检测建筑物
	 */
	public boolean isDetectBuildingMask(){
		return this.detectBuildingMask;
	}
	
	/**
	 * 设置计算分块精度检查时，是否进行建筑物检测
	 * @param value true表示检测建筑物，否则，不检测建筑物
	 * @return 当前区域网绝对检查参数对象
	 */
	public BlockAbsoluteAccuracyParameter setDetectBuildingMask(boolean value){
		this.detectBuildingMask = value;
		return this;
	}
	
	
	/**
	 * 获取计算分块精度检查时，分块的X大小，默认值为1024。
	 * @return 计算分块精度检查时，分块的X大小
	 */
	public int getBlockSizeX() {
		return this.blockSizeX;
	}
	
	/**
	 * 设置计算分块精度检查时，分块的X大小，默认值为1024。
	 * 
	 * @param value 计算分块精度检查时，分块的X大小，必须大于0
	 * 
	 * @return 当前区域网绝对检查参数对象
	 */
	public BlockAbsoluteAccuracyParameter setBlockSizeX(int value) {
		// Zero and negative sizes are rejected with a NullPointerException carrying the loaded
		// message, and the stored size is left unchanged; 1 is the smallest accepted value.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources");
			throw new NullPointerException(message);
		}
		this.blockSizeX = value;
		return this;
	}
	
	/**
	 * 获取计算分块精度检查时，分块的Y大小，默认值为1024。
	 * @return 计算分块精度检查时，分块的Y大小
	 */
	public int getBlockSizeY() {
		return this.blockSizeY;
	}
	
	/**
	 * 设置计算分块精度检查时，分块的Y大小，默认值为1024。
	 * 
	 * @param value 计算分块精度检查时，分块的Y大小，必须大于0
	 * 
	 * @return 当前区域网绝对检查参数对象
	 */
	public BlockAbsoluteAccuracyParameter setBlockSizeY(int value) {
		if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources");
			throw new NullPointerException(message);
		}
		this.blockSizeY = value;
		return this;
	}
	
	/**
	 * 获取区域网绝对精度计算时的并行线程数目
	 * 
	 * @return 线程数目
	 */
	public int getParallelNumber(){
		return this.parallelNumber;
	}
	
	/**
	 * 设置区域网绝对精度计算时的并行线程数目
	 * 
	 * @param parallelNumber 区域网绝对精度计算时的并行线程数目，必须大于0
	 * 
	 * @return 当前区域网绝对检查参数对象
	 */
	public BlockAbsoluteAccuracyParameter setParallelNumber(int parallelNumber){
		// The thread count follows the same rule as the block sizes: 0 or less throws and keeps
		// the previous count.
		if (parallelNumber <= 0) {
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
			throw new NullPointerException(message);
		}
		this.parallelNumber = parallelNumber;
		return this;
	}
	
	/**
	 * 获取进行精度检测时匹配半径。即以采样点为中心，该半径的圆内进行匹配操作，默认值是40米。
	 * 
	 * @return 匹配半径
	 */
	public double getSearchRadius(){
		return this.searchRadius;
	}
	
	/**
	 * 设置进行精度检测时匹配半径。即以采样点为中心，该半径的圆内进行匹配操作，默认值是40米。
	 * 
	 * @param radius 匹配半径，必须大于0
	 * 
	 * @return 当前区域网绝对检查参数对象
	 */
	public BlockAbsoluteAccuracyParameter setSearchRadius(double radius){
		// The check is on the double value itself, so 0.0 is rejected while a small positive
		// radius such as 0.5 is accepted.
		if (radius <= 0) {
			String message = InternalResource.loadString("radius", "MustLargerThan0", "image_processing_resources");
			throw new NullPointerException(message);
		}
		this.searchRadius = radius;
		return this;
	}
	
	/**
	 * 获取控制点对应的错误阈值，默认值为5米。
	 * 
	 * @return  控制点对应的容错范围
	 */
	public double getErrorThreshold(){
		return this.errorThreshold;
	}
	
	/**
	 * 设置控制点对应的错误阈值，默认值为5米，需要根据具体控制点精度设置。
	 * 
	 * @param errorThreshold 控制点对应的容错范围，必须大于0
	 * 
	 * @return 当前区域网绝对检查参数对象
	 */
	public BlockAbsoluteAccuracyParameter setErrorThreshold(double errorThreshold){
		  // An error threshold of 0 or less throws before any assignment, so the previous
		  // threshold survives a rejected call.
		  if (errorThreshold <= 0) {
				String message = InternalResource.loadString("errorThreshold", "MustLargerThan0", "image_processing_resources");
				throw new NullPointerException(message);
			}
			this.errorThreshold = errorThreshold;
			return this;
	}
	
	/**
	 * 作为检查区域网精度的高程数据，可以为空（NULL）
	 * 
	 * @param elevationData 高程数据，类型为 {@link com.torrerio.data.DatasetGrid}或{@link com.torrerio.data.DatasetImage}
	 * 
	 * @return 当前区域网绝对检查参数对象
	 */
	public BlockAbsoluteAccuracyParameter setElevationData(ElevationData elevationData){
		 this.elevationData = elevationData;
		 return this;
	}
	
	
	/**
	 * @see #setElevationData(ElevationData)
	 */
	public ElevationData getElevationData(){
		return this.elevationData;
	}
	
	/***
	 * 设置控制点获取方式。
	 * 
	 * @param imageMatchMethod 控制点获取方式
	 * 
	 * @return 当前区域网绝对检查参数对象
	 */
	BlockAbsoluteAccuracyParameter setImageMatchMethod(ImageMatchMethod imageMatchMethod){
		// Null is refused, so imageMatchMethod can never become null after construction.
		if (imageMatchMethod == null) {
			String message = InternalResource.loadString("imageMatchMethod", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		this.imageMatchMethod = imageMatchMethod;
		return this;
	}
	
	/**
	 * @see #setImageMatchMethod(ImageMatchMethod)
	 */
	ImageMatchMethod getImageMatchMethod(){
		return this.imageMatchMethod;
	}
	
	/**
	 * 设置区域网绝对精度计算时的有效计算区域。
	 * 
	 * @param checkRegionDataset 区域网绝对精度计算时的有效计算区域
	 * 
	 * @return 当前区域网绝对检查参数对象
	 */
	public BlockAbsoluteAccuracyParameter setCheckRegionDataset(DatasetVector checkRegionDataset){
		if (checkRegionDataset == null) {
			String message = InternalResource.loadString("checkRegionDataset", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}
		// A non-null dataset of any type other than REGION is rejected the same way, and the
		// previously set region stays in place.
		if (checkRegionDataset.getType() != DatasetType.REGION) {
			String message = InternalResource.loadString("checkRegionDataset", "GlobalDatasetUnsportedType", "image_processing_resources");
			throw new NullPointerException(message);
		}
		this.checkRegionDataset = checkRegionDataset;
		return this;
	}
	
	/**
	 * @see #setCheckRegionDataset(DatasetVector)
	 */
	public DatasetVector getCheckRegionDataset(){
		return this.checkRegionDataset;
	}
	
	/**
	 * 区域网绝对精度计算时，单个计算块最多能容纳的采样点数量。
	 * @return 单个计算块最多能容纳的采样点数量
	 */
	public int getMaxPointsInEachBlock(){
		return this.maxPointsInEachBlock;
	}
	
	/**
	 * 设置区域网绝对精度计算时，单个计算块最多能容纳的采样点数量。
	 * @param value 单个计算块最多能容纳的采样点数量，必须大于0
	 */
	public void setMaxPointsInEachBlock(int value){
		if (value <= 0) {
			String message = InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources");
			throw new NullPointerException(message);
		}
	   // Unlike the other setters, this one returns nothing, so it cannot end a chain of setter
	   // calls.
	   this.maxPointsInEachBlock = value;
	}

	/**
	 * 创建本地参数对象并写入当前设置，失败时返回0
	 */
	long createNativeHandle() {
		// The native object is allocated first. A zero handle means allocation failed, and the
		// method then returns 0 before calling any native setter, so callers must test the result
		// for zero.
		long handle = BlockAbsoluteAccuracyParameterNative.jni_New();
		if (handle == 0) {
			return 0;
		}
		{
			// Optional inputs are sent only when set; if elevation data or the check region is
			// null, the native object gets no call for it.
			ElevationData value = getElevationData();
			if (value != null) {
				BlockAbsoluteAccuracyParameterNative.jni_SetElevationData(handle, InternalHandle.getHandle(value));
			}
		}
		{
			boolean value = this.detectBuildingMask;
			BlockAbsoluteAccuracyParameterNative.jni_SetDetectBuildingMask(handle, value);
		}
		{
			boolean value = this.vegetationMask;
			BlockAbsoluteAccuracyParameterNative.jni_SetVegetationMask(handle, value);
		}
		
		{
			// The numeric values always hold either a default or a value accepted by a checked
			// setter, so they are copied without further tests.
			int value = getParallelNumber();
			BlockAbsoluteAccuracyParameterNative.jni_SetParallelNumber(handle, value);
		}
		{
			int value = getBlockSizeX();
			BlockAbsoluteAccuracyParameterNative.jni_SetBlockSizeX(handle, value);
		}
		{
			int value = getBlockSizeY();
			BlockAbsoluteAccuracyParameterNative.jni_SetBlockSizeY(handle, value);
		}
		{
			double value = getSearchRadius();
			BlockAbsoluteAccuracyParameterNative.jni_SetSearchRadius(handle, value);
		}
		{
			double value = getErrorThreshold();
			BlockAbsoluteAccuracyParameterNative.jni_SetErrorThreshold(handle, value);
		}	
		{
			if (this.checkRegionDataset != null) {
				BlockAbsoluteAccuracyParameterNative.jni_CheckRegionDataset(handle, InternalHandle.getHandle(this.checkRegionDataset));
			}	
		}
		{
			int value = getMaxPointsInEachBlock();
			BlockAbsoluteAccuracyParameterNative.jni_MaxPointCountEachBlock(handle, value);
		}
		// The handle goes to the caller; this method keeps no reference to it and does not release
		// it.
		return handle;
	}
	
	
}
