/*
 * Groups the outcome of an absolute accuracy check: the checkpoint dataset, the coverage dataset
 * and the report. All three are set once by the package-level constructor and exposed through
 * getters.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetVector;

/**
 * <p><b>该类是绝对精度检查结果类。</b></p>
 * <p>绝对精度检查结果。</p>
 * <p>包括详细报告、精度检查点数据和结果覆盖数据。</p>
 */
public class AbsoluteAccuracyResult {
    private DatasetVector coverageAccuracyDataset;
    private DatasetVector checkpointsDataset;
    private AbsoluteAccuracyReport report;


    private AbsoluteAccuracyResult() {
    }

    /**
     * The checkpoint dataset comes first and the coverage dataset second, which is the reverse of
     * the field order.
     */
    AbsoluteAccuracyResult(DatasetVector checkpoints,
                                  DatasetVector coverage,
                                  AbsoluteAccuracyReport report) {
        this.checkpointsDataset = checkpoints;
        this.coverageAccuracyDataset = coverage;
        this.report = report;
    }

    /**
     * <p>获取绝对精度检查结果中的精度检查点数据集。</p>
     * @return 检查点数据集。
     */
    public DatasetVector getCheckpointsDataset() {
        return checkpointsDataset;
    }

    /**
     * <p>获取绝对精度检查结果中的结果覆盖数据集。</p>
     * @return 绝对精度检查结果对应的结果覆盖数据集。
     */
    public DatasetVector getCoverageAccuracyDataset() {
        return coverageAccuracyDataset;
    }

    /**
     * <p>获取绝对精度检查结果中的绝对精度检查结果报告。</p>
     * <p>报告包含每张图像的误差统计信息，及总体的误差统计信息。</p>
     *
     * @return 绝对精度检查结果报告。
     */
    public AbsoluteAccuracyReport getReport() {
        return report;
    }
}
