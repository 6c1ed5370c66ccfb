/*
 * Holds the block adjustment settings as plain Java fields with no native handle: iteration and
 * point limits, tie-point extraction switches, weights and thresholds, the adjustment and
 * correction model types, the elevation source and a thread count. The no-argument constructor
 * gives every field a default, and the copy constructor copies the fields one by one. Only
 * setElevationData and setParallelNumber validate their input; every other setter stores what it
 * receives. Most accessors are package-private, so the public surface is the two model types, the
 * elevation data and the thread count.
 */
package com.torrerio.image.processing;

import com.torrerio.data.ElevationData;
import com.torrerio.data.SRTMV4;

/**
 * <p>
 * 以下以"AP"代表针对{@link BlockAdjustmentProcessor BlockAdjustmentProcessor}自动解析前方交会时的相关参数
 * 以"A"代表针对自动快速空中三角测量时的相关参数 </p>
 */
public class BlockAdjustmentParameter
{	
    //A->最大迭代次数
	private int maxIterationCount;
	//A->绝对定向最少选择点数
	private int minPointCount;
	//自动提取同名点
    private boolean autoTiePoint;
    //自动获取同名点特征点个数阈值
    private double tiePointThreshold;	    
    //AP->RPC权重
	private double weight;	
	//AP->是否使用仿射变换
	private boolean useLinearCorrection;
	//A->测距权重
	private double residualThreshold;			
	//A->伪距权重
	private double ratio;		
	//A->容差
	private double tolerance;				
	//A->自由网平差粗差剔除阈值
	private double rejectThreshold;			
	//A->POS信息平滑因子
	private double smoothFactor;	
	//A->尺度因子
	private double scaleFactor;				
	//A->平差的收敛限差
	private double convergenceLimit;		
	//A->接边线搜索半径
	private double searchRadius;			
	//A->接边线搜索匹配可靠性
	private double confidence;				
	//A->偏移方格网最大残差
	private double maxResidual;				
	//A->平差类型
	private BlockAdjustmentType blockAdjustmentType;  
	//A->DEM数据类型
	private ElevationData elevationData;			
	//A->校正模型类型
	private CorrectedModelType correctedModelType;	
	//A->并行计算个数
	private int parallelNumber;
	

	/**
	 * Every field is assigned here, so a default-constructed object starts with a non-null
	 * adjustment type, correction model and elevation source.
	 */
	public BlockAdjustmentParameter() {
		this.maxIterationCount = 30;
		this.minPointCount = 20;
		this.autoTiePoint = true;
		this.tiePointThreshold = 3;
		this.weight = 1;
		this.useLinearCorrection = true;
		this.residualThreshold = 2.5;
		this.ratio = 0.8;
		this.rejectThreshold = 0.2;
		this.tolerance = 0.05;
		this.smoothFactor = 0.2;
		this.scaleFactor = 1;
		this.convergenceLimit = 0.0001;
		this.searchRadius = 64;
		this.confidence = 0.9;
		this.maxResidual = 10;
		this.blockAdjustmentType = BlockAdjustmentType.CONSTRAINHEIGHT;
		// Each parameter instance gets its own new SRTMV4 object. setElevationData can replace it,
		// but only with a non-null object whose handle is not 0.
		this.elevationData = new SRTMV4();//默认为SRTM数据源
		this.correctedModelType = CorrectedModelType.LINEARMODEL;//默认为线性改正
		this.parallelNumber = 1;//默认串行
	}
	
	/**
	 * The two enum fields and elevationData are copied as references, so the copy and the source
	 * share one ElevationData object. Passing null throws NullPointerException on the first field
	 * read.
	 */
	public BlockAdjustmentParameter(BlockAdjustmentParameter parameter){
		this.maxIterationCount = parameter.maxIterationCount;
		this.minPointCount = parameter.minPointCount;
		this.autoTiePoint = parameter.autoTiePoint;
		this.tiePointThreshold = parameter.tiePointThreshold;
		this.weight = parameter.weight;
		this.useLinearCorrection = parameter.useLinearCorrection;
		this.residualThreshold = parameter.residualThreshold;
		this.ratio = parameter.ratio;
		this.rejectThreshold = parameter.rejectThreshold;
		this.tolerance = parameter.tolerance;
		this.smoothFactor = parameter.smoothFactor;
		this.scaleFactor = parameter.scaleFactor;
		this.convergenceLimit = parameter.convergenceLimit;
		this.searchRadius = parameter.searchRadius;
		this.confidence = parameter.confidence;
		this.maxResidual = parameter.maxResidual;
		this.blockAdjustmentType = parameter.blockAdjustmentType;
		this.correctedModelType = parameter.correctedModelType;
		this.elevationData = parameter.elevationData;
		this.parallelNumber = parameter.parallelNumber;
	}
	
		
	/**
	 * <p>Description: 获取/设置校正模型类型 	 
	 * @param	校正模型类型，有LINEARMODEL与DEMMODEL</p>
	 */
	public void setCorrectedModelType(CorrectedModelType value) {	
		correctedModelType = value;
	}	
	
	
	public CorrectedModelType getCorrectedModelType() {
		return correctedModelType;
	}		
	

	/**
	 * <p>Description: 获取/设置平差类型 
	 * @param	平差类型类型，有CONSTRAINHEIGHT与FREEDOM</p>
	 */
	public void setBlockAdjustmentType(BlockAdjustmentType value)
	{
		blockAdjustmentType = value;
	}	
	
	
	public BlockAdjustmentType getBlockAdjustmentType()
	{
		return blockAdjustmentType;
	}	

	
	/**
	 * <p>Description: 设置DEM数据 
	 * @param elevationData DEM数据对象，默认SRTM数据。 </p>
	 */
	public void setElevationData(ElevationData elevationData)
	{
		// Null is rejected with NullPointerException, and an object whose handle reads 0 is
		// rejected with IllegalStateException. In both cases the previously stored elevation data
		// stays in place.
		if (elevationData == null) {
			String message = InternalResource.loadString("elevationData", "Global_ArgumentNull", "image_processing_resources");
			throw new NullPointerException(message);
		}		
		if (InternalHandle.getHandle(elevationData) == 0) {
			String message = InternalResource.loadString("elevationData", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		this.elevationData = elevationData;
	}
	
	
	public ElevationData getElevationData()
	{
		return elevationData;
	}
	
	
	/**
	 * The package-private setters from here down store values without any range check. For
	 * example, setMaxIterationCount(0) or a negative tolerance is kept exactly as given and handed
	 * back by the matching getter.
	 */
	void setMaxIterationCount(int maxIterationCount)
	{
		this.maxIterationCount = maxIterationCount;
	}	

	
	int getMaxIterationCount()
	{
		return maxIterationCount;
	}
	
	
	void setMinPointCount(int minPointCount)
	{
		this.minPointCount = minPointCount;
	}

	
	int getMinPointCount()
	{
		return minPointCount;
	}
	
	
	void setAutoTiePoint(boolean autoTiePoint)
	{
		this.autoTiePoint = autoTiePoint;
	}

	
	boolean isAutoTiePoint()
	{
		return autoTiePoint;
	}
	
	
	void setTiePointThreshold(double tiePointThreshold)
	{
		this.tiePointThreshold = tiePointThreshold;
	}

	
	double getTiePointThreshold()
	{
		return tiePointThreshold;
	}
	
	
	void setWeight(double weight)
	{
		this.weight = weight;
	}

	
	double getWeight()
	{
		return weight;
	}
	
	
	void setUseLinearCorrection(boolean useLinearCorrection)
	{
		this.useLinearCorrection = useLinearCorrection;
	}

	
	boolean isUseLinearCorrection()
	{
		return useLinearCorrection;
	}
	
	
	void setResidualThreshold(double residualThreshold)
	{
		this.residualThreshold = residualThreshold;
	}

	
	double getResidualThreshold()
	{
		return residualThreshold;
	}
	
	
	void setRatio(double ratio)
	{
		this.ratio = ratio;
	}

	
	double getRatio()
	{
		return ratio;
	}
	
	
	void setTolerance(double tolerance)
	{
		this.tolerance = tolerance;
	}

	
	double getTolerance()
	{
		return tolerance;
	}
	
	
	void setRejectThreshold(double rejectThreshold)
	{
		this.rejectThreshold = rejectThreshold;
	}

	
	double getRejectThreshold()
	{
		return rejectThreshold;
	}
	
	
	void setSmoothFactor(double smoothFactor)
	{
		this.smoothFactor = smoothFactor;
	}

	
	double getSmoothFactor()
	{
		return smoothFactor;
	}
	
	
	void setScaleFactor(double scaleFactor)
	{
		this.scaleFactor = scaleFactor;
	}

	
	double getScaleFactor()
	{
		return scaleFactor;
	}
	
	
	void setConvergenceLimit(double convergenceLimit)
	{
		this.convergenceLimit = convergenceLimit;
	}

	
	double getConvergenceLimit()
	{
		return convergenceLimit;
	}
	
	
	void setSearchRadius(double searchRadius)
	{
		this.searchRadius = searchRadius;
	}

	
	double getSearchRadius()
	{
		return searchRadius;
	}
	
	
	void setConfidence(double confidence)
	{
		this.confidence = confidence;
	}

	
	double getConfidence()
	{
		return confidence;
	}
	
	
	void setMaxResidual(double maxResidual)
	{
		this.maxResidual = maxResidual;
	}
	
	
	double getMaxResidual()
	{
		return maxResidual;
	}

	/**
	 * <p>Description: 构建RFM并发计算的线程数目
	 * @param parallelNumber 线程数目，默认1。想要并在构建RFM时并发计算，请设置该属性</p>
	 */
	public int getParallelNumber() {
		// The constructor sets 1, the copy constructor takes a value that already passed these
		// rules, and the setter refuses anything below 1. So the value returned here is always at
		// least 1.
		return parallelNumber;
	}

	public void setParallelNumber(int parallelNumber) {
		// Zero and negative values throw IllegalArgumentException before the assignment, so
		// setParallelNumber(0) leaves the old thread count unchanged.
		if(parallelNumber <= 0){
			String message = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
			throw new IllegalArgumentException(message);
		}
		this.parallelNumber = parallelNumber;
	}
}
