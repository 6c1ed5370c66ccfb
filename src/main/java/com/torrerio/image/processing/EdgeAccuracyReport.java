/*
 * Builds a summary of edge-accuracy statistics from a native report handle and prints it as text.
 * fromHandle reads the image pairs as a flat array of names, fetches four numbers for each pair
 * and four for the whole set, and stores the pairs in a LinkedHashMap, so getAll and print follow
 * the order in which the native side listed them. Lookups build an ImagePair from two names and so
 * rely on ImagePair's equals and hashCode. print writes the overall block first, then one block
 * per pair, using localized labels.
 */
package com.torrerio.image.processing;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接边精准度检查报表。
 * <p>
 * 包含各影像对的接边精度统计信息以及总体精度统计信息。
 * </p>
 *
 */
public class EdgeAccuracyReport {
    private AccuracyStatistics overallStatistics;
    private LinkedHashMap<ImagePair, AccuracyStatistics> imageStatistics;

    private EdgeAccuracyReport() {
    }

    static EdgeAccuracyReport fromHandle(long handle) {
        // A zero handle yields null rather than an empty report.
        if (handle == 0) {
            return null;
        }

        LinkedHashMap<ImagePair, AccuracyStatistics> imageStats = new LinkedHashMap<>();
        String[] imagePairs = EdgeAccuracyReportNative.jni_GetImagePairs(handle);
        // Names come as consecutive pairs, e.g. [a, b, a, c] gives pairs (a, b) and (a, c). A null
        // or odd-length array skips all pair statistics, but the overall values are still read.
        if (imagePairs != null && imagePairs.length % 2 == 0) {
            for (int i = 0; i < imagePairs.length; i += 2) {
                String image1 = imagePairs[i];
                String image2 = imagePairs[i + 1];
                double[] values = EdgeAccuracyReportNative.jni_GetImageStatValues(handle, image1, image2);
                // Each values array must hold at least four entries; the fourth is cast to int.
                AccuracyStatistics stat = new AccuracyStatistics(values[0], values[1], values[2], (int) values[3]);
                imageStats.put(new ImagePair(image1, image2), stat);
            }
        }
        double[] values = EdgeAccuracyReportNative.jni_GetOverallStatValues(handle);
        AccuracyStatistics overallStat = new AccuracyStatistics(values[0], values[1], values[2], (int) values[3]);
        return new EdgeAccuracyReport(imageStats, overallStat);
    }

    /**
     * 创建一个 EdgeAccuracyReport 对象。
     * <p>
     * 分别为各个影像间的接边精度统计信息，总体精度的统
     * 计信息。
     * </p>
     *
     * @param imageStatistics      每个影像对的接边精度统计信息
     * @param overallStatistics    所有影像的总体接边精度统计信息
     */
    EdgeAccuracyReport(LinkedHashMap<ImagePair, AccuracyStatistics> imageStatistics, AccuracyStatistics overallStatistics) {
        this.imageStatistics = imageStatistics;
        this.overallStatistics = overallStatistics;
    }

    /**
     * 获取指定影像对的接边精度统计信息。
     *
     * @param imagePair 指定的影像对
     * @return 指定影像的接边精度统计信息
     */
    public AccuracyStatistics get(ImagePair imagePair) {
        // Returns null when the pair is absent.
        return imageStatistics.getOrDefault(imagePair, null);
    }

    /**
     * 获取指定的两个影像之间的接边精度统计信息。
     *
     * @param imageName1    影像名称
     * @param imageName2    影像名称
     * @return 指定的两个影像之间的接边精度统计信息
     */
    public AccuracyStatistics get(String imageName1, String imageName2) {
        return imageStatistics.getOrDefault(new ImagePair(imageName1, imageName2), null);
    }

    /**
     * 获取所有的影像对的接边精度统计信息。
     *
     * @return 所有的影像对的接边精度统计信息。
     */
    public Map<ImagePair, AccuracyStatistics> getAll() {
        // Returns the internal map itself, so changes made by the caller alter what get and print
        // see.
        return imageStatistics;
    }

    /**
     * 获取所有测试数据的总体得到的精度统计信息。
     *
     * @return 所有测试数据的总体得到的精度统计信息。
     */
    public AccuracyStatistics getOverall() {
        return overallStatistics;
    }

    private String localize(String key) {
        return InternalResource.loadString(null, key, "image_processing_resources");
    }

    /**
     * 将接边精度检查报表信息打印到指定的输出流中。
     *
     * @param outputStream          指定的输出流
     * @throws IOException          写入失败时抛出异常
     */
    public void print(OutputStream outputStream) throws IOException {
        // The writer uses the platform default charset and is flushed but not closed, so the
        // caller's stream stays open.
        final OutputStreamWriter streamWriter = new OutputStreamWriter(outputStream);
        final BufferedWriter writer = new BufferedWriter(streamWriter);
        writer.write(localize("STRING_OVERALL_REPORT"));
        writer.newLine();
        // Errors print with ten decimals, e.g. 0.5 appears as 0.5000000000.
        writer.write(String.format("  %s: %.10f", localize("STRING_X_ERROR"), overallStatistics.getErrorX()));
        writer.newLine();
        writer.write(String.format("  %s: %.10f", localize("STRING_Y_ERROR"), overallStatistics.getErrorY()));
        writer.newLine();
        writer.write(String.format("  %s: %.10f", localize("STRING_XY_ERROR"), overallStatistics.getErrorXY()));
        writer.newLine();
        writer.write(String.format("  %s: %d", localize("STRING_CHECKPOINTS_NUMBER"), overallStatistics.getCheckpointsNumber()));
        writer.newLine();

        writer.newLine();
        writer.write(String.format("%s:", localize("STRING_SINGLE_IMAGE_REPORT")));
        for (ImagePair imagePair : imageStatistics.keySet()) {
            final AccuracyStatistics statistics = imageStatistics.get(imagePair);
            // A pair mapped to null is skipped entirely, including its header line.
            if (statistics == null) {
                continue;
            }
            writer.newLine();
            writer.write(String.format("  %s: %s <-> %s", localize("STRING_CHECK_IMAGE"), imagePair.getLeftImage(), imagePair.getRightImage()));
            writer.newLine();
            writer.write(String.format("    %s: %.10f", localize("STRING_X_ERROR"), statistics.getErrorX()));
            writer.newLine();
            writer.write(String.format("    %s: %.10f", localize("STRING_Y_ERROR"), statistics.getErrorY()));
            writer.newLine();
            writer.write(String.format("    %s: %.10f", localize("STRING_XY_ERROR"), statistics.getErrorXY()));
            writer.newLine();
            writer.write(String.format("    %s: %d", localize("STRING_CHECKPOINTS_NUMBER"), statistics.getCheckpointsNumber()));
            writer.newLine();
        }
        writer.flush();
    }
}
