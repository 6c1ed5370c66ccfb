/*
 * Declares the native calls ImageEnhancement uses: creating and deleting the event handle bound to
 * an instance, and the batch contrast enhancement that returns paired handles.
 */
package com.torrerio.image.processing;

class ImageEnhancementNative {

    private ImageEnhancementNative() {
        // 工具类不提供构造函数
    }

    public static native long jni_NewSelfEventHandle(ImageEnhancement imageEnhancement);

    public static native void jni_DeleteSelfEventHandle(long handle);

    public static native long[] jni_EnhanceContrast(long[] datasetImages, String outputPath, int[] bandIndexs, double clipLimit, int blockSizeOption, int parallelNumber, long output, long selfEvent, String[] errorMessage);

}
