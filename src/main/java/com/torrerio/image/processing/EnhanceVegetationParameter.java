/*
 * Holds vegetation-index settings inside a native object reached by handle: the red, green and
 * near-infrared band indexes, an NDVI threshold and two stretch weights. Each getter and setter
 * first checks that the handle is nonzero and throws IllegalStateException once the object is
 * disposed. Setters return this, so the three-argument constructor and clone chain them. Band
 * indexes must be non-negative, while the threshold and weights are passed to native code
 * unchecked.
 */
package com.torrerio.image.processing;

/**
 * 植被指数参数类。
 */
public class EnhanceVegetationParameter extends InternalHandleDisposable
{
    /**
     * Allocates an owned native object and leaves every value as the native side initializes it.
     */
    public EnhanceVegetationParameter() {
        setHandle(EnhanceVegetationParameterNative.jni_New(), true);
    }

    /**
     * 构造函数。
     * @param redBand 红光波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     * @param greenBand 绿光波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     * @param nirBand 近红外波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     */
    public EnhanceVegetationParameter(int redBand,int greenBand,int nirBand) {
        setHandle(EnhanceVegetationParameterNative.jni_New(), true);
        // Each index goes through its setter, so a negative one is rejected with
        // IllegalArgumentException; the threshold and weights keep their native initial values.
        setRedBand(redBand).setGreenBand(greenBand).setNirBand(nirBand);
    }

    /**
     * Wraps an existing native handle rather than creating one.
     */
    EnhanceVegetationParameter(long handle, boolean parentIsDisposable) {
        setHandle(handle, parentIsDisposable);
    }

    @Override
    public void dispose() {
        // Frees the native object only when the handle is nonzero and getIsDisposable is true; the
        // handle is zeroed either way, so a repeated dispose deletes nothing.
        if ((this.getHandle() != 0L) && (this.getIsDisposable())) {
            EnhanceVegetationParameterNative.jni_Delete(this.getHandle());
        }
        this.setHandle(0L);
    }

    @Override
    public EnhanceVegetationParameter clone() throws CloneNotSupportedException {
        // Builds a new owned native object and copies all six values through the getters and
        // setters, so the copy has its own handle. Cloning a disposed object throws
        // IllegalStateException from getRedBand.
        return new EnhanceVegetationParameter().setRedBand(this.getRedBand())
                .setGreenBand(this.getGreenBand())
                .setNirBand(this.getNirBand())
                .setNDVIThreshold(this.getNDVIThreshold())
                .setNirWeight(this.getNirWeight())
                .setGreenWeight(this.getGreenWeight());
    }

    /**
     * 获取红光波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     * @return 获取红光波段的索引号
     */
    public int getRedBand() {
        // A zero handle marks a disposed wrapper; the same check opens every accessor below.
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return EnhanceVegetationParameterNative.jni_GetRedBand(this.getHandle());
    }

    /**
     * 获取绿光波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     * @return 获取绿光波段的索引号
     */
    public int getGreenBand() {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return EnhanceVegetationParameterNative.jni_GetGreenBand(this.getHandle());
    }

    /**
     * 获取近红外波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     * @return 近红外波段的索引号
     */
    public int getNirBand() {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return EnhanceVegetationParameterNative.jni_GetNirBand(this.getHandle());
    }

    /**
     * 获取NDVI的阈值。
     * @return NDVI的阈值。
     */
    public double getNDVIThreshold() {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // The threshold is read back exactly as stored; no range is imposed on it.
        return EnhanceVegetationParameterNative.jni_GetNDVIThreshold(this.getHandle());
    }

    /**
     * 获取NDVI的绿光波段拉伸权重值。
     * @return NDVI的绿光波段拉伸权重值
     */
    public double getGreenWeight() {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return EnhanceVegetationParameterNative.jni_GetGreenWeight(this.getHandle());
    }

    /**
     * 获取NDVI的近红外波段拉伸权重值。
     * @return NDVI的近红外波段拉伸权重值
     */
    public double getNirWeight() {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return EnhanceVegetationParameterNative.jni_GetNirWeight(this.getHandle());
    }

    /**
     * 设置红光波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     * @param redBand 红光波段的索引号
     * @return 当前参数对象
     */
    public EnhanceVegetationParameter setRedBand(int redBand) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Zero is the lowest valid index, so setRedBand(0) selects the first band while
        // setRedBand(-1) throws. Nothing here compares the index with an image's band count.
        if(redBand<0)
        {
            String message =
                    InternalResource.loadString("redBand", "String_ValueCannotLessThan", "image_processing_resources");
            // The loaded message is followed by " 0", the lower limit, in the exception text.
            throw new IllegalArgumentException(message +" 0");
        }
        EnhanceVegetationParameterNative.jni_SetRedBand(this.getHandle(), redBand);
        return this;
    }

    /**
     * 设置绿光波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     * @param greenBand 绿光波段的索引号
     * @return 当前参数对象
     */
    public EnhanceVegetationParameter setGreenBand(int greenBand) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Same rule as setRedBand: negative values are rejected, and zero and above go to native
        // code.
        if(greenBand<0)
        {
            String message =
                    InternalResource.loadString("greenBand", "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(message +" 0");
        }
        EnhanceVegetationParameterNative.jni_SetGreenBand(this.getHandle(), greenBand);
        return this;
    }

    /**
     * 设置近红外波段的索引号，索引号从0开始，即第一个波段的波段值为0。
     * @param nirBand 近红外波段的索引号
     * @return 当前参数对象
     */
    public EnhanceVegetationParameter setNirBand(int nirBand) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Same lower bound of 0 as the other two band setters.
        if(nirBand<0)
        {
            String message = InternalResource.loadString("nirBand", "String_ValueCannotLessThan", "image_processing_resources");
            throw new IllegalArgumentException(message +" 0");
        }
        EnhanceVegetationParameterNative.jni_SetNirBand(this.getHandle(), nirBand);
        return this;
    }

    /**
     * 设置NDVI的阈值。
     * @param ndviThreshold NDVI的阈值
     * @return 当前参数对象
     */
    public EnhanceVegetationParameter setNDVIThreshold(double ndviThreshold) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Any double, including a negative one, is stored; there is no range check.
        EnhanceVegetationParameterNative.jni_SetNDVIThreshold(this.getHandle(), ndviThreshold);
        return this;
    }

    /**
     * 设置NDVI的绿光波段拉伸权重值。
     * @param greenWeight NDVI的绿光波段权重值
     * @return 当前参数对象
     */
    public EnhanceVegetationParameter setGreenWeight(double greenWeight) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Like the other weight, the value is stored without checking its range.
        EnhanceVegetationParameterNative.jni_SetGreenWeight(this.getHandle(), greenWeight);
        return this;
    }

    /**
     * 设置NDVI的近红外波段拉伸权重值。
     * @param nirWeight NDVI的近红外波段拉伸权重值
     * @return 当前参数对象
     */
    public EnhanceVegetationParameter setNirWeight(double nirWeight) {
        if (this.getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceVegetationParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Returns this so the call can end or continue a chain, as in clone.
        EnhanceVegetationParameterNative.jni_SetNirWeight(this.getHandle(), nirWeight);
        return this;
    }
}
