package com.torrerio.image.processing;

/**
 * Static native entry points only; the private constructor prevents any instance.
 */
final class BuildingDetectorNative {

    private BuildingDetectorNative() {

    }
   
	 /**
	  * 楼房分类的本地实现。
	  * <p>
	  * @param object BuildingDetector对象
	  * @param inputImages 影像数据集句柄数组。
	  * @param nMinPixels 像素数阈值。
	  * @param outputDatasource 结果数据源句柄。
	  * @param resultDatasetName 结果数据集名称。
	  * @param parallelNumber 并行数量。
	  * @param err 用于返回错误信息。
	  * @return 结果数据集句柄，失败时为0。
	  */
	 public static native long jni_Detect(BuildingDetector object, long[] inputImages, int nMinPixels,
		 long outputDatasource, String resultDatasetName,int parallelNumber, String[] err);

}
