/*
 * Holds the settings for an absolute accuracy check in two places: Java fields that the getters
 * read, and a native parameter object that each setter updates in the same call. The constructor
 * does not push the Java defaults to the native object, so whether the two agree before any setter
 * runs depends on the native defaults. Every setter rejects a disposed object, validates its
 * argument where a rule exists, stores the value on both sides and returns this for chaining.
 * Numeric setters accept only values strictly above zero.
 */
package com.torrerio.image.processing;

import com.torrerio.data.Environment;

/**
 * <p><b>绝对精度检查参数信息类。</b></p>
 * <p>该类描述绝对精度检查任务所需要的参数，包括检查影像类型、检查影像来源、检查点个数等</p>
 */
public class AbsoluteAccuracyCheckerParameter extends InternalHandleDisposable {
    /**
     * These are Java-side copies of the native settings. Getters return these fields and never
     * read anything back from native code.
     */
    private boolean checkPanchromaticImages = true;
    private boolean checkMultispectralImages = true;
    private boolean checkStereoImages = true;
    private boolean detectBuildingMask = false;

    /**
     * Default checkpoint count. setCheckpointsNumber accepts only values of 1 or more.
     */
    private int checkpointsNumber = 200;
    /**
     * Default search radius. setSearchRadius rejects 0.0 and negatives, so 0.5 is accepted and 0.0
     * is not.
     */
    private double searchRadius = 40.0;
    /**
     * Default error threshold. It follows the same strictly-positive rule as the radius.
     */
    private double errorThreshold = 5.0;

    /**
     * Default reference source. The setter sends the enum's integer code, not the enum itself, to
     * native code.
     */
    private AccuraycCheckSourceOfImage checkImageSource = AccuraycCheckSourceOfImage.ORTHOPHOTO;
    
    static {
        // Runs once at class initialization, before any native method of this class is used.
        Environment.LoadWrapJ();
    }
    
    /**
     * <p>该类的构造函数，构造一个 SuperMap 的执行绝对精度检查参数类的对象。</p>
     */
    public AbsoluteAccuracyCheckerParameter() {
        long handle = AbsoluteAccuracyCheckerParameterNative.jni_New();
        // Passing true marks the handle as owned, so dispose deletes the native object.
        this.setHandle(handle, true);
    }

    @Override
    public void dispose() {
        long handle = this.getHandle();
        // Deletes only a live, owned handle. The handle is then cleared in every case, so calling
        // dispose again does nothing.
        if (handle != 0 && this.getIsDisposable()) {
            AbsoluteAccuracyCheckerParameterNative.jni_Delete(handle);
        }
        this.setHandle(0L);
    }
    
    /**
     * <p>获取用于参校的影像来源。</p>
     * @return
     * @see AccuraycCheckSourceOfImage 
     */
    public AccuraycCheckSourceOfImage getCheckImageSource() {
        // Every accessor fails with IllegalStateException once dispose has cleared the handle,
        // even though the Java field still holds a value.
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.checkImageSource;
    }

    /**
     * <p>设置用于参校的影像来源。</p>
     * @param value
     * @return 返回绝对精度检查参数类
     * @see AccuraycCheckSourceOfImage 
     */
    public AbsoluteAccuracyCheckerParameter setCheckImageSource(AccuraycCheckSourceOfImage value) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // Null is refused before anything changes, so getValue is never called on null.
        if (value == null) {
            String name = InternalResource.loadString(
                "value",
                "Global_ArgumentNull",
                "image_processing_resources");
            throw new NullPointerException(name);
        }
        // The field is stored and its integer code is sent: 0 for ORTHOPHOTO, 1 for
        // PROJECTSOURCEIMAGE.
        this.checkImageSource = value;
        AbsoluteAccuracyCheckerParameterNative.jni_SetCheckImageSource(this.getHandle(), value.getValue());
        return this;
    }

    /**
     * <p>指示是否需要对单波段全色遥感影像进行绝对精度检查。</p>
     * @return
     * 返回 true 将执行对单波段全色影像的绝对精度检查。默认值为 true。
     * 返回 false 不执行对单波段全色影像的绝对精度检查。
     */
    public boolean isCheckPanchromaticImages() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.checkPanchromaticImages;
    }

    /**
     * <p>设置是否需要对单波段全色遥感影像进行绝对精度检查。</p>
     * @param value
     * 参数为 true 将执行对单波段全色影像的绝对精度检查。默认值为 true。
     * 参数为 false 不执行对单波段全色影像的绝对精度检查。
     * @return 绝对精度检查参数类
     */
    public AbsoluteAccuracyCheckerParameter setCheckPanchromaticImages(boolean value) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // Field and native setting change together, so the getter matches what was last sent.
        this.checkPanchromaticImages = value;
        AbsoluteAccuracyCheckerParameterNative.jni_SetCheckPanchromaticImages(this.getHandle(), value);
        return this;
    }

    /**
     * <p>指示是否需要对多波段多光谱遥感影像进行绝对精度检查。</p>
     * @return
     * 返回 true 将执行对多波段多光谱影像的绝对精度检查。默认值为 true。
     * 返回 false 不执行对多波段多光谱影像的绝对精度检查。
     */
    public boolean isCheckMultispectralImages() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.checkMultispectralImages;
    }

    /**
     * <p>指定是否需要对多波段多光谱遥感影像进行绝对精度检查。</p>
     * @param value
     * true 将执行对多波段多光谱影像的绝对精度检查。默认值为 true。
     * false 不执行对多波段多光谱影像的绝对精度检查。
     * @return
     */
    public AbsoluteAccuracyCheckerParameter setCheckMultispectralImages(boolean value) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // Same pattern as the panchromatic flag, applied to the multispectral setting.
        this.checkMultispectralImages = value;
        AbsoluteAccuracyCheckerParameterNative.jni_SetCheckMultispectralImages(this.getHandle(), value);
        return this;
    }

    /**
     * <p>指示是否需要对带立体像对的模型进行绝对精度检查。</p>
     * @return
     * 返回 true 将执行对带立体像对的模型进行绝对精度检查。默认值为 true。
     * 返回 false 不执行对带立体像对的模型进行绝对精度检查。
     */
    public boolean isCheckStereoImages() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.checkStereoImages;
    }

    /**
     * <p>设置是否需要对带立体像对的模型进行绝对精度检查。</p>
     * @param value
     * true 将执行对带立体像对的模型进行绝对精度检查。默认值为 true。
     * false 不执行对带立体像对的模型进行绝对精度检查。
     * @return
     */
    public AbsoluteAccuracyCheckerParameter setCheckStereoImages(boolean value) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // Same pattern, applied to the stereo pair setting.
        this.checkStereoImages = value;
        AbsoluteAccuracyCheckerParameterNative.jni_SetCheckStereoImages(this.getHandle(), value);
        return this;
    }

    
    /**
     * <p>指示是否需要检测建筑物遮蔽区域。</p>
     * @return
     * 返回 true 表示需要检测建筑物遮蔽区域。默认值为 false。
     * 返回 false 表示不检测建筑物遮蔽区域。
     */
    public boolean isDetectBuildingMask() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.detectBuildingMask;
    }

    /**
     * <p>设置是否需要检测建筑物遮蔽区域。</p>
     * @param value
     * true 表示需要检测建筑物遮蔽区域。默认值为 false。
     * false 表示不检测建筑物遮蔽区域。
     * @return
     */
    public AbsoluteAccuracyCheckerParameter setDetectBuildingMask(boolean value) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // Same pattern, applied to building mask detection, whose Java default is false.
        this.detectBuildingMask = value;
        AbsoluteAccuracyCheckerParameterNative.jni_SetDetectBuildingMask(this.getHandle(), value);
        return this;
    }

    /**
     * <p>获取绝对精度检查参数中检查点数目。</p>
     * @return
     */
    public int getCheckpointsNumber() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.checkpointsNumber;
    }

    /**
     * <p>设置绝对精度检查参数中检查点数目。</p>
     * @param value
     * @return
     */
    public AbsoluteAccuracyCheckerParameter setCheckpointsNumber(int value) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // Zero and negative counts fail before anything is stored, so a rejected call leaves both
        // the field and the native value unchanged. For example, 0 fails while 1 is kept.
        if (value <= 0) {
            String name = InternalResource.loadString(
                "value",
                "MustLargerThan0",
                "image_processing_resources");
            throw new NullPointerException(name);
        }
        this.checkpointsNumber = value;
        // The count is sent unchanged as an int.
        AbsoluteAccuracyCheckerParameterNative.jni_SetCheckpointsNumber(this.getHandle(), value);
        return this;
    }

    /**
     * <p>获取绝对精度检查中检查点搜索半径。</p>
     * @return
     * 点匹配搜索半径，默认值为 40。
     */
    public double getSearchRadius() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.searchRadius;
    }

    /**
     * <p>设置绝对精度检查中检查点搜索半径。</p>
     * @param radius
     * 点匹配搜索半径，必须大于 0，默认值为 40。
     * @return
     */
    public AbsoluteAccuracyCheckerParameter setSearchRadius(double radius) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // The lower limit is exclusive: 0.001 passes, while 0.0 and any negative radius fail
        // before the field is touched.
        if (radius <= 0d) {
            String name = InternalResource.loadString(
                "radius",
                "MustLargerThan0",
                "image_processing_resources");
            throw new NullPointerException(name);
        }
        this.searchRadius = radius;
        // The native side receives the same double that the getter will return.
        AbsoluteAccuracyCheckerParameterNative.jni_SetSearchRadius(this.getHandle(), radius);
        return this;
    }

    /**
     * <p>获取对控制点的误差阈值。</p>
     *
     * @return
     */
    public double getErrorThreshold() {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        return this.errorThreshold;
    }

    /**
     * <p>设置对控制点的误差阈值。</p>
     *
     * 必须大于 0，默认值为 5.0。
     *
     * @param errorThreshold
     * @return
     */
    public AbsoluteAccuracyCheckerParameter setErrorThreshold(double errorThreshold) {
        if (this.getHandle() == 0L) {
            String errorMessage = InternalResource.loadString(
                "AbsoluteAccuracyCheckerParameter",
                "Handle_ObjectHasBeenDisposed",
                "image_processing_resources");
            throw new IllegalStateException(errorMessage);
        }
        // Same exclusive lower bound as the radius: 5.0 or 0.1 pass, and 0.0 fails.
        if (errorThreshold <= 0d) {
            String name = InternalResource.loadString(
                "errorThreshold",
                "MustLargerThan0",
                "image_processing_resources");
            throw new NullPointerException(name);
        }
        this.errorThreshold = errorThreshold;
        // The field and the native threshold are updated together.
        AbsoluteAccuracyCheckerParameterNative.jni_SetErrorThreshold(this.getHandle(), errorThreshold);
        return this;
    }
}
