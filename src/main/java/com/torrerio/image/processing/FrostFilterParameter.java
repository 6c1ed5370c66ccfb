/*
 * Frost filter settings. It builds the native filter object with type code 11 and adds a damp
 * factor, kept between 0 and 100, that is stored natively and read back through the handle.
 */
package com.torrerio.image.processing;

import com.torrerio.data.PixelFormat;

/**
 * Frost 滤波参数类
 */
public class FrostFilterParameter extends FilterParameter {
    private double dampFactor;

    /**
     * 无参构造函数
     */
    public FrostFilterParameter() {
        // The field is set before the handle exists. The value reaches the native object only when
        // setDampFactor runs after the handle is set, because the setter throws on a zero handle.
        this.dampFactor = 1.0;
        // Uses the defaults that the base no-argument constructor left in the fields: a 3×3
        // kernel, bands 0, 1 and 2, add-back 0, boundary fill on, DOUBLE pixels and progress on.
        long handle = FilterParameterNative.jni_FilterPara(11,this.m_kernelSize,this.m_bandIndexs,this.m_addBackValue,this.m_isFillBoundaryValue,this.m_pixelFormat.value(), this.m_isShowProgress);
        super.setHandle(handle, true);
        this.setDampFactor(this.dampFactor);
    }

    /**
     *
     * @param kernelSize 卷积核尺寸，范围是 3~33。
     *                   卷积核尺寸为 3 表示 3*3 尺寸的卷积核，
     *                   卷积核尺寸为 5 表示 5*5 尺寸的卷积核，以此类推。
     * @param bandIndexs 滤波的波段号数组。
     * @param addBackValue 像素取整时加的数，取值范围是0~100。
     * @param pixelFormat 原始图像的像素数据类型。
     * @param isFillBoundary 是否进行边缘填充。
     *                       滤波时是否进行边缘填充，如果不进行边缘填充，处理图像的
     *                       时候边缘不进行滤波。
     * @param dampFactor 阻尼系数，取值范围是 0~100。
     */
    public FrostFilterParameter(int kernelSize , int[] bandIndexs , int addBackValue ,PixelFormat pixelFormat ,boolean isFillBoundary,  double dampFactor) {
        // The base constructor creates the handle and checks kernel size and add-back value, so
        // those range errors are raised before the damp factor is checked.
        super( 11, kernelSize, bandIndexs, addBackValue, isFillBoundary, pixelFormat);
        this.setDampFactor(dampFactor);
    }

    public double getDampFactor() {
        if(super.getHandle()==0)
        {
            String message = InternalResource.loadString("getDampFactor", "Handle_ObjectHasBeenDisposed","image_processing_resources");
            throw new NullPointerException(message);

        }
        // The value is read from the native object. The dampFactor field is not updated by
        // setDampFactor, and in this constructor path it stays 0.0.
        return FilterParameterNative.jni_getDampFactor(this.getHandle());
    }

    public void setDampFactor(double dampFactor) {
        if(super.getHandle()==0)
        {
            String message = InternalResource.loadString("getDampFactor", "Handle_ObjectHasBeenDisposed","image_processing_resources");
            throw new NullPointerException(message);
        }
        // 0 and 100 are accepted; -0.1 or 100.5 throws NullPointerException.
        if(dampFactor<0||dampFactor>100)
        {
            String message = InternalResource.loadString("DampFactor", "Global_IndexOutOfBounds","image_processing_resources");
            throw new NullPointerException(message);
        }
        FilterParameterNative.jni_setDampFactor(this.getHandle() , dampFactor);
    }
}
