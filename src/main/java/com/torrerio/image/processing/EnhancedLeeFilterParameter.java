/*
 * Extends the shared filter parameters with the enhanced Lee filter's damp factor and number of
 * looks, kept in the native object made through FilterParameterNative. Each constructor passes 15
 * as the first argument and then applies the two extra values through the setters, so their range
 * checks hold whichever constructor is used. Getters read the values back from native code.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * 增强型Lee法滤波参数类。
 *
 */
//增强型Lee参数：转换系数，视数
public class EnhancedLeeFilterParameter extends FilterParameter {
    //变量，默认值为1.0，转化系数，取值范围0-100.
    private double dampFactor = 1.0;
    //变量，默认值为1，视数，取值范围1-100
    private int numOfLooks = 1;

    /**
     * 增强型Lee参数构造函数
     */
    public EnhancedLeeFilterParameter() {
        // Runs after the implicit superclass constructor and this class's field initializers, so
        // the setters below receive the defaults 1.0 and 1; the other arguments come from
        // FilterParameter's fields.
        super.setHandle(FilterParameterNative.jni_FilterPara(15, m_kernelSize, m_bandIndexs, m_addBackValue,
                m_isFillBoundaryValue, m_pixelFormat.value(), m_isShowProgress), true);
        this.setDampFactor(dampFactor);
        this.setNumOfLooks(numOfLooks);
    }

    /**
     * 增强型Lee参数构造函数
     *
     * @param kernelSize 处理窗口尺寸。
     * @param bandIndexs 待处理波段的索引号数组。
     * @param addBackValue 计算后结果数据值加上该值再返回。
     * @param pixelFormat 结果影像的像素格式。
     * @param isFillBoundary 处理时边界的栅格值是否为0。
     * @param dampFactor 转换系数，取值范围为0-100。
     * @param numOfLooks 视数，取值范围为1-100。
     */
    public EnhancedLeeFilterParameter(int kernelSize, int[] bandIndexs, int addBackValue, PixelFormat pixelFormat, boolean isFillBoundary, double dampFactor, int numOfLooks) {
        // The superclass constructor has to leave a nonzero handle, because both setters throw
        // NullPointerException when the handle is zero.
        super(15, kernelSize, bandIndexs, addBackValue, isFillBoundary, pixelFormat);
        this.setDampFactor(dampFactor);
        this.setNumOfLooks(numOfLooks);
    }

    /**
     * 获得转换系数，取值范围为0-100。
     * @return 转换系数
     */
    public double getDampFactor() {
        // A disposed object throws NullPointerException here, not IllegalStateException.
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("getDampFactor", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(message);
        }
        return FilterParameterNative.jni_getDampFactor(this.getHandle());
    }

    /**
     * 设置转换系数，取值范围为0-100。
     *
     * @param dampFactor 转换系数，取值范围为0-100
     */
    public void setDampFactor(double dampFactor) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("getDampFactor", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(message);
        }
        // Bounds are inclusive: 0 and 100 pass, while -0.1 or 100.5 throw NullPointerException
        // carrying the out-of-bounds message.
        if (dampFactor < 0 || dampFactor > 100) {
            String message = InternalResource.loadString("DampFactor", "Global_IndexOutOfBounds", "image_processing_resources");
            throw new NullPointerException(message);
        }

        FilterParameterNative.jni_setDampFactor(this.getHandle(), dampFactor);
    }

    /**
     * 获取视数，取值范围为1-100。
     *
     * @return 视数
     */
    public int getNumOfLooks() {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("getNumOfLooks", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(message);
        }
        // The value comes from native code; the numOfLooks field is read only by the no-argument
        // constructor.
        return FilterParameterNative.jni_getNumOfLooks(this.getHandle());
    }

    /**
     * 设置视数，取值范围为1-100。
     *
     * @param numOfLooks 视数，取值范围为1-100
     */
    public void setNumOfLooks(int numOfLooks) {
        if (getHandle() == 0L) {
            String message = InternalResource.loadString("setNumOfLooks", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new NullPointerException(message);
        }
        // Accepts 1 through 100, so 0 and 101 both throw NullPointerException.
        if (numOfLooks <= 0 || numOfLooks > 100) {
            String message = InternalResource.loadString("NumOfLooks", "Global_IndexOutOfBounds", "image_processing_resources");
            throw new NullPointerException(message);
        }
        FilterParameterNative.jni_setNumOfLooks(this.getHandle(), numOfLooks);
    }
}
