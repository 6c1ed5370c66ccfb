/*
 * Wraps a native elevation interpolator built over an ElevationData source. initialize sets up a
 * node grid for a longitude/latitude range, and interpolate returns a height for a point,
 * documented as lying inside that range. Both calls refuse a disposed object, and initialize also
 * refuses a range whose begin exceeds its end on either axis.
 */
package com.torrerio.image.processing;

import com.torrerio.data.ElevationData;

/**
 * 高程插值类。
 * <p>
 * 根据指定的高程数据，在初始化的经纬度范围内对平面点进行高程插值。
 * </p>
 *
 */
public class ElevInterpolator extends InternalHandleDisposable {
    /**
     * 构造一个 ElevInterpolator 对象。
     *
     * @param elevationData            高程数据源。
     */
    public ElevInterpolator(ElevationData elevationData){
        // The elevation data's handle is read once here; this wrapper keeps no Java reference to
        // the data.
        setHandle(ElevInterpolatorNative.jni_New(InternalHandle.getHandle(elevationData)), true);
    }

    /**
     * 释放一个 ElevInterpolator 需要的资源。
     */
    @Override
    public void dispose(){
        // A second call finds a zero handle and does nothing.
        if(getHandle() != 0){
            ElevInterpolatorNative.jni_Delete(getHandle());
            setHandle(0);
        }
    }

    /**
     * 根据指定的范围，初始化插值节点矩阵。
     *
     * @param longitudeBegin    经度范围最小值。
     * @param latitudeBegin     纬度范围最小值。
     * @param longitudeEnd      经度范围最大值。
     * @param latitudeEnd       纬度范围最大值。
     * @return 初始化节点矩阵是否成功。
     */
    public boolean initialize(double longitudeBegin, double latitudeBegin, double longitudeEnd, double latitudeEnd){
        if(getHandle() == 0){
            String msg = InternalResource.loadString("ElevInterpolator", "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // Equal bounds pass, so a range of longitude 100 to 100 by latitude 30 to 31 is accepted;
        // only begin greater than end is refused.
        if(longitudeBegin > longitudeEnd || latitudeBegin > latitudeEnd) {
            String msg = InternalResource.loadString("bounds", "Global_ArgumentOutOfBounds", "image_processing_resources");
            throw new IllegalArgumentException(msg);
        }
        // Returns the native success flag as is; false is not turned into an exception.
        return ElevInterpolatorNative.jni_initialize(getHandle(),longitudeBegin,latitudeBegin,longitudeEnd,latitudeEnd);
    }

    /**
     * 插值函数，根据平面点获得高程值。
     *
     * @param longitude    初始化节点之内的平面点坐标x。
     * @param latitude     初始化节点之内的平面点坐标y。
     * @return 返回高程插值结果。
     */
    public double interpolate(double longitude, double latitude) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString("ElevInterpolator", "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        // The point is not checked against the initialized range here; the value comes straight
        // from native code.
        return ElevInterpolatorNative.jni_interpolate(getHandle(), longitude, latitude);
    }
}
