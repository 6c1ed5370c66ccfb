/*
 * Declares the native entry points behind GeometricProject. The project handle is the first
 * argument of every method except jni_Create and jni_Load. Those two take the builder object and
 * return a new handle, where 0 means failure and the reason is left in error[0].
 */
package com.torrerio.image.processing;

/**
 * 正射纠正项目的本地方法。
 */
class GeometricProjectNative {
	private GeometricProjectNative() {
	}

	public static native long jni_Create(Object creator, String projectRootPath, long configHandle, long[] sourceImageHandles, long[] referenceImageHandles, String[] error);
	public static native long jni_Load(Object loader, String projectRootPath, String[] error);
	public static native void jni_Delete(long project);
	public static native String jni_GetProjectRootPath(long project);
	public static native long jni_GetConfig(long project);
	public static native long[] jni_GetImagePackages(long project);
	public static native long[] jni_GetReferenceImages(long project);
	public static native String jni_Save(long project);
	public static native String jni_GetErrorMsg(long project);
	public static native boolean jni_ApplyRPC(long project, String rpcFile);
	public static native boolean jni_RevertRPC(long project);
}
