/*
 * Holds the error statistics of an absolute accuracy check, one AccuracyStatistics per image name
 * plus an overall entry, and prints them as localized text. fromHandle asks native code for the
 * image names, then for each name a four-value array of x error, y error, xy error and point
 * count, then the overall array. Because the map is a LinkedHashMap, getAll and print follow the
 * order in which native code listed the images.
 */
package com.torrerio.image.processing;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p><b>绝对精度报告类。</b></p>
 * <p>绝对精度检查报告。</p>
 * <p>包括每张参加绝对精度检查影像的误差统计信息，及总体的误差统计信息。</p>
 */
public class AbsoluteAccuracyReport {
    private AccuracyStatistics overall;
    /**
     * Keyed by image name. If native code repeats a name, the entry keeps its first position but
     * takes the last statistics.
     */
    private LinkedHashMap<String, AccuracyStatistics> imageStats;

    private AbsoluteAccuracyReport() {
    }

    AbsoluteAccuracyReport(LinkedHashMap<String, AccuracyStatistics> imageStats,
                                  AccuracyStatistics overall) {
        this.imageStats = imageStats;
        this.overall = overall;
    }

    static AbsoluteAccuracyReport fromHandle(long handle) {
        LinkedHashMap<String, AccuracyStatistics> imageStats = new LinkedHashMap<String, AccuracyStatistics>();
        // A null name array yields an empty map, but the overall values are still read.
        String[] imageNames = AbsoluteAccuracyReportNative.jni_GetImages(handle);
        if (imageNames != null) {
            for (int i = 0; i < imageNames.length; i++) {
                String imageName = imageNames[i];
                double[] values = AbsoluteAccuracyReportNative.jni_GetImageStatValues(handle, imageName);
                // The array order is x error, y error, xy error, count. The count arrives as a
                // double and the cast truncates it, so 12.0 becomes 12.
                AccuracyStatistics accuracy = new AccuracyStatistics(values[0], values[1], values[2], (int) values[3]);
                imageStats.put(imageName, accuracy);
            }
        }

        double[] overallValues = AbsoluteAccuracyReportNative.jni_GetOverallStatValues(handle);
        AccuracyStatistics overall = new AccuracyStatistics(overallValues[0], overallValues[1], overallValues[2], (int) overallValues[3]);

        return new AbsoluteAccuracyReport(imageStats, overall);
    }

    /**
     * <p>获取指定影像的绝对精度统计信息。</p>
     * <p>统计信息包括 x 方向误差、y 方向误差、xy 误差和检查点个数。</p>
     * @param imageName 影像名
     * @return 该影像的统计信息，不存在时返回 null。
     */
    public AccuracyStatistics get(String imageName) {
        // Returns null for an image name that is not in the map.
        return imageStats.getOrDefault(imageName, null);
    }

    /**
     * <p>获取所有参与绝对精度检查的影像的绝对精度统计信息。</p>
     * @return 每张图像对应的统计信息 Map。
     */
    public Map<String/* image name*/, AccuracyStatistics> getAll() {
        // Returns the internal map itself, so changes a caller makes to it alter this report.
        return imageStats;
    }

    /**
     * <p>获取绝对精度检查信息总览。</p>
     * @return 对整个绝对精度检查参与影像进行精度统计的结果。
     */
    public AccuracyStatistics getOverall() {
        return overall;
    }

    /**
     * Looks up a text by key in the image processing resources, with no object name.
     */
    private String localize(String key) {
        return InternalResource.loadString(
            null,
            key,
            "image_processing_resources");
    }

    /**
     * Writes the overall block, a blank line, then one block per image, with every error printed
     * to ten decimals. The writer is flushed but not closed, so the caller's stream stays open.
     */
    public void print(OutputStream outputStream) throws java.io.IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
        BufferedWriter writer = new BufferedWriter(outputStreamWriter);

        writer.write(localize("STRING_OVERALL_REPORT"));
        writer.newLine();

        writer.write(String.format("  %s: %.10f", localize("STRING_X_ERROR"), overall.getErrorX()));
        writer.newLine();

        writer.write(String.format("  %s: %.10f", localize("STRING_Y_ERROR"), overall.getErrorY()));
        writer.newLine();

        writer.write(String.format("  %s: %.10f", localize("STRING_XY_ERROR"), overall.getErrorXY()));
        writer.newLine();

        writer.write(String.format("  %s: %d", localize("STRING_CHECKPOINTS_NUMBER"), overall.getCheckpointsNumber()));
        writer.newLine();
        writer.newLine();

        writer.write(String.format("%s:", localize("STRING_SINGLE_IMAGE_REPORT")));

        for (String key : imageStats.keySet()) {
            AccuracyStatistics imageStat = imageStats.get(key);
            // Entries whose statistics are null are skipped without output.
            if (imageStat == null) {
                continue;
            }

            // Each image block starts with a line break, because the single-image heading line is
            // written without one.
            writer.newLine();
            writer.write(String.format("  %s: %s", localize("STRING_CHECK_IMAGE"), key));
            writer.newLine();

            writer.write(String.format("    %s: %.10f", localize("STRING_X_ERROR"), imageStat.getErrorX()));
            writer.newLine();

            writer.write(String.format("    %s: %.10f", localize("STRING_Y_ERROR"), imageStat.getErrorY()));
            writer.newLine();

            writer.write(String.format("    %s: %.10f", localize("STRING_XY_ERROR"), imageStat.getErrorXY()));
            writer.newLine();

            writer.write(String.format("    %s: %d", localize("STRING_CHECKPOINTS_NUMBER"), imageStat.getCheckpointsNumber()));
            writer.newLine();
        }
        writer.flush();
    }
}
