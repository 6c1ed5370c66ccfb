/*
 * Wraps a native image-metadata object reached through a long handle and exposes its fields as
 * getters and chainable setters. fromDataset asks the native layer for an image dataset's metadata
 * and picks a concrete subclass from the sensor type that object reports; setToDataset writes a
 * wrapper's metadata back to a dataset. Each accessor first checks that getHandle() is nonzero, so
 * after dispose() zeroes the handle every later call throws IllegalStateException. Setters return
 * this so calls can be chained. Band metadata and the rational function model cross the boundary
 * only as handles, and getters wrap any nonzero handle they get back in a new Java object.
 */
package com.torrerio.image.processing;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Toolkit;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Base for metadata wrappers whose sensor type is supplied by getSensorType in a subclass;
 * equality and hashing go by the raw pointer field, while native calls go through the handle
 * inherited from InternalHandleDisposable.
 */
public abstract class ImageMetadata extends InternalHandleDisposable {
    /**
     * ugcImageMetadata的原生指针句柄。
     */
    protected long m_ugcRawPointerHandle;

    /**
     * Within this class the raw pointer is only ever set to zero; any nonzero value that equals()
     * and hashCode() compare must be assigned by a subclass.
     */
    protected ImageMetadata() {
        m_ugcRawPointerHandle = 0L;
    }

    @Override
    public void dispose() {
        // Returns early when the object is not disposable or was already disposed, so a second
        // dispose() call does nothing and the native object is never deleted twice.
        if (!getIsDisposable() || getHandle() == 0)
            return;
        ImageMetadataNative.jni_Delete(getHandle());
        // Zeroing the handle after the native delete is what makes every accessor's zero-handle
        // guard throw instead of passing a freed pointer to native code.
        setHandle(0L);
        m_ugcRawPointerHandle = 0;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        // Comparing class names means an instance only equals an instance of exactly the same
        // class; a base instance and a subclass instance holding the same pointer are not equal.
        if (!this.getClass().toString().equals(obj.getClass().toString())) {
            return false;
        }

        ImageMetadata temp = (ImageMetadata) obj;

        // Two separate wrappers over the same native raw pointer are equal, even if their handles
        // differ; the cast is sound because the class check above already passed.
        return m_ugcRawPointerHandle == temp.m_ugcRawPointerHandle;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit pointer into an int by XOR of its high and low halves, matching
        // equals(): for 0x0000000100000002 the halves are 1 and 2, giving 3.
        return (int) (m_ugcRawPointerHandle ^ (m_ugcRawPointerHandle >>> 32));
    }

    public static ImageMetadata fromDataset(DatasetImage datasetImage) {
        // Argument checks run in order: null gives NullPointerException, a disposed dataset (zero
        // handle) gives IllegalStateException; both messages come from the
        // image_processing_resources table.
        if (datasetImage == null) {
            String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }

        if (InternalHandle.getHandle(datasetImage) == 0) {
            String message = InternalResource.loadString("datasetImage", "Handle_ObjectHasBeenDisposed",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // The dataset is opened before its handle is handed to the native read, so the call runs
        // against an opened dataset.
        datasetImage.open();

        long ugcImageMetadataHandle = ImageMetadataNative
                .jni_GetDatasetImageMetadata(InternalHandle.getHandle(datasetImage));

        // A zero native handle yields null instead of a wrapper, so callers must check the result.
        if (ugcImageMetadataHandle == 0L) {
            return null;
        }
        ImageMetadata metadata = null;
        // The sensor type is read from the native metadata itself, not from the dataset, and
        // converted through Enum.parse into a SensorType.
        int sensorType = ImageMetadataNative.jni_GetSensorType(ugcImageMetadataHandle);

        SensorType st = (SensorType) com.torrerio.data.Enum.parse(SensorType.class, sensorType);
        // Only OPTICAL produces a wrapper; for any other sensor type metadata stays null and the
        // method returns null even though the native handle was nonzero.
        if (st == SensorType.OPTICAL) {
            metadata = new OpticalImageMetadata(ugcImageMetadataHandle);
        }

        return metadata;
    }

    public void setToDataset(DatasetImage datasetImage) {
        // The dataset argument is validated before this object's own handle, so when both are
        // invalid the caller sees the dataset message.
        if (datasetImage == null) {
            String message = InternalResource.loadString("datasetImage", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new NullPointerException(message);
        }

        if (InternalHandle.getHandle(datasetImage) == 0) {
            String message = InternalResource.loadString("datasetImage",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // As in fromDataset, the dataset is opened before the native write receives its handle.
        datasetImage.open();
        ImageMetadataNative.jni_SetImageMetadataToDataset(getHandle(), InternalHandle.getHandle(datasetImage));
    }

    /**
     * 传感器类别枚举变量，描述传感器类别（卫星）
     */
    public SensorCategory getSensorCategory() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        int sensorCategory = ImageMetadataNative.jni_GetSensorCategory(getHandle());

        // The native int is mapped through SensorCategory.fromUgcValue rather than Enum.parse, so
        // conversion rules live in that enum.
        return SensorCategory.fromUgcValue(sensorCategory);
    }

    /**
     * 传感器类别字符串变量，描述传感器类别（卫星）
     */
    public String getSensorCategoryName() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetSensorCategoryName(getHandle());
    }

    public ImageMetadata setSensorCategoryName(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Null is tested before isEmpty() because calling isEmpty() on null would raise
        // NullPointerException; both the null and the empty cases throw IllegalStateException with
        // the argument-null message.
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (value.isEmpty()) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Only non-empty strings reach the native setter; the same null-then-empty order guards
        // every String setter in this class.
        ImageMetadataNative.jni_SetSensorCategoryName(getHandle(), value);
        return this;
    }

    /**
     * 传感器类型枚举变量
     */
    public abstract SensorType getSensorType();

    /**
     * 传感器名称
     */
    public String getSensorName() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // There is no matching setter in this class, so the sensor name can only be read here.
        return ImageMetadataNative.jni_GetSensorName(getHandle());
    }

    /**
     * 传感器编号
     */
    public String getSensorID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        return ImageMetadataNative.jni_GetSensorID(getHandle());
    }

    public ImageMetadata setSensorID(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (value.isEmpty()) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Returns this after the native write so setters can be chained, e.g.
        // setSensorID(...).setSceneID(...).
        ImageMetadataNative.jni_SetSensorID(getHandle(), value);
        return this;
    }

    /**
     * 照相机类型
     */
    public CameraType getCameraType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        int value = ImageMetadataNative.jni_GetCameraType(getHandle());
        // The native int is converted with CameraType.parse; the result depends entirely on how
        // that parse handles the number returned.
        return CameraType.parse(CameraType.class, value);
    }

    public ImageMetadata setCameraType(CameraType value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // There is no null check here, so passing null raises NullPointerException at value()
        // before the native call runs.
        ImageMetadataNative.jni_SetCameraType(getHandle(), value.value());
        return this;
    }

    /**
     * 场景 ID
     */
    public String getSceneID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetSceneID(getHandle());
    }

    public ImageMetadata setSceneID(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (value.isEmpty()) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Same validation as the other String setters: handle first, then null, then empty.
        ImageMetadataNative.jni_SetSceneID(getHandle(), value);
        return this;
    }

    /**
     * 运行卫星的编号
     */
    public String getSpacecraftID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetSpacecraftID(getHandle());
    }

    public ImageMetadata setSpacecraftID(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (value.isEmpty()) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // The spacecraft ID is stored as a String, so any non-empty text is accepted without
        // format checks.
        ImageMetadataNative.jni_SetSpacecraftID(getHandle(), value);
        return this;
    }

    /**
     * 产品等级，比如 IK 图像的产品等级有 geo、pro、reg
     */
    public String getProductLevel() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetProductLevel(getHandle());
    }

    public ImageMetadata setProductLevel(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (value.isEmpty()) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // The product level is passed through unchanged; no check restricts it to particular
        // values.
        ImageMetadataNative.jni_SetProductLevel(getHandle(), value);
        return this;
    }

    /**
     * 以地面距离为单位的 X 方向的影像单元大小
     */
    public double getCellSizeX() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // The native double is returned as is; the strictly-positive rule applies only when
        // setting.
        return ImageMetadataNative.jni_GetCellSizeX(getHandle());
    }

    public ImageMetadata setCellSizeX(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // The cell size must be strictly positive: negatives fail the comparison and values
        // Toolkit.isZero treats as zero also fail, so 0.5 passes while 0.0 and -1.0 throw
        // IllegalArgumentException.
        if (value < 0.0 || Toolkit.isZero(value)) {
            String message = InternalResource.loadString("value", "MustLargerThan0",
                    "image_processing_resources");
            throw new IllegalArgumentException(message);
        }

        ImageMetadataNative.jni_SetCellSizeX(getHandle(), value);
        return this;
    }

    /**
     * 影像编号 Path
     */
    public int getScenePath() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetScenePath(getHandle());
    }

    public ImageMetadata setScenePath(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Path must be at least 1; 0 and any negative value throw IllegalArgumentException before
        // the native call.
        if (value <= 0) {
            String message = InternalResource.loadString("value", "MustLargerThan0",
                    "image_processing_resources");
            throw new IllegalArgumentException(message);
        }

        ImageMetadataNative.jni_SetScenePath(getHandle(), value);
        return this;
    }


    /**
     * 影像编号 Row
     */
    public int getSceneRow() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetSceneRow(getHandle());
    }

    public ImageMetadata setSceneRow(int value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Row follows the same rule as path: 1 is the smallest accepted value.
        if (value <= 0) {
            String message = InternalResource.loadString("value", "MustLargerThan0",
                    "image_processing_resources");
            throw new IllegalArgumentException(message);
        }

        ImageMetadataNative.jni_SetSceneRow(getHandle(), value);
        return this;
    }


    /**
     * 轨道号
     */
    public String getOrbitID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetOrbitID(getHandle());
    }

    public ImageMetadata setOrbitID(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (value.isEmpty()) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // Same null-then-empty order as the other String setters; the orbit ID is passed through
        // unchanged.
        ImageMetadataNative.jni_SetOrbitID(getHandle(), value);
        return this;
    }

    /**
     * 产品编号
     */
    public String getProductID() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetProductID(getHandle());
    }

    public ImageMetadata setProductID(String value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (value.isEmpty()) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // The product ID is written unchanged once it passes the handle, null and empty checks.
        ImageMetadataNative.jni_SetProductID(getHandle(), value);
        return this;
    }

    /**
     * 以地面距离为单位的 Y 方向的影像单元大小
     */
    public double getCellSizeY() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        return ImageMetadataNative.jni_GetCellSizeY(getHandle());
    }

    public ImageMetadata setCellSizeY(double value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Same strictly-positive rule as setCellSizeX, applied independently to the Y direction.
        if (value < 0.0 || Toolkit.isZero(value)) {
            String message = InternalResource.loadString("value", "MustLargerThan0",
                    "image_processing_resources");
            throw new IllegalArgumentException(message);
        }

        ImageMetadataNative.jni_SetCellSizeY(getHandle(), value);
        return this;
    }

    /**
     * 影像获取时间
     */
    public LocalDateTime getAcquisitionTime() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        LocalDateTime result = null;
        // The acquisition time crosses the native boundary as text and is parsed here.
        String time = ImageMetadataNative.jni_GetAcquisitionTime(getHandle());

        // An empty string skips parsing and leaves result null.
        if (!time.isEmpty()) {

            try {
                // A full timestamp with seconds is tried first; if it does not match, the
                // date-only pattern is tried next.
                result = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            } catch (Exception e1) {
                try {
                    // A date-only string is turned into that day's midnight by atStartOfDay; if it
                    // fails too, the exception is swallowed and null is returned.
                    result = LocalDate.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay();
                } catch (Exception e2) {
                    // 两种格式都无法解析时返回 null
                }
            }

        }
        return result;
    }

    public ImageMetadata setAcquisitionTime(LocalDateTime value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (value == null) {
            String message = InternalResource.loadString("value", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }


        // Formatting with HH:mm:ss keeps whole seconds only, so any fractional seconds in value
        // are lost and a round trip through getAcquisitionTime returns the time truncated to the
        // second.
        String time = value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        ImageMetadataNative.jni_SetAcquisitionTime(getHandle(), time);
        return this;
    }

    /**
     * 波段集合元数据个数。
     */
    public int getBandMetadataCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // The count comes straight from jni_GetBandCount and is the bound callers should use for
        // getBandMetadata and removeBandMetaData indexes.
        return ImageMetadataNative.jni_GetBandCount(getHandle());
    }

    /**
     * 根据索引获取波段元数据。
     *
     * @return BandMetadata 波段元数据对象。
     */
    public BandMetadata getBandMetadata(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // The index is passed to native code without a range check here; a zero handle from native
        // code results in null.
        long bandMetadataHandle = ImageMetadataNative.jni_GetBandData(getHandle(), index);

        if (bandMetadataHandle != 0L) {
            // Each call builds a new BandMetadata wrapper, so two calls with the same index return
            // distinct Java objects.
            return new BandMetadata(bandMetadataHandle);
        }

        return null;
    }

    /**
     * 在影像元数据中添加一个波段元数据对象。
     *
     * @param bandMetadata the band metadata
     * @return Int32
     */
    public int addBandMetaData(BandMetadata bandMetadata) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Null and disposed band metadata are rejected before any native call, both with
        // IllegalStateException.
        if (bandMetadata == null) {
            String message = InternalResource.loadString("bandMetadata", "Global_ArgumentNull",
                    "image_processing_resources");
            throw new IllegalStateException(message);
        }

        if (InternalHandle.getHandle(bandMetadata) == 0) {
            String message = InternalResource.loadString("bandMetadata",
                    "Global_ArgumentObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Only the band metadata's handle is passed to native code; the int result is returned
        // unchanged and not interpreted here.
        int result = ImageMetadataNative.jni_AddBandData(getHandle(), InternalHandle.getHandle(bandMetadata));
        // Passing bandMetadata here, after the native call returns, keeps the Java object
        // referenced until the native add has finished with its handle.
        InternalHandleDisposable.makeSureNativeObjectLive(bandMetadata);
        return result;
    }

    /**
     * 根据索引删除波段元数据
     *
     * @param index the index
     * @return int
     */
    public int removeBandMetaData(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // The index goes to native code unchecked and the native int result is returned as is.
        return ImageMetadataNative.jni_RemoveBandData(getHandle(), index);
    }

    /**
     * 自定义表示影像像坐标系与直角坐标之间变换关系的有理函数模型
     */
    public ImageMetadata setRFM(RFM value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }

        // Null is accepted and sends a zero handle to jni_SetRFM; only a non-null RFM whose handle
        // is already zero is rejected.
        long ratHandle = 0L;

        if (value != null) {
            if (InternalHandle.getHandle(value) == 0) {
                String message = InternalResource.loadString("RFM",
                        "Global_ArgumentObjectHasBeenDisposed",
                        "image_processing_resources");
                throw new IllegalStateException(message);
            }

            ratHandle = InternalHandle.getHandle(value);
        }

        ImageMetadataNative.jni_SetRFM(getHandle(), ratHandle);
        return this;
    }

    /**
     * 自定义表示影像像坐标系与直角坐标之间变换关系的有理函数模型
     */
    public RFM getRFM() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("ImageMetadata",
                    "Handle_ObjectHasBeenDisposed", "image_processing_resources");
            throw new IllegalStateException(message);
        }
        // A nonzero handle is wrapped in a new RFM object on each call; a zero handle returns
        // null.
        long ratHandle = ImageMetadataNative.jni_GetRFM(getHandle());

        if (ratHandle != 0L) {
            return new RFM(ratHandle);
        }
        return null;
    }
}
