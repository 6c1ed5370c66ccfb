/*
 * Holds contrast-enhancement settings, a clip limit and a block size, inside a native object
 * reached through a handle. Every accessor first checks that the handle is nonzero, so each call
 * after dispose throws IllegalStateException. Setters return this so calls can be chained, which
 * clone uses to copy both values into a new native object.
 */
package com.torrerio.image.processing;

import com.torrerio.data.BlockSizeOption;

/**
 * EnhanceContrastParameter存储对比度增强参数
 */
public class EnhanceContrastParameter extends InternalHandleDisposable
{
    /**
     * 构造函数
     */
    public EnhanceContrastParameter() {
        // Creates a fresh native object owned by this wrapper, with the clip limit and block size
        // the native side starts with.
        setHandle(EnhanceContrastParameterNative.jni_New(), true);
    }

    /**
     * 构造函数
     * @param clipLimit 裁剪限制：直方图剪切限制值，应大于0，该值用于限制直方图的均衡程度。
     */
    public EnhanceContrastParameter(double clipLimit) {
        setHandle(EnhanceContrastParameterNative.jni_New(), true);
        // Goes through the setter, so a clip limit of 0 or less is rejected here too.
        setClipLimit(clipLimit);
    }

    /**
     * Wraps an existing native handle instead of creating one.
     */
    EnhanceContrastParameter(long handle, boolean parentIsDisposable) {
        setHandle(handle, parentIsDisposable);
    }

    @Override
    public void dispose() {
        // The native object is freed only when the handle is nonzero and getIsDisposable is true;
        // the handle is zeroed in every case, so a second dispose deletes nothing.
        if ((getHandle() != 0L) && (getIsDisposable())) {
            EnhanceContrastParameterNative.jni_Delete(getHandle());
        }
        setHandle(0L);
    }

    @Override
    public EnhanceContrastParameter clone() throws CloneNotSupportedException {
        return new EnhanceContrastParameter(getClipLimit()).setBlockSize(getBlockSize());
    }

    /**
     * 获取用于确定CLAHE方法应用多少直方图均衡的修剪级别。
     *
     * @return 修剪级别
     */
    public double getClipLimit() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceContrastParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return EnhanceContrastParameterNative.jni_GetClipLimit(getHandle());
    }

    /**
     * 获取对比度增强区域大小。
     * @return 区域大小
     */
    public BlockSizeOption getBlockSize() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceContrastParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        int size = EnhanceContrastParameterNative.jni_GetBlockSize(getHandle());
        // The native side keeps the block size as an int, which Enum.parse maps back to its
        // BlockSizeOption constant.
        return (BlockSizeOption) com.torrerio.data.Enum.parse(BlockSizeOption.class, size);
    }

    /**
     * 设置用于确定CLAHE方法应用多少直方图均衡的修剪级别，必须大于0。
     * @param clipLimit 修剪级别
     * @return 当前参数对象
     */
    public EnhanceContrastParameter setClipLimit(double clipLimit){
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceContrastParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Strictly positive: 0.0 throws IllegalArgumentException, while 0.01 is stored.
        if (clipLimit<=0){
            String message = InternalResource.loadString("clipLimit", "MustLargerThan0", "image_processing_resources");
            throw new IllegalArgumentException(message);
        }
        EnhanceContrastParameterNative.jni_SetClipLimit(getHandle(), clipLimit);
        return this;
    }

    /**
     * 设置对比度增强区域大小。
     * @param blockSize 区域大小
     * @return 当前参数对象
     */
    public EnhanceContrastParameter setBlockSize(BlockSizeOption blockSize){
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("EnhanceContrastParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (blockSize == null) {
            String message = InternalResource.loadString("blockSize", "Global_ArgumentNull", "image_processing_resources");
            throw new NullPointerException(message);
        }
        EnhanceContrastParameterNative.jni_SetBlockSize(getHandle(), blockSize.value());
        return this;
    }
}
