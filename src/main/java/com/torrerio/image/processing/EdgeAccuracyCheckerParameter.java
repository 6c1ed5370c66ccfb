/*
 * Holds the settings for an edge-accuracy check in two places: Java fields that the getters
 * return, and a native parameter object whose handle EdgeAccuracyChecker.process passes on. Each
 * setter validates its input, writes the Java field, then forwards the same value to the native
 * object, so the two copies match as long as every change goes through the setters. The
 * constructor sends none of the field defaults to the native object, so until a setter runs, the
 * getters report only these Java initial values. Every getter and setter rejects a disposed object
 * with IllegalStateException.
 */
package com.torrerio.image.processing;

/**
 * 正射影像接边精度检查参数信息。
 * <p>
 * 该类用于配置接边精度检查时使用的参数。
 * </p>
 *
 */
public class EdgeAccuracyCheckerParameter extends InternalHandleDisposable {
    /**
     * Java copies of the image-kind flags, all on by default, with building masking off; the
     * getters read these fields and never query native code.
     */
    private boolean checkPanchromaticImages = true;
    private boolean checkMultispectralImages = true;
    private boolean checkStereoImages = true;
    private boolean detectBuildingMask = false;

    /**
     * Defaults of 200 check points, radius 40.0 and threshold 5.0; each setter accepts only values
     * above zero.
     */
    private int checkpointsNumber = 200;
    private double searchRadius = 40.0;
    private double errorThreshold = 5.0;

    /**
     * Default image source; setCheckImageSource sends the enum's integer value to native code.
     */
    private AccuraycCheckSourceOfImage checkImageSource = AccuraycCheckSourceOfImage.ORTHOPHOTO;
    
    /**
    * 构造 EdgeAccuracyCheckerParameter 对象。
    */    
    public EdgeAccuracyCheckerParameter() {
        // Allocates the native parameter object; the field values above are not sent to it here.
        setHandle(EdgeAccuracyCheckerParameterNative.jni_New(), true);
    }
    
    @Override
    public void dispose() {
        // Follows the checker's pattern: native memory is freed only when owned, and the handle is
        // then zeroed so every accessor starts failing.
        if (getHandle() != 0 && getIsDisposable()) {
            EdgeAccuracyCheckerParameterNative.jni_Delete(getHandle());
        }
        setHandle(0);
    }
 
    /**
    * 获取接边精度检查影像来源的类型。
    *
    * @return 接边精度检查影像来源的类型。
    */
    public AccuraycCheckSourceOfImage getCheckImageSource() {
        // Returns the last value accepted by setCheckImageSource, or ORTHOPHOTO if none was.
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return this.checkImageSource;
    }
    
    /**
    * 设置接边精度检查影像来源的类型。
    *
    * @param value 接边精度检查影像来源的类型。
    * @return 当前EdgeAccuracyCheckerParameter对象
    */
    public EdgeAccuracyCheckerParameter setCheckImageSource(AccuraycCheckSourceOfImage value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Null is refused before the field or the native object changes.
        if (value == null) {
            String msg = InternalResource.loadString("value", "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(msg);
        }
        // Field first, then the native object; both must change together because the getter reads
        // only the field.
        this.checkImageSource = value; 
        EdgeAccuracyCheckerParameterNative.jni_SetCheckImageSource(getHandle(), value.getValue());
        return this;
    }
    
    /**
    * 返回是否需要进行全色影像的接边精度检查。
    *
    * @return 是否需要进行全色影像的接边精度检查。
    */    
    public boolean isCheckPanchromaticImages() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return this.checkPanchromaticImages;
    }
    
    /**
    * 设置是否需要进行全色影像的接边精度检查。
    *
    * @param value 是否需要进行全色影像的接边精度检查。
    * @return 当前EdgeAccuracyCheckerParameter对象
    */
    public EdgeAccuracyCheckerParameter setCheckPanchromaticImages(boolean value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        
        // Any boolean is valid, so only the disposed check guards this setter. The other flag
        // setters use the same field-then-native order.
        this.checkPanchromaticImages = value; 
        EdgeAccuracyCheckerParameterNative.jni_SetCheckPanchromaticImages(getHandle(), value);
        return this;
    }
 
    /**
    * 返回是否需要进行多光谱影像的接边精度检查。
    *
    * @return 是否需要进行多光谱影像的接边精度检查。
    */    
    public boolean isCheckMultispectralImages () {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return this.checkMultispectralImages;
    }
    
    /**
    * 设置是否需要进行多光谱影像的接边精度检查。
    *
    * @param value 是否需要进行多光谱影像的接边精度检查。
    * @return 当前EdgeAccuracyCheckerParameter对象
    */
    public EdgeAccuracyCheckerParameter setCheckMultispectralImages(boolean value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        
        this.checkMultispectralImages = value; 
        EdgeAccuracyCheckerParameterNative.jni_SetCheckMultispectralImages(getHandle(), value);
        return this;
    }
 
    /**
    * 返回是否需要进行立体像对接边精度检查。
    *
    * @return 是否需要进行立体像对接边精度检查。
    */    
    public boolean isCheckStereoImages() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Returns the Java copy, true unless setCheckStereoImages(false) was called.
        return this.checkStereoImages;
    }
    
    /**
    * 设置是否需要进行立体像对接边精度检查。
    *
    * @param value 是否需要进行立体像对接边精度检查。
    * @return 当前EdgeAccuracyCheckerParameter对象
    */
    public EdgeAccuracyCheckerParameter setCheckStereoImages(boolean value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        this.checkStereoImages = value; 
        
        EdgeAccuracyCheckerParameterNative.jni_SetCheckStereoImages(getHandle(), value);
        return this;
    }
 
    /**
    * 返回是否需要进行建筑影像掩膜处理。
    *
    * @return 是否需要进行建筑影像掩膜处理。
    */    
    public boolean isDetectBuildingMask() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Off by default; it changes only through setDetectBuildingMask.
        return this.detectBuildingMask;
    }
 
    /**
    * 设置是否需要进行建筑影像掩膜处理。
    *
    * @param value 是否需要进行建筑影像掩膜处理。
    * @return 当前EdgeAccuracyCheckerParameter对象
    */
    public EdgeAccuracyCheckerParameter setDetectBuildingMask(boolean value) {
         if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        this.detectBuildingMask = value; 
        
        EdgeAccuracyCheckerParameterNative.jni_SetDetectBuildingMask(getHandle(), value);
        return this;
    }
 
    /**
    * 返回接边精度检查时使用的检查点数量。
    *
    * @return 接边精度检查时使用的检查点数量。
    */
    public int getCheckpointsNumber() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Returns the last count accepted by setCheckpointsNumber, or 200 if none was.
        return this.checkpointsNumber;
    }
    
    /**
    * 设置接边精度检查时使用的检查点数量。
    *
    * @param value 接边精度检查时使用的检查点数量，必须大于0。
    * @return 当前EdgeAccuracyCheckerParameter对象
    */
    public EdgeAccuracyCheckerParameter setCheckpointsNumber(int value) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Zero and negative counts are refused, e.g. 0 or -5 fail here and leave both the field
        // and the native value at the old count.
        if (value <= 0) {
            String msg = InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources");
            throw new NullPointerException(msg);
        }
        this.checkpointsNumber = value; 
        
        EdgeAccuracyCheckerParameterNative.jni_SetCheckpointsNumber(getHandle(), value);
        return this;
    }
 
    /**
    * 返回影像匹配点搜索的半径。
    *
    * @return 影像匹配点搜索的半径。
    */
    public double getSearchRadius() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Returns the last radius accepted, or 40.0 if none was.
        return this.searchRadius;
    }
    
    /**
    * 设置影像匹配点搜索的半径。
    *
    * @param radius 影像匹配点搜索的半径，必须大于0。
    * @return 当前EdgeAccuracyCheckerParameter对象
    */
    public EdgeAccuracyCheckerParameter setSearchRadius(double radius) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // A radius of 0.0 or below is refused before anything changes, so a failed call keeps the
        // previous radius.
        if (radius <= 0) {
            String msg = InternalResource.loadString("radius", "MustLargerThan0", "image_processing_resources");
            throw new NullPointerException(msg);
        }
        
        this.searchRadius = radius; 
        EdgeAccuracyCheckerParameterNative.jni_SetSearchRadius(getHandle(), radius);
        return this;
    }
 
    /**
    * 返回影像匹配点搜索中能够容忍的误差。
    *
    * @return 影像匹配点搜索中能够容忍的误差。
    */
    public double getErrorThreshold() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Returns the last threshold accepted, or 5.0 if none was.
        return this.errorThreshold;
    }
    
    /**
    * 设置影像匹配点搜索中能够容忍的误差。
    *
    * @param errorThreshold 影像匹配点搜索中能够容忍的误差，必须大于0。
    * @return 当前EdgeAccuracyCheckerParameter对象
    */
    public EdgeAccuracyCheckerParameter setErrorThreshold(double errorThreshold) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("EdgeAccuracyCheckerParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Same rule as the radius: the threshold must be strictly positive, so 0.0 is refused and
        // 0.001 is accepted.
        if (errorThreshold <= 0) {
            String msg = InternalResource.loadString("errorThreshold", "MustLargerThan0", "image_processing_resources");
            throw new NullPointerException(msg);
        }
        this.errorThreshold = errorThreshold; 
        
        EdgeAccuracyCheckerParameterNative.jni_SetErrorThreshold(getHandle(), errorThreshold);
        return this;
    }
    
}
