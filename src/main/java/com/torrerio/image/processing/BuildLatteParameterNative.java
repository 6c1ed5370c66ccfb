/*
 * Declares native calls that create, fill and delete the parameter object behind a
 * BuildLatteParameter; every setter takes the handle returned by jni_New.
 */
package com.torrerio.image.processing;

final class BuildLatteParameterNative {

    private BuildLatteParameterNative() {

    }

    public static native long jni_New();

    /**
     * Called by BuildLatte once detection finishes.
     */
    public static native void jni_Delete(long nHandle);

    public static native void jni_SetElevationData(long nHandle, long nELHandle);
	
	public static native void jni_setParallelNumber(long handle,int parallelNumber);
	
	public static native void jni_setThreshold(long handle,double threshold);
	
	public static native void jni_setAbnormalPixelNumber(long handle,int AbnormalPixelNumber);

	public static native void jni_setTargetBounds(long handle,double[] targetBounds);
    
}
