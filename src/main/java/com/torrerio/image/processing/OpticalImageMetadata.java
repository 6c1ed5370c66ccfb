/*
 * Exposes optical-sensor metadata held in a native ImageMetadata object: sensor and sun angles,
 * cloud cover, earth-sun distance and image quality. An instance can create a new native object of
 * the OPTICAL sensor type, clone another instance's native object, or wrap a handle passed in.
 * Every accessor first checks for a nonzero handle and throws IllegalStateException with the
 * localized disposed-object message if it is 0. It then reads or writes the value through
 * ImageMetadataNative, and setters return this so calls can be chained.
 */
package com.torrerio.image.processing;

public class OpticalImageMetadata extends ImageMetadata {
    public OpticalImageMetadata() {
        super();
        // The native object is created with the OPTICAL sensor type code; if creation returns 0,
        // neither the handle nor m_ugcRawPointerHandle is set.
        long sensormetadatahandle = ImageMetadataNative.jni_New(
                SensorType.OPTICAL.value());
        if (sensormetadatahandle != 0) {
            setHandle(sensormetadatahandle, true);
            // m_ugcRawPointerHandle is a second native value obtained from the owning handle and
            // kept alongside it.
            this.m_ugcRawPointerHandle = ImageMetadataNative
                    .jni_GetRawPointerHandle(sensormetadatahandle);
        }
    }

    public OpticalImageMetadata(OpticalImageMetadata value) {
        super();
        // A null source, or one whose handle is 0, leaves this instance without a handle.
        if (value != null && value.getHandle() != 0) {
            long sensormetadatahandle = ImageMetadataNative.jni_Clone(value
                    .getHandle());
            if (sensormetadatahandle != 0) {
                setHandle(sensormetadatahandle, true);
            }
            this.m_ugcRawPointerHandle = ImageMetadataNative
                    .jni_GetRawPointerHandle(sensormetadatahandle);
            // The source is referenced after the clone, so it stays reachable until cloning has
            // finished.
            InternalHandleDisposable.makeSureNativeObjectLive(value);
        }
    }

    /**
     * Wraps an existing native handle without a zero check, passing true to setHandle as the other
     * constructors do.
     */
    protected OpticalImageMetadata(long value) {
        super();
        setHandle(value, true);
        this.m_ugcRawPointerHandle = ImageMetadataNative
                .jni_GetRawPointerHandle(value);
    }

    /**
     * Returns the OPTICAL constant without a native call, but still fails on a disposed instance
     * like every other accessor.
     */
    @Override
    public SensorType getSensorType() {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return SensorType.OPTICAL;
    }

    /**
     * Sensor azimuth is read from the native metadata on each call; nothing is cached on the Java
     * side.
     */
    public Double getSensorAzimuth() {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return ImageMetadataNative.jni_GetSensorAzimuth(getHandle());
    }

    /**
     * Writes the value straight to the native object and returns this, so several setters can be
     * chained.
     */
    public OpticalImageMetadata setSensorAzimuth(Double value) {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        ImageMetadataNative.jni_SetSensorAzimuth(getHandle(), value);
        return this;
    }

    /**
     * Uses the same disposal check and direct native read as the azimuth accessors; the boxed
     * Double goes straight to and from ImageMetadataNative.
     */
    public Double getSensorElevation() {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return ImageMetadataNative.jni_GetSensorElevation(getHandle());
    }

    public OpticalImageMetadata setSensorElevation(Double value) {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        ImageMetadataNative.jni_SetSensorElevation(getHandle(), value);
        return this;
    }

    /**
     * Cloud cover is stored only in the native object, and no range check is made here, so any
     * Double given to setCloudCover reaches jni_SetCloudCover unchanged.
     */
    public Double getCloudCover() {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return ImageMetadataNative.jni_GetCloudCover(getHandle());
    }

    public OpticalImageMetadata setCloudCover(Double value) {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        ImageMetadataNative.jni_SetCloudCover(getHandle(), value);
        return this;
    }

    /**
     * Sun azimuth accessors follow the same pattern: a disposal check, then one native call per
     * get or set.
     */
    public Double getSunAzimuth() {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return ImageMetadataNative.jni_GetSunAzimuth(getHandle());
    }

    public OpticalImageMetadata setSunAzimuth(Double value) {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        ImageMetadataNative.jni_SetSunAzimuth(getHandle(), value);
        return this;
    }

    /**
     * Sun elevation is likewise neither validated nor cached in Java.
     */
    public Double getSunElevation() {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return ImageMetadataNative.jni_GetSunElevation(getHandle());
    }

    public OpticalImageMetadata setSunElevation(Double value) {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        ImageMetadataNative.jni_SetSunElevation(getHandle(), value);
        return this;
    }

    /**
     * Earth-sun distance passes through without conversion or validation.
     */
    public Double getEarthSunDistance() {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return ImageMetadataNative.jni_GetEarthSunDistance(getHandle());
    }

    public OpticalImageMetadata setEarthSunDistance(Double value) {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        ImageMetadataNative.jni_SetEarthSunDistance(getHandle(), value);
        return this;
    }

    /**
     * Image quality is neither checked nor cached, and setImageQuality returns this for chaining.
     */
    public Double getImageQuality() {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        return ImageMetadataNative.jni_GetImageQuality(getHandle());
    }

    public OpticalImageMetadata setImageQuality(Double value) {
        if (getHandle() == 0) {
            String simpleParameterName = "OpticalImageMetadata";
            String sourceResourceName = "Handle_ObjectHasBeenDisposed";
            String msg = InternalResource.loadString(simpleParameterName,
                    sourceResourceName,
                    "image_processing_resources");
            throw new IllegalStateException(msg);
        }
        ImageMetadataNative.jni_SetImageQuality(getHandle(), value);
        return this;
    }
}
