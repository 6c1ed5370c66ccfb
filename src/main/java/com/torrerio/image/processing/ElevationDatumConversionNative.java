/*
 * Holds the JNI entry points for elevation conversion and cannot be instantiated.
 */
package com.torrerio.image.processing;

class ElevationDatumConversionNative {
    private ElevationDatumConversionNative() {
    }

    @SuppressWarnings({"JniMissingFunction", "UnusedDeclaration"})
    public static native long jni_NewSelfEventHandle(Object element);

    @SuppressWarnings({"JniMissingFunction", "UnusedDeclaration"})
    public static native void jni_DeleteSelfEventHandle(long handle);

    /**
     * strErrMsg is a one-element array whose first slot carries error text back to the caller; the
     * returned array holds datasource and dataset handles in pairs.
     */
    @SuppressWarnings({"JniMissingFunction", "UnusedDeclaration"})
    public static native long[] jni_ElevationDatumConversion(long handleDatasetImage[], int type, String outputPath, String userGeoidFile, int threadNumber,
                                                             long handleOutputOption, long hSelfEvent, String strErrMsg[]);
}
