/*
 * Immutable set of accuracy figures: x error, y error, combined xy error and checkpoint count.
 * Instances are created only inside the package.
 */
package com.torrerio.image.processing;

/**
 * 精度统计。
 */
public class AccuracyStatistics {
    private double errorX = 0d;
    private double errorY = 0d;
    private int checkpointsNumber = 0;
    private double errorXY = 0d;


    private AccuracyStatistics() {
    }

    /**
     * In the parameter order, the xy error comes before the count, the same order fromHandle reads
     * from the native value arrays.
     */
    AccuracyStatistics(double errorX, double errorY,
                              double errorXY, int checkpointsNumber) {
        this.errorX = errorX;
        this.errorY = errorY;
        this.errorXY = errorXY;
        this.checkpointsNumber = checkpointsNumber;
    }

    @Override
    public String toString() {
        // Prints every error with ten decimal places.
        return String.format("errorX=%.10f, errorY=%.10f, errorXY=%.10f, checkpointsNumber=%d",
                errorX, errorY, errorXY, checkpointsNumber);
    }

    public double getErrorX() {
        return errorX;
    }

    public double getErrorY() {
        return errorY;
    }

    public double getErrorXY() {
        return errorXY;
    }

    public int getCheckpointsNumber() {
        return checkpointsNumber;
    }
}
