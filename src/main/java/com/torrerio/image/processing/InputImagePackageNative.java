/*
 * Declares the JNI entry points that InputImagePackage calls. Each takes the package handle as a
 * long and images as long handles, and the private constructor keeps the class from being
 * instantiated.
 */
package com.torrerio.image.processing;

class InputImagePackageNative {
private InputImagePackageNative() {}

    public static native long jni_New();
    
    public static native long jni_GetRawPointerHandleALong(long handle);
    
    public static native void jni_Delete(long handle);
    
    
    // Properties 
    public static native String jni_GetName(long handle);
    
    // Fuse
    public static native long jni_GetPanImage(long handle);

    public static native void jni_SetPanImage(long handle, long inputImageHandle);

    public static native long jni_GetMuxImage(long handle);

    public static native void jni_SetMuxImage(long handle, long inputImageHandle);
    
    
    // Stereo
    public static native long jni_GetNADImage(long handle);

    public static native void jni_SetNADImage(long handle, long inputImageHandle);

    public static native long jni_GetFWDImage(long handle);

    public static native void jni_SetFWDImage(long handle, long inputImageHandle);

    public static native long jni_GetBWDImage(long handle);

    public static native void jni_SetBWDImage(long handle, long inputImageHandle);
    
    
    // Static
    public static native long[] jni_PairImages(long[] inputImages, boolean[] noPairedImages);
}
