/*
 * Declares the native entry points behind EdgeAccuracyChecker: create and delete a checker, bind a
 * project handle, run the check, fetch its error message, and read the five outcome values that
 * Result.fromHandle copies. Each call takes the checker handle, and jni_Process also receives the
 * Java checker object.
 */
package com.torrerio.image.processing;

class EdgeAccuracyCheckerNative {
    private EdgeAccuracyCheckerNative() {}
    
    public static native boolean jni_Result_IsSuccess(long handle);
    public static native String jni_Result_GetResultDir(long handle);
    public static native String jni_Result_GetResultDatasourcePath(long handle);
    public static native String jni_Result_GetCheckPointsDatasetName(long handle);
    public static native String jni_Result_GetCoverageDatasetName(long handle);
    
    public static native long jni_New();
    public static native void jni_Delete(long handle);
    public static native void jni_SetProject(long handle, long imgProjectHandle);
    public static native boolean jni_Process(Object javaObject, long handle, long parameterHandle, boolean autoRemovePrevious);
    public static native String jni_GetErrorMsg(long handle);
}
