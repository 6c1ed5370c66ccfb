package com.torrerio.image.processing;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;

/**
 * <p>
 * 影像输出参数设置类。
 * </p>
 * <p>
 * 影像的输出操作中包括输出参数设置，即像素格式、NoData 值、分辨率、裁剪边界、重采样方法以及投影参数等参数。
 * </p>
 * <p>
 * 该类封装了影像裁剪、分辨率、波段、重采样方式以及投影参数等设置功能。
 * </p>
 */
public class ImageExportParameter extends ImageOutputOption {
    private double noDataValue = 0;
    private double resolution;
    private Rectangle2D clipBounds;
    private PrjCoordSys prjCoordSys;
    private ResampleMethod resampleMethod = ResampleMethod.BILINEAR;
    private PixelFormat pixelFormat;
    private int[] bandList;

    private CoordSysTransMethod coordSysTransMethod;
    private CoordSysTransParameter coordSysTransParameter;

    private boolean imageStretch;

    public ImageExportParameter() {
        prjCoordSys = null;// 输出影像的投影信息
        pixelFormat = PixelFormat.UNKONOWN;
        resolution = 0;
        clipBounds = new com.torrerio.data.Rectangle2D(0, 0, 0, 0);// 裁剪边界
        bandList = null; // 导出数据中所包含的波段索引的序号（下标）。默认为空。
        coordSysTransParameter = null;
        // The method is non-null by default, so it is sent to the native side unless the caller
        // sets it to null.
        coordSysTransMethod = CoordSysTransMethod.MTH_GEOCENTRIC_TRANSLATION;// 默认采用地心平移法
        imageStretch = false;

    }

    /**
     * 获取输出影像的像素格式。
     * <p>
     * 该成员和 setPixelFormat(PixelFormat) 配合使用。
     * </p>
     *
     * @return 返回输出影像的像素格式。
     */
    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    /**
     * 设置输出影像的像素格式。
     * <p>
     * 该成员和 getPixelFormat() 配合使用。
     * </p>
     *
     * @param value 输出影像的像素格式。
     * @return 返回图像输出参数设置类实例本身。
     */
    public ImageExportParameter setPixelFormat(PixelFormat value) {
        pixelFormat = value;
        return this;
    }

    /**
     * 获取影像的 NoData 值。
     * <p>
     * 该成员和 setNoDataValue(double) 配合使用。
     * </p>
     *
     * @return 返回影像的 NoData 值。
     */
    public double getNoDataValue() {
        return noDataValue;
    }

    /**
     * 设置影像的 NoData 值。
     * <p>
     * 该成员和 getNoDataValue() 配合使用。
     * </p>
     *
     * @param value 影像的 NoData 值。
     * @return 返回图像输出参数设置类实例本身。
     */
    public ImageExportParameter setNoDataValue(double value) {
        noDataValue = value;
        return this;
    }

    /**
     * 获取输出影像的分辨率。
     * <p>
     * 该成员和 setResolution(double) 配合使用。
     * </p>
     *
     * @return 返回输出影像的分辨率。
     */
    public double getResolution() {
        return resolution;
    }

    /**
     * 设置输出影像的分辨率。
     * <p>
     * 该成员和 getResolution() 配合使用。
     * </p>
     *
     * @param value 输出影像的分辨率。
     * @return 返回图像输出参数设置类实例本身。
     * @throws NullPointerException 当传入的分辨率小于0时会抛出异常。
     */
    public ImageExportParameter setResolution(double value) {
        // Only negative values are refused, and the refusal is a NullPointerException with a
        // localized message. Zero, which is the constructor default, is accepted.
        if (value < 0) {
            String message = InternalResource.loadString("setResolution",
                    "Global_ShouldGreaterThanZero",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }
        this.resolution = value;
        return this;
    }

    /**
     * 获取输出影像的裁剪范围。
     * <p>
     * 该成员和 setClipBounds(Rectangle2D) 配合使用。
     * </p>
     *
     * @return 返回输出影像的裁剪范围。
     */
    public Rectangle2D getClipBounds() {
        return clipBounds;
    }

    /**
     * 设置输出影像的裁剪范围。
     * <p>
     * 该成员和 getClipBounds() 配合使用。
     * </p>
     *
     * @param value 输出影像的裁剪范围。
     * @return 返回图像输出参数设置类实例本身。
     */
    public ImageExportParameter setClipBounds(Rectangle2D value) {
        clipBounds = value;
        return this;
    }

    /**
     * 获取输出影像的投影信息。
     * <p>
     * 该成员和 setPrjCoordSys(PrjCoordSys) 配合使用。
     * </p>
     *
     * @return 返回输出影像的投影信息。
     */
    public PrjCoordSys getPrjCoordSys() {
        return prjCoordSys;
    }

    /**
     * 设置输出影像的投影信息。
     * <p>
     * 该成员和 getPrjCoordSys() 配合使用。
     * </p>
     *
     * @param value 输出影像的投影信息。
     * @return 返回图像输出参数设置类实例本身。
     */
    public ImageExportParameter setPrjCoordSys(PrjCoordSys value) {
        prjCoordSys = value;
        return this;
    }

    /**
     * 获取影像数据导出时的重采样方法。
     * <p>
     * 该成员和 setResampleMethod(ResampleMethod) 配合使用。
     * </p>
     *
     * @return 返回影像数据导出时的重采样方法。
     */
    public ResampleMethod getResampleMethod() {
        return resampleMethod;
    }

    /**
     * 设置影像数据导出时的重采样方法。
     * <p>
     * 该成员和 getResampleMethod() 配合使用。
     * </p>
     *
     * @param value 影像数据导出时的重采样方法。
     * @return 返回图像输出参数设置类实例本身。
     */
    public ImageExportParameter setResampleMethod(ResampleMethod value) {
        resampleMethod = value;
        return this;
    }

    /**
     * 判断是否对影像进行拉伸。
     * <p>
     * 该成员和 setImageStretch(boolean) 配合使用。
     * </p>
     *
     * @return 返回对影像进行拉伸，则返回为 true, 否则返回为 false 。
     */
    public boolean isImageStretch() {
        return imageStretch;
    }

    /**
     * 设置是否对影像进行拉伸。
     * <p>
     * 该成员和 isImageStretch() 配合使用。
     * </p>
     *
     * @param value 是否对影像进行拉伸。
     * @return 返回图像输出参数设置类实例本身。
     */
    public ImageExportParameter setImageStretch(boolean value) {
        imageStretch = value;
        return this;
    }

    /**
     * 获取导出数据中所包含的波段索引的序号（下标）。
     * <p>
     * 该成员和 setBandList(int[]) 配合使用。
     * </p>
     *
     * @return 返回导出数据中所包含的波段索引的序号（下标）。
     */
    public int[] getBandList() {
        return bandList;
    }

    /**
     * 设置导出数据中所包含的波段索引的序号（下标）。
     * <p>
     * 该成员和 getBandList() 配合使用。
     * </p>
     *
     * @param value 导出数据中所包含的波段索引的序号（下标）。
     * @return 返回图像输出参数设置类实例本身。
     * @throws NullPointerException 当传入的波段下标列表中，存在小于零的波段下标时，抛出异常。
     */
    public ImageExportParameter setBandList(int[] value) {
        // Null is accepted and clears the list. Every index must be zero or more, so {0, 2, -1}
        // throws and leaves the old list in place. The array is stored as given, so later changes
        // to it show up in the next createNativeHandle.
        if (value != null) {
            for (int index : value) {
                if (index < 0) {
                    String message = InternalResource.loadString("setBandList", "Global_IndexOutOfBounds", "image_processing_resources");
                    throw new NullPointerException(message);
                }
            }
        }
        bandList = value;
        return this;
    }

    /**
     * 返回坐标转换方式。
     * <p>
     * 该成员和 setCoordSysTransMethod(CoordSysTransMethod) 配合使用。
     * </p>
     *
     * @return 返回坐标转换方式。
     */
    public CoordSysTransMethod getCoordSysTransMethod() {
        return this.coordSysTransMethod;
    }

    /**
     * 设置坐标系转换方式。
     * <p>
     * 该成员和 getCoordSysTransMethod()配合使用。
     * </p>
     *
     * @param value 坐标系转换方式。
     * @return 返回图像输出参数设置类实例本身。
     */
    public ImageExportParameter setCoordSysTransMethod(CoordSysTransMethod value) {
        this.coordSysTransMethod = value;
        return this;
    }

    /**
     * 返回坐标系转换参数设置。
     * <p>
     * 该成员和 setCoordSysTransParameter(CoordSysTransParameter) 配合使用。
     * </p>
     *
     * @return 返回坐标系转换参数设置。
     */
    public CoordSysTransParameter getCoordSysTransParameter() {
        return coordSysTransParameter;
    }

    /**
     * 设置坐标系转换参数。
     * <p>
     * 该成员和 getCoordSysTransParameter() 配合使用。
     * </p>
     *
     * @param value 坐标系转换参数。
     * @return 返回图像输出参数设置类实例本身。
     */
    public ImageExportParameter setCoordSysTransParameter(CoordSysTransParameter value) {
        coordSysTransParameter = value;
        return this;
    }

    /**
     * 创建本地导出参数对象并写入当前设置，返回其句柄；创建失败时返回 0。
     *
     * @exclude
     */
    @Override
    long createNativeHandle() {
        // Returns 0 without setting anything when the native object cannot be created, so callers
        // must treat 0 as "no options". Otherwise each field is copied onto the handle, with null
        // references skipped so the native defaults stay in force.
        long handle = ImageExportParameterNative.jni_New();
        if (handle == 0)
            return 0;
        ImageExportParameterNative.jni_setNoDataValue(handle, this.getNoDataValue());
        ImageExportParameterNative.jni_setResolution(handle, this.getResolution());
        // Resample method and pixel format are read without a null check, so setting either to
        // null makes this call throw NullPointerException.
        ImageExportParameterNative.jni_setResampleMethod(handle, this.getResampleMethod().value());
        ImageExportParameterNative.jni_setPixelFormat(handle, this.getPixelFormat().value());
        // With no band list, nothing is sent and the native side keeps its own band choice.
        if (this.getBandList() != null) {
            ImageExportParameterNative.jni_setBandList(handle, this.getBandList());
        }
        ImageExportParameterNative.jni_setImgStretch(handle, this.isImageStretch());
        PrjCoordSys prjCoordSys = this.getPrjCoordSys();
        if (null != prjCoordSys) {
            ImageExportParameterNative.jni_setPrjCoordSys(handle, InternalHandle.getHandle(prjCoordSys));
        }

        Rectangle2D rect = this.getClipBounds();
        if (null != rect) {
            // Bounds cross as one array in the order left, top, right, bottom. The constructor
            // sets a rectangle of zeros, not null, so bounds are always sent unless the caller
            // sets them to null.
            ImageExportParameterNative.jni_setBounds(handle, new double[]{rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom()});

        }
        CoordSysTransParameter transparam = this.getCoordSysTransParameter();
        if (null != transparam) {
            ImageExportParameterNative.jni_setCoordSysTransParameter(handle, InternalHandle.getHandle(transparam));
        }
        CoordSysTransMethod transmethod = this.getCoordSysTransMethod();
        if (null != transmethod) {
            ImageExportParameterNative.jni_setCoordSysTransMethod(handle, transmethod.value());
        }
        // File type and compress method come from ImageOutputOption and are written through the
        // ImageOutputOptionNative setters onto this same handle.
        FileType fileType = this.getFileType();
        if (null != fileType) {
            ImageOutputOptionNative.jni_SetFileType(handle, fileType.getUgcValue());
        }

        CompressMethod compressMethod = this.getCompressMethod();
        if (null != compressMethod) {
            ImageOutputOptionNative.jni_SetCompressMethod(handle, compressMethod.getUgcValue());
        }


        return handle;
    }


}
