/*
 * Declares the native calls behind AbsoluteAccuracyChecker: creating and deleting the checker
 * handle, setting a project by its handle, running the check with a caller object, and reading the
 * error message and each result field from a checker handle.
 */
package com.torrerio.image.processing;

class AbsoluteAccuracyCheckerNative {
    /**
     * The private constructor means the class is never instantiated; it only groups static
     * natives.
     */
    private AbsoluteAccuracyCheckerNative() {
    }
    
    public static native boolean jni_Result_IsSuccess(long handle);
    public static native String jni_Result_GetResultDir(long handle);
    public static native String jni_Result_GetResultDatasourcePath(long handle);
    public static native String jni_Result_GetCheckPointsDatasetName(long handle);
    public static native String jni_Result_GetCoverageDatasetName(long handle);
    
    public static native long jni_New();
    public static native void jni_Delete(long handle);
    public static native void jni_SetProject(long handle, long geoProjectHandle);
    public static native boolean jni_Process(Object caller, long handle, long parameter, boolean isRemovePrevious);
    public static native String jni_GetErrorMsg(long handle);
}
