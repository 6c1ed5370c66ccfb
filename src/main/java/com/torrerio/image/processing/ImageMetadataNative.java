package com.torrerio.image.processing;

/**
 * The Class ImageMetadataNative.
 */
final class ImageMetadataNative {

    /**
     * Instantiates a new image metadata native.
     */
    private ImageMetadataNative() {

    }

    /**
     * jni_ Delete.
     *
     * @param handle the handle
     */
    public static native void jni_Delete(long handle);

    /**
     * jni_ new.
     *
     * @param sensorType the sensor type
     * @return 一个创建的原生对象的指针。
     */

    public static native long jni_New(int sensorType);

    /**
     * jni_ get raw pointer handle.
     *
     * @param handle the handle
     * @return the long
     */
    public static native long jni_GetRawPointerHandle(long handle);

    /**
     * jni_ clone.
     *
     * @param handle the handle
     * @return the long
     */
    public static native long jni_Clone(long handle);

    /**
     * jni_ 根据参数的 DatasetImage 获取该数据集下的影像元数据
     *
     * @param handle the handle
     * @return the long
     */
    public static native long jni_GetDatasetImageMetadata(long handle);

    /**
     * jni_ 设置影像元数据到一个数据集
     *
     * @param handle       the handle
     * @param datasetImage the 数据集
     */
    public static native void jni_SetImageMetadataToDataset(long handle, long datasetImage);


    /**
     * jni_ get 传感器类型枚举变量
     *
     * @param handle the handle
     * @return the sensor type
     */
    public static native int jni_GetSensorType(long handle);


    /**
     * jni_ getSensorCategory传感器类别枚举变量
     *
     * @param handle the handle
     * @return the int
     */
    public static native int jni_GetSensorCategory(long handle);

    /**
     * jni_ 获取传感器类别字符串变量
     *
     * @param handle the handle
     * @return the string
     */
    public static native String jni_GetSensorCategoryName(long handle);

    /**
     * jni_ set传感器类别字符串变量
     *
     * @param handle the handle
     * @param name
     */
    public static native void jni_SetSensorCategoryName(long handle, String name);

    /**
     * jni_ get 传感器名称
     *
     * @param handle the handle
     * @return the string
     */
    public static native String jni_GetSensorName(long handle);

    /**
     * jni_ 获取传感器编号
     *
     * @param handle the handle
     * @return the string
     */
    public static native String jni_GetSensorID(long handle);

    /**
     * jni_ set 传感器编号
     *
     * @param handle     the handle
     * @param sensorName
     */
    public static native void jni_SetSensorID(long handle, String sensorName);

    /**
     * jni_ 获取照相机类型
     *
     * @param handle the handle
     * @return the int
     */
    public static native int jni_GetCameraType(long handle);

    /**
     * jni_ 设置照相机类型
     *
     * @param handle the handle
     * @param value  the value
     */
    public static native void jni_SetCameraType(long handle, int value);

    /**
     * jni_ 获取场景id
     *
     * @param handle the handle
     * @return the string
     */
    public static native String jni_GetSceneID(long handle);

    /**
     * jni_ set场景id
     *
     * @param handle  the handle
     * @param sceneID 场景id
     */
    public static native void jni_SetSceneID(long handle, String sceneID);

    /**
     * jni_ 获取运行卫星的编号
     *
     * @param handle the handle
     * @return 运行卫星的编号
     */
    public static native String jni_GetSpacecraftID(long handle);

    /**
     * jni_ set运行卫星的编号
     *
     * @param handle    the handle
     * @param valueCode 运行卫星的编号
     */
    public static native void jni_SetSpacecraftID(long handle, String valueCode);


    /**
     * jni_ get 产品等级，比如IK图像的产品等级有geo、pro、reg
     *
     * @param handle the handle
     * @return the string
     */
    public static native String jni_GetProductLevel(long handle);

    /**
     * jni_ set 产品等级，比如IK图像的产品等级有geo、pro、reg
     *
     * @param handle       the handle
     * @param productLevel the 产品等级
     */
    public static native void jni_SetProductLevel(long handle, String productLevel);

    /**
     * jni_ get 影像获取时间
     *
     * @param handle the handle
     * @return the string
     */
    public static native String jni_GetAcquisitionTime(long handle);

    /**
     * jni_ set 影像获取时间
     *
     * @param handle      the handle
     * @param productTime the product time
     */
    public static native void jni_SetAcquisitionTime(long handle, String productTime);

    /**
     * Reads the scene path of the metadata behind handle. Like every member here, it takes a raw
     * native handle that must be live and nonzero. ImageMetadata checks this before each call,
     * since nothing on this side validates it. The matching setter on the Java side passes only
     * values of 1 or more.
     */
    public static native int jni_GetScenePath(long handle);

    /**
     * jni_ 设置Path
     *
     * @param handle the handle
     * @param value
     */
    public static native void jni_SetScenePath(long handle, int value);

    /**
     * jni_ 获取影像编号 Row
     *
     * @param handle the handle
     * @return the int
     */
    public static native int jni_GetSceneRow(long handle);

    /**
     * jni_ 设置影像编号 row
     *
     * @param handle    the handle
     * @param valueCode
     */
    public static native void jni_SetSceneRow(long handle, int valueCode);


    /**
     * jni_ get 轨道号
     *
     * @param handle the handle
     * @return the string
     */
    public static native String jni_GetOrbitID(long handle);

    /**
     * jni_ set 轨道号
     *
     * @param handle  the handle
     * @param orbitID the orbit id
     */
    public static native void jni_SetOrbitID(long handle, String orbitID);

    /**
     * jni_ get 产品编号
     *
     * @param handle the handle
     * @return the string
     */
    public static native String jni_GetProductID(long handle);

    /**
     * jni_ 设置产品编号
     *
     * @param handle    the handle
     * @param productID the 产品编号
     */
    public static native void jni_SetProductID(long handle, String productID);


    /**
     * jni_ get 以地面距离为单位的X方向的影像单元大小
     *
     * @param handle the handle
     * @return the double
     */
    public static native double jni_GetCellSizeX(long handle);

    /**
     * Stores the X cell size. ImageMetadata.setCellSizeX lets only strictly positive dx reach this
     * call, and applies the same rule to dy for the Y counterpart. The getters return the stored
     * double without change.
     */
    public static native void jni_SetCellSizeX(long handle, double dx);


    /**
     * jni_ get 以地面距离为单位的Y方向的影像单元大小
     *
     * @param handle the handle
     * @return the double
     */
    public static native double jni_GetCellSizeY(long handle);

    /**
     * jni_ 设置 以地面距离为单位的Y方向的影像单元大小
     *
     * @param handle the handle
     * @param dy
     */
    public static native void jni_SetCellSizeY(long handle, double dy);

    /**
     * jni_ get自定义表示影像像坐标系与直角坐标之间变换关系的有理函数模型
     *
     * @param handle the handle
     * @return the native rfm
     */
    public static native long jni_GetRFM(long handle);

    /**
     * jni_ set 自定义表示影像像坐标系与直角坐标之间变换关系的有理函数模型
     *
     * @param nativeMetadata the native 影像元数据
     * @param rfm            the rfm
     */
    public static native void jni_SetRFM(long nativeMetadata, long rfm);

    /**
     * jni_ getSensor azimuth
     *
     * @param handle the handle
     * @return the native double
     */
    public static native Double jni_GetSensorAzimuth(long handle);

    /**
     * jni_ set传感器方位角
     *
     * @param handle  the handle
     * @param azimuth the azimuth
     */
    public static native void jni_SetSensorAzimuth(long handle, Double azimuth);

    /**
     * jni_ get传感器高度角
     *
     * @param handle the handle
     * @return the native double
     */
    public static native Double jni_GetSensorElevation(long handle);

    /**
     * jni_ set传感器高度角
     *
     * @param handle    the handle
     * @param elevation
     */
    public static native void jni_SetSensorElevation(long handle, Double elevation);

    /**
     * jni_ get图像云量
     *
     * @param handle the handle
     * @return the native double
     */
    public static native Double jni_GetCloudCover(long handle);


    /**
     * jni_ set图像云量
     *
     * @param handle the handle
     * @param value  the value
     */
    public static native void jni_SetCloudCover(long handle, Double value);

    /**
     * jni_ get太阳方位角
     *
     * @param handle the handle
     * @return the native double
     */
    public static native Double jni_GetSunAzimuth(long handle);

    /**
     * jni_ set太阳方位角
     *
     * @param handle  the handle
     * @param azimuth the azimuth
     */
    public static native void jni_SetSunAzimuth(long handle, Double azimuth);

    /**
     * jni_ get太阳高度角
     *
     * @param handle the handle
     * @return the native double
     */
    public static native Double jni_GetSunElevation(long handle);

    /**
     * jni_ set太阳高度角
     *
     * @param handle    the handle
     * @param elevation
     */
    public static native void jni_SetSunElevation(long handle, Double elevation);

    /**
     * jni_ get地球与太阳的距离
     *
     * @param handle the handle
     * @return the earth-sun distance
     */
    public static native Double jni_GetEarthSunDistance(long handle);

    /**
     * jni_ set地日距离
     *
     * @param handle           the handle
     * @param earthSunDistance the earth-sun distance
     */
    public static native void jni_SetEarthSunDistance(long handle, Double earthSunDistance);

    /**
     * jni_ get影像质量
     *
     * @param handle the handle
     * @return the image quality
     */
    public static native Double jni_GetImageQuality(long handle);

    /**
     * jni_ 设置影像质量
     *
     * @param handle       the handle
     * @param imageQuality 影像质量
     */
    public static native void jni_SetImageQuality(long handle, Double imageQuality);

    /**
     * jni_ 波段集合元数据个数。
     *
     * @param handle 元数据原生指针。
     * @return 波段集合元数据个数。
     */
    public static native int jni_GetBandCount(long handle);

    /**
     * jni_根据波段索引获取波段元数据。
     *
     * @param handle 元数据原生指针。
     * @param index  波段索引。
     * @return 波段元数据原生指针。
     */
    public static native long jni_GetBandData(long handle, int index);

    /**
     * jni_添加一个波段元数据到元数据对象。
     *
     * @param handle         元数据原生指针。
     * @param bandMetaHandle 波段元数据原生指针。
     */
    public static native int jni_AddBandData(long handle, long bandMetaHandle);


    /**
     * jni_根据波段索引删除波段元数据。
     *
     * @param handle 元数据原生指针。
     * @param index  波段索引。
     */
    public static native int jni_RemoveBandData(long handle, int index);

}
