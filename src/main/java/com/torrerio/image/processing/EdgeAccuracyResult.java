package com.torrerio.image.processing;

import com.torrerio.data.DatasetVector;

/**
 * 精准度检查结果。
 * <p>
 * 包含存放影像匹配点的数据集、存放覆盖区域精度的数据集以及接边精准度检查报表。
 * </p>
 *
 */
public class EdgeAccuracyResult {
    /**
     * Stores the two datasets and the report as given, with no native handle and nothing to
     * dispose.
     */
    private DatasetVector coverageAccuracyDataset;
    private DatasetVector checkpointsDataset;
    private EdgeAccuracyReport report;

    private EdgeAccuracyResult() {

    }

    /**
     * 创建一个 EdgeAccuracyResult 对象。
     *
     * @param checkpointsDataset            存放影像匹配点的数据集
     * @param coverageAccuracyDataset       存放影像匹配结果覆盖区域的数据集
     * @param report                        接边精准度检查报表
     */
    EdgeAccuracyResult(DatasetVector checkpointsDataset, DatasetVector coverageAccuracyDataset, EdgeAccuracyReport report) {
        this.checkpointsDataset = checkpointsDataset;
        this.report = report;
        this.coverageAccuracyDataset = coverageAccuracyDataset;
    }

    /**
     * 获取存放影像匹配点的数据集。
     *
     * @return 存放影像匹配点的数据集
     */
    public DatasetVector getCheckpointsDataset() {
        return checkpointsDataset;
    }

    /**
     * 获取存放影像匹配结果覆盖区域的数据集。
     *
     * @return 存放影像匹配结果覆盖区域的数据集
     */
    public DatasetVector getCoverageAccuracyDataset() {
        return coverageAccuracyDataset;
    }

    /**
     * 获取接边精准度检查报表。
     *
     * @return 接边精准度检查报表
     */
    public EdgeAccuracyReport getReport() {
        return report;
    }
}
