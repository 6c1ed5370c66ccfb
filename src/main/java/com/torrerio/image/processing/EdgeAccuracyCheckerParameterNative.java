/*
 * Declares the native calls behind EdgeAccuracyCheckerParameter: create and delete the parameter
 * object, plus one setter per option, each taking the parameter handle first. The image source
 * travels as the enum's integer value. There are no native getters, so values are read back only
 * from the Java fields.
 */
package com.torrerio.image.processing;

class EdgeAccuracyCheckerParameterNative {
    private EdgeAccuracyCheckerParameterNative() {}
    
    public static native long jni_New();
    public static native void jni_Delete(long handle);
    public static native void jni_SetCheckImageSource(long handle, int accuraycCheckSourceOfImage);
    public static native void jni_SetCheckPanchromaticImages(long handle, boolean value);
    public static native void jni_SetCheckMultispectralImages(long handle, boolean value);
    public static native void jni_SetCheckStereoImages(long handle, boolean value);
    public static native void jni_SetDetectBuildingMask(long handle, boolean value);
    public static native void jni_SetCheckpointsNumber(long handle, int value);
    public static native void jni_SetSearchRadius(long handle, double radius);
    public static native void jni_SetErrorThreshold(long handle, double errorThreshold);
}
