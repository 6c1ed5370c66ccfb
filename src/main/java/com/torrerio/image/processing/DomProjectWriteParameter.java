/*
 * Holds output settings for writing project images: an overall resolution with its unit flag, plus
 * a write flag and a resolution for each of the panchromatic, multispectral and fuse outputs.
 * Every setter checks that the handle is non-zero, validates where needed, pushes the value to the
 * native object through DomProjectWriteParameterNative, and stores it in a Java field. Getters
 * never call native code; they return those fields, so they report what was last set through this
 * wrapper. All getters and setters throw IllegalStateException after dispose.
 */
package com.torrerio.image.processing;

/**
 * 存储DOM工程影像镶嵌时的参数类
 */
public class DomProjectWriteParameter extends InternalHandleDisposable {

    /**
     * These are Java-side copies of the values sent to native code. The native class declares no
     * getters, so these fields are the only source the getters read.
     */
    private double resolution;
    private boolean isResolutionInMeter;

    private boolean isWritePanchromaticImages;
    private double panchromaticResolution;
    private boolean isWriteMultispectralImages;
    private double multispectralResolution;
    private boolean isWriteFuseImages;
    private double fuseResolution;

    /**
     * DomProjectWriteParameter的构造函数
     */
    public DomProjectWriteParameter() {
        // These defaults are assigned in Java only and are not sent to the native object. A getter
        // returns them, such as 0.0, or true for the meter flag, until the matching setter runs.
        resolution = 0.0;
        isWritePanchromaticImages = false;//全色
        isWriteMultispectralImages = false;//多光谱
        isWriteFuseImages = false;//融合
        isResolutionInMeter = true;
        multispectralResolution = 0.0;
        panchromaticResolution = 0.0;
        fuseResolution = 0.0;
        // The native object is created last, with true as the disposable flag that dispose checks.
        setHandle(DomProjectWriteParameterNative.jni_New(), true);
    }

    @Override
    public void dispose() {
        // The native object is deleted only for a non-zero, disposable handle, and the handle is
        // then zeroed. A second call therefore does nothing, and every accessor afterwards throws
        // even though the fields still hold their values.
        if (getHandle() != 0 && getIsDisposable()) {
            DomProjectWriteParameterNative.jni_Delete(getHandle());
        }
        setHandle(0);
    }

    /**
     * @return 获取影像镶嵌成果的分辨率，其值大于等于 0。
     */
    public double getResolution() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns the cached field; no native read happens.
        return this.resolution;
    }

    /**
     * 设置影像镶嵌成果的分辨率，其值需大于等于 0。
     *
     * @param resolution 镶嵌结果的分辨率。
     */
    public DomProjectWriteParameter setResolution(double resolution) {
        // The handle check comes before the range check, so a disposed object throws
        // IllegalStateException even for a negative argument.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Negative values are rejected with the loaded message followed by " 0", while 0 itself
        // passes; e.g. -0.5 throws and 0.0 is accepted. NaN is not less than 0, so it also passes
        // this check.
        if (resolution < 0) {
            String message = InternalResource.loadString("resolution", "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(message + " 0");
        }
        // The native value is set before the field, so if the native call throws, the cached
        // resolution keeps its old value.
        DomProjectWriteParameterNative.jni_SetResolution(getHandle(), resolution);
        this.resolution = resolution;
        // Returning this lets calls chain, e.g. new
        // DomProjectWriteParameter().setResolution(2.0).setWriteFuseImages(true).
        return this;
    }

    /**
     * 返回输出影像分辨率的单位是否为米。
     *
     * @return true 表示分辨率单位是米，false表示分辨率单位是度。
     */

    public boolean isResolutionInMeter() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return this.isResolutionInMeter;
    }

    /**
     * 设置输出影像分辨率的单位是否为米。
     */
    public DomProjectWriteParameter setResolutionInMeter(boolean isResolutionInMeter) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Same order as setResolution: native first, then the cached flag.
        DomProjectWriteParameterNative.jni_SetResolutionInMeter(getHandle(), isResolutionInMeter);
        this.isResolutionInMeter = isResolutionInMeter;
        return this;
    }

    /**
     * @return 返回输出影像是否需要输出全色影像。
     */
    public boolean isWritePanchromaticImages() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return this.isWritePanchromaticImages;
    }

    /**
     * 设置输出影像是否需要输出全色影像。
     */
    public DomProjectWriteParameter setWritePanchromaticImages(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        this.isWritePanchromaticImages = value;
        // The native calls use Pan, Mux and Fuse for the panchromatic, multispectral and fuse
        // properties of this class.
        DomProjectWriteParameterNative.jni_SetWritePan(getHandle(), value);
        return this;
    }

    /**
     * @return 返回输出影像是否需要输出多光谱影像
     */
    public boolean isWriteMultispectralImages() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return this.isWriteMultispectralImages;
    }

    /**
     * 设置输出影像是否需要输出多光谱影像
     */
    public DomProjectWriteParameter setWriteMultispectralImages(boolean value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        this.isWriteMultispectralImages = value;        
        DomProjectWriteParameterNative.jni_SetWriteMux(getHandle(), value);
        return this;
    }

    /**
     * @return 返回输出影像是否需要输出融合影像
     */
    public boolean isWriteFuseImages() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return this.isWriteFuseImages;
    }

    /**
     * 设置输出影像是否需要输出融合影像
     */
    public DomProjectWriteParameter setWriteFuseImages(boolean value) {
        // Native first, then the field, as in setResolution.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        DomProjectWriteParameterNative.jni_SetWriteFuse(getHandle(), value);
        this.isWriteFuseImages = value;
        return this;
    }

    /**
     * 获取多光谱影像输出分辨率，默认为 0.0
     */
    public double getMultispectralResolution() {
        // The three per-output resolutions are stored apart from resolution, so setting one never
        // changes the others or the overall value.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return this.multispectralResolution;
    }

    /**
     * 设置多光谱影像输出分辨率
     *
     * @param value 需大于等于 0
     */
    public DomProjectWriteParameter setMultispectralResolution(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Same rule as setResolution: negatives throw IllegalArgumentException, while 0 and NaN
        // pass. The parameter name used for the message is "value".
        if (value < 0) {
            String message = InternalResource.loadString("value", "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(message + " 0");
        }
        DomProjectWriteParameterNative.jni_SetMuxResolution(getHandle(), value);
        this.multispectralResolution = value;
        return this;
    }

    /**
     * 获取全色影像输出分辨率，默认为 0.0
     */
    public double getPanchromaticResolution() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return this.panchromaticResolution;
    }

    /**
     * 设置全色影像输出分辨率
     *
     * @param value 需大于等于 0
     */
    public DomProjectWriteParameter setPanchromaticResolution(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        if (value < 0) {
            String message = InternalResource.loadString("value", "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(message + " 0");
        }
        DomProjectWriteParameterNative.jni_SetPanResolution(getHandle(), value);
        this.panchromaticResolution = value;
        return this;
    }

    /**
     * 获取融合影像输出分辨率
     */
    public double getFuseResolution() {
        // Defaults to 0.0 from the constructor.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return this.fuseResolution;
    }

    /**
     * 设置融合影像输出分辨率
     *
     * @param value 需大于等于 0
     */
    public DomProjectWriteParameter setFuseResolution(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("DomProjectWriteParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Validated like the other resolutions before reaching jni_SetFuseResolution.
        if (value < 0) {
            String message = InternalResource.loadString("value", "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(message + " 0");
        }
        DomProjectWriteParameterNative.jni_SetFuseResolution(getHandle(), value);
        this.fuseResolution = value;
        return this;
    }
}
