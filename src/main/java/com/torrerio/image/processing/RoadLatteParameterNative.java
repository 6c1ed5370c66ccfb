/*
 * Declares the static native functions that RoadLatteParameter uses to create and fill a native
 * parameter object, each keyed by the long handle from jni_New. The private constructor prevents
 * instances.
 */
package com.torrerio.image.processing;

final class RoadLatteParameterNative {
	private RoadLatteParameterNative() {
		// 私有类
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetElevationData(long handle, long elevationData);

	public static native void jni_setParallelNumber(long handle, int parallelNumber);

	public static native void jni_setThreshold(long handle, double threshold);

	public static native void jni_setSampleSpace(long handle, double sampleSpace);

	public static native void jni_setBufferRadius(long handle, double BufferRadius);

	public static native void jni_setTargetBounds(long handle, double[] targetBounds);
}
