/*
 * Declares the static native entry points behind DomProjectConfig. jni_New creates the
 * configuration and returns its handle, and jni_Delete frees it. Every set and get call takes that
 * handle as its first argument, with enums travelling as ints and referenced objects as their own
 * long handles.
 */
package com.torrerio.image.processing;

class DomProjectConfigNative {
	private DomProjectConfigNative() {
		// 私有构造函数不允许被 new
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetElevationData(long handle, long elevationDataHandle);

	public static native void jni_SetDomTemplateType(long handle, int domTemplateType);

	/**
	 * Called by setNoValue and getNoValue, which use the name noValue on the Java side.
	 */
	public static native void jni_SetNoDataValue(long handle, double noDataValue);

	public static native void jni_SetTargetPrjCoordSys(long handle, long prjCoordSysHandle);

	public static native void jni_SetCoordSysTransMethod(long handle, int coordSysTransMethod);

	public static native void jni_SetCoordSysTransParameter(long handle, long coordSysTransParameterHandle);

	public static native long jni_GetElevationData(long handle);

	public static native int jni_GetDomTemplateType(long handle);

	public static native double jni_GetNoDataValue(long handle);

	public static native long jni_GetTargetPrjCoordSys(long handle);

	public static native int jni_GetCoordSysTransMethod(long handle);

	public static native long jni_GetCoordSysTransParameter(long handle);

}
