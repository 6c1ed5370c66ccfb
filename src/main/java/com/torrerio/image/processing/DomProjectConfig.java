/*
 * Wraps a native image-processing configuration object behind a long handle. It offers chainable
 * setters and getters for elevation data, template type, target coordinate system, coordinate
 * transformation method and parameters, and the no-data pixel value. Every getter and setter first
 * checks that the handle is non-zero and throws IllegalStateException otherwise, so none of them
 * can be used after dispose. Nothing is cached in Java: each setter forwards to
 * DomProjectConfigNative and each getter reads back from it. Enum values cross as ints, and object
 * arguments cross as their own handles.
 */
package com.torrerio.image.processing;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.ElevationData;
import com.torrerio.data.PrjCoordSys;

public class DomProjectConfig extends InternalHandleDisposable {
	/**
	 * 构造函数-空
	 */
	public DomProjectConfig() {//只能构造空对象，提供set方法
		// The public constructor allocates a fresh native object and marks it disposable. All
		// properties are then filled in through the setters.
		setHandle(DomProjectConfigNative.jni_New(), true);
	}

	/**
	 * 构造函数-句柄、是否自行消毁
	 */
	DomProjectConfig(long handle, boolean isDispose){
		// Package-private path for wrapping an existing native handle. isDispose is passed on to
		// setHandle, and dispose deletes the native object only when getIsDisposable reports true.
		setHandle(handle, isDispose);
	}

	/**
	 * 释放内存函数
	 */
	@Override
	public void dispose() {
		// Only a non-zero, disposable handle reaches jni_Delete, so a second dispose call does
		// nothing. The handle is zeroed in every case, so every accessor called afterwards throws.
		if (getHandle() != 0 && getIsDisposable()) {
			DomProjectConfigNative.jni_Delete(getHandle());
		}
		setHandle(0);
	}

	/**
	 * 设置影像处理工程的高程数据集
	 */
	public DomProjectConfig setElevationData(ElevationData elevationData) {
		// Checks run in a fixed order. First this object must not be disposed, then the argument
		// must not be null (NullPointerException), then its own handle must not be zero
		// (IllegalStateException). Only after all three does the elevation handle reach native
		// code.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (elevationData == null) {
			String message = InternalResource.loadString("elevationData", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(elevationData) == 0) {
			String message = InternalResource.loadString("elevationData", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		DomProjectConfigNative.jni_SetElevationData(getHandle(), InternalHandle.getHandle(elevationData));
		// Returning this lets setters chain, e.g. new
		// DomProjectConfig().setElevationData(e).setNoValue(0).
		return this;
	}

	/**
	 * 获取影像处理工程的高程数据集
	 */
	public ElevationData getElevationData() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		long handle;
		handle = DomProjectConfigNative.jni_GetElevationData(getHandle());
		// A zero handle from native code means no elevation data is set, and null is returned
		// instead of a wrapper.
		if (handle == 0) {
			return null;
		}
		return ElevationData.fromUGC(handle);
	}

	/**
	 * 设置影像处理的模板类型
	 */
	public DomProjectConfig setDomTemplateType(DomTemplateType domTemplateType) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		if (domTemplateType == null) {
			String message = InternalResource.loadString("domTemplateType", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(message);
		}
		// The enum is sent as its ugcValue int, e.g. MULTISPECTRAL is sent as 1.
		DomProjectConfigNative.jni_SetDomTemplateType(getHandle(), domTemplateType.ugcValue());
		return this;
	}

	/**
	 * 获取影像处理的模板类型
	 */
	public DomTemplateType getDomTemplateType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		int domTemplateType;
		domTemplateType = DomProjectConfigNative.jni_GetDomTemplateType(getHandle());
		// fromUgcValue yields null when the native int matches none of the three constants.
		return DomTemplateType.fromUgcValue(domTemplateType);
	}

	/**
	 * 设置影像处理的目标空间参考系
	 */
	public DomProjectConfig setTargetPrjCoordSys(PrjCoordSys prjCoordSys) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (prjCoordSys == null) {
			String message = InternalResource.loadString("prjCoordSys", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(prjCoordSys) == 0) {
			String message = InternalResource.loadString("prjCoordSys", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		DomProjectConfigNative.jni_SetTargetPrjCoordSys(getHandle(), InternalHandle.getHandle(prjCoordSys));
		return this;
	}

	/**
	 * 获取影像处理的目标空间参考系
	 */
	public PrjCoordSys getTargetPrjCoordSys() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		long prjCoordSysHandle = 0;
		prjCoordSysHandle = DomProjectConfigNative.jni_GetTargetPrjCoordSys(getHandle());
		if (prjCoordSysHandle == 0) {
			return null;
		}
		// Zero from native code means no target system is set and gives null. Otherwise the handle
		// is wrapped through InternalPrjCoordSys.createInstance with true as its second argument.
		return InternalPrjCoordSys.createInstance(prjCoordSysHandle, true);
	}

	/**
	 * 设置坐标系统转换方法
	 */
	public DomProjectConfig setCoordSysTransMethod(CoordSysTransMethod coordSysTransMethod) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (coordSysTransMethod == null) {
			String message = InternalResource.loadString("coordSysTransMethod", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(message);
		}
		// Unlike the template type, the method is converted with value() rather than ugcValue().
		// It is read back through Enum.parse on CoordSysTransMethod.
		DomProjectConfigNative.jni_SetCoordSysTransMethod(getHandle(),coordSysTransMethod.value());
		return this;
	}

	/**
	 * 获取坐标系统转换方法
	 */
	public CoordSysTransMethod getCoordSysTransMethod() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		int methodValue = DomProjectConfigNative.jni_GetCoordSysTransMethod(getHandle());
		return (CoordSysTransMethod) com.torrerio.data.Enum.parse(CoordSysTransMethod.class, methodValue);
	}

	/**
	 * 获取影像的坐标系统设置信息
	 */
	public CoordSysTransParameter getCoordSysTransParameter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		long transParameterHandle;
		transParameterHandle = DomProjectConfigNative.jni_GetCoordSysTransParameter(getHandle());
		// Zero means no parameter object is set. Otherwise a new CoordSysTransParameter is built
		// around the handle on every call, so repeated calls return distinct Java objects.
		if (transParameterHandle == 0) {
			return null;
		} else {
			return new CoordSysTransParameter(transParameterHandle, true);
		}
	}

	/**
	 * 设置影像的坐标系统设置信息
	 */
	public DomProjectConfig setCoordSysTransParameter(CoordSysTransParameter coordSysTransParameter) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		if (coordSysTransParameter == null) {
			String message = InternalResource.loadString("coordSysTransParameter", "ArgumentInvalid", "image_processing_resources");
			throw new NullPointerException(message);
		}
		if (InternalHandle.getHandle(coordSysTransParameter) == 0) {
			String message = InternalResource.loadString("coordSysTransParameter", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		DomProjectConfigNative.jni_SetCoordSysTransParameter(getHandle(), InternalHandle.getHandle(coordSysTransParameter));
		return this;
	}

	/**
	 * 设置不参与运算的像素值
	 */
	public DomProjectConfig setNoValue(double noValue) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}
		// No range check is made, so any double, including NaN or an infinity, is passed through
		// unchanged.
		DomProjectConfigNative.jni_SetNoDataValue(getHandle(), noValue);
		return this;
	}

	/**
	 * 获取不参与运算的像素值
	 */
	public double getNoValue() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("DomProjectConfig", "Handle_ObjectHasBeenDisposed", "image_processing_resources");
			throw new IllegalStateException(message);
		}

		double noData;
		// The value is read from native code on each call rather than kept in a field.
		noData = DomProjectConfigNative.jni_GetNoDataValue(getHandle());
		return noData;
	}
}
