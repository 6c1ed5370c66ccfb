/*
 * Holds the settings for a MountainLatte detection: elevation data, a parallel thread count, a 0
 * to 1 threshold and target bounds. Its fluent setters validate ranges and return this.
 * detectMountainLatte calls createNativeHandle to copy these values into a fresh native parameter
 * object, which the caller then deletes.
 */
package com.torrerio.image.processing;

import com.torrerio.data.ElevationData;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SRTMV4;

/**
 * <p>
 * 山体滑坡检测参数类
 * </p>
 */
public class MountainLatteParameter {

    private ElevationData elevationData;
    /**
     * These initializers match the no-argument constructor's defaults except targetBounds, which
     * each constructor sets itself.
     */
    private int parallelNumber = 1;
    private double threshold = 0.6;
    private Rectangle2D targetBounds = null;

    /**
     * <p>
     * 初始化MountainLatteParameter类的新实例。
     * </p>
     */
    public MountainLatteParameter() {
        this.elevationData = new SRTMV4();
        this.parallelNumber = 1;
        this.threshold = 0.6;
        this.targetBounds = new Rectangle2D(-180, -90, 180, 90);
    }

    /**
     * <p>
     * 初始化MountainLatteParameter类的新实例。
     * </p>
     *
     * @param mountainDeformParameter MountainLatteParameter
     */
    public MountainLatteParameter(MountainLatteParameter mountainDeformParameter) {
        // Shallow copy: the new instance shares the source's ElevationData and Rectangle2D
        // objects, and a null source throws NullPointerException.
        this.elevationData = mountainDeformParameter.elevationData;
        this.parallelNumber = mountainDeformParameter.parallelNumber;
        this.threshold = mountainDeformParameter.threshold;
        this.targetBounds = mountainDeformParameter.targetBounds;
    }

    /**
     * <p>
     * 设置检测所需要的高程数据
     * </p>
     *
     * @param elevationData ElevationData
     * @return 类本身
     */
    public MountainLatteParameter setElevationData(ElevationData elevationData) {
        // Null is accepted here; detectMountainLatte rejects null elevation data later.
        this.elevationData = elevationData;
        return this;
    }

    /**
     * <p>
     * 获取检测所需要的高程数据
     * </p>
     *
     * @return ElevationData
     */
    public ElevationData getElevationData() {
        return elevationData;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }

    /**
     * <p>
     * 设置并行的线程数
     * </p>
     *
     * @param value 值
     * @return 类本身
     */
    public MountainLatteParameter setParallelNumber(int value) {
        // Zero and negative counts are rejected, so 1 is the smallest accepted value.
        if (value <= 0) {
            throw new IllegalArgumentException(InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources"));
        }
        parallelNumber = value;
        return this;
    }

    public double getThreshold() {
        return threshold;
    }

    /**
     * <p>
     * 设置阈值，范围是0-1
     * </p>
     *
     * @param value 值
     * @return 类本身
     */
    public MountainLatteParameter setThreshold(double value) {
        // Both ends are inclusive: 0 and 1 are accepted, while -0.1 or 1.01 throw, with the bound
        // appended to the localized message.
        if (value < 0) {
            throw new IllegalArgumentException(InternalResource.loadString("threshold", "String_ValueCannotLessThan", "image_processing_resources") + "0");
        }
        if (value > 1) {
            throw new IllegalArgumentException(InternalResource.loadString("threshold", "String_ValueCannotGreaterThan", "image_processing_resources") + "1");
        }
        this.threshold = value;
        return this;
    }

    /**
     * <p>
     * 设置目标矩形
     * </p>
     *
     * @param rectangle2D Rectangle2D
     * @return 类本身
     */
    public MountainLatteParameter setTargetBounds(Rectangle2D rectangle2D) {
        // Null is allowed. getTargetBounds then restores the default rectangle, while
        // createNativeHandle skips sending bounds.
        this.targetBounds = rectangle2D;
        return this;
    }

    /**
     * <p>
     * 获取目标矩形
     * </p>
     *
     * @return 矩形
     */
    public Rectangle2D getTargetBounds() {
        // Replaces a null field with the default rectangle on read, so this getter never returns
        // null and the stored field changes as a side effect.
        if (this.targetBounds == null) {
            this.targetBounds = new Rectangle2D(-180, -90, 180, 90);
        }
        return this.targetBounds;
    }

    /**
     * Each call creates a new native object that the caller must release with
     * MountainLatteParameterNative.jni_Delete; 0 means creation failed and no setter was called.
     */
    long createNativeHandle() {
        long handle = 0;

        handle = MountainLatteParameterNative.jni_New();

        if (handle == 0) {
            return 0;
        }

        if (targetBounds != null) {
            // Bounds are sent as left, top, right, bottom, in that order.
            double[] values = new double[]{targetBounds.getLeft(), targetBounds.getTop(), targetBounds.getRight(), targetBounds.getBottom()};
            MountainLatteParameterNative.jni_setTargetBounds(handle, values);
        }

        MountainLatteParameterNative.jni_setParallelNumber(handle, getParallelNumber());
        MountainLatteParameterNative.jni_setThreshold(handle, getThreshold());
        MountainLatteParameterNative.jni_SetElevationData(handle, InternalHandle.getHandle(getElevationData()));

        return handle;
    }
}
