/*
 * Holds seam line generation settings with fluent setters that return this. Only the parallel
 * number and the two overview truncation levels are range-checked; method, band map and refinement
 * level are stored as given, including null.
 */
package com.torrerio.image.processing;

/**
 * <p>生成图像拼接线参数类</p>
 */
public class BuildSeamLinesParameter{
	
	private BuildSeamLinesMethod method = BuildSeamLinesMethod.GRAPCUT;
	/**
	 * Starts as an empty array rather than null.
	 */
	private int[] rgbBandsMap = new int[0];
	/**
	 * Defaults are 1 for the low truncation level and 3 for the high one.
	 */
	private int lowOverviewTrunc = 1;
	private int highOverviewTrunc = 3;
	private int parallelNumber = 1;//并行数量
	private SeamlineRefinementLevel seamlineRefinementLevel =
			SeamlineRefinementLevel.MEDIUM;
    /**
	* 设置并行数量
	* <p>
	* @param parallelNumber 设置拼接线并行数量，必须大于0。当前默认的并行数量是1。
	* @return 返回 BuildSeamLinesParameter 自身对象。
	*/
	public BuildSeamLinesParameter setParallelNumber(int parallelNumber) {
		// Zero and negative counts throw IllegalArgumentException; the value stays as it was until
		// a valid one is set.
		if (parallelNumber <= 0) {
            String error = InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources");
            throw new IllegalArgumentException(error);
        }
        
		this.parallelNumber=parallelNumber;
		return this;
	}
	
    /**
	* 返回拼接线生成的并行数量。
	* <p>
	* @return 返回当前拼接线生成的并行数量。
	*/
	public int getParallelNumber() {
		return this.parallelNumber;
	}
	
	
	/**
	 * 返回自动生成拼接线的方法。
	 * @return 返回自动拼接线的生成方法。
	 */
	public BuildSeamLinesMethod getBuildSeamLinesMethod(){
		return this.method;
	}
	
	/**
	 * 设置自动生成拼接线的方式。
	 * @param method 设置自动拼接线的生成方法。
	 * @return BuildSeamLinesParameter 自动拼接线设置参数类的实例。
	 */
	public BuildSeamLinesParameter setBuildSeamLinesMethod(BuildSeamLinesMethod method){
		// No null check, so getBuildSeamLinesMethod may later return null.
		this.method = method;	
		return this;
	}
	
	/**
	 * 返回真彩图生成外包线时，RGB的顺序。
	 * @return 返回真彩图生成外包线时，RGB的顺序。
	 */
	public int[] getRgbBandsMap() {
		// Returns the stored array itself, so changes to it show up in this parameter.
		return rgbBandsMap;
	}

	/**
	 * 设置真彩图生成外包线时，RGB的顺序。
	 * @param value RGB波段的顺序
	 */
	public BuildSeamLinesParameter setRgbBandsMap(int[] value) {
		// Keeps the caller's array reference without copying or checking its length.
		rgbBandsMap = value;	
		return this;
	}
	
	/**
	 * 返回拼接线优化层次。
	 * @return 返回拼接线优化层次。
	 */
	public SeamlineRefinementLevel getSeamlineRefinementLevel() {
		return this.seamlineRefinementLevel;
	}

	/**
	 * 设置拼接线优化层次。
	 * @param value 拼接线优化层次参数值。
	 */
	public BuildSeamLinesParameter setSeamlineRefinementLevel(SeamlineRefinementLevel value) {
		this.seamlineRefinementLevel=value;
		return this;
	}
	
	/**
	 * 返回根据金字塔影像分割区域的块数的lod高的金字塔级别。（默认为1级）。 
	 * @return 返回根据金字塔影像分割区域的块数的lod高的金字塔级别。
	 */
	@Deprecated
	public int getLowOverviewTrunc() {
		return lowOverviewTrunc;
	}
	
	/**
	 * 设置根据金字塔级别分割区域的块数的lod高的金字塔级别。（默认为1级）
	 * lodlow代表分割区域块数的lod较高金字塔级别，lodhigh代表分割模块的lod较低金字塔级别。
	 * lodlow和lodhigh的默认值分别为1和3。
	 * @param value
	 * 要设置的根据金字塔级别分割区域的块数的lod高的金字塔级别。
	 */
	@Deprecated
	public BuildSeamLinesParameter setLowOverviewTrunc(int value) {
		// Negative levels are rejected with a NullPointerException built from the
		// Global_IndexOutOfBounds text; 0 is accepted.
		if(value<0)
		{
			String msg = InternalResource.loadString("LowOverViewTruncation", "Global_IndexOutOfBounds", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		lowOverviewTrunc = value;
		return this;
	}

	/**
	 * 返回根据金字塔级别分割模块的lod低的金字塔级别。（默认为3级）。
	 * @return 返回根据金字塔级别分割模块的lod低的金字塔级别。
	 */
	@Deprecated
	public int getHighOverviewTrunc() {
		return highOverviewTrunc;
	}


	/**
	 * 设置根据金字塔级别分割模块的lod低的金字塔级别。（默认为3级）
	 * lodlow代表分割区域块数的lod较高金字塔级别，lodhigh代表分割模块的lod较低金字塔级别。
	 * lodlow和lodhigh的默认值分别为1和3。
	 * @param value
	 * 要设置的根据金字塔级别分割模块的lod低的金字塔级别。
	 */
	@Deprecated
	public BuildSeamLinesParameter setHighOverviewTrunc(int value) {
		// Same rule as the low level: below 0 throws, 0 and above are stored, and nothing ties it
		// to the low level.
		if(value<0)
		{
			String msg = InternalResource.loadString("HighOverViewTruncation", "Global_IndexOutOfBounds", "image_processing_resources");
			throw new NullPointerException(msg);
		}
		highOverviewTrunc = value;
		return this;
	}

}
