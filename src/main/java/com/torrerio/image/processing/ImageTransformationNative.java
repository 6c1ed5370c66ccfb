/*
 * Declares the static native entry points that ImageTransformation uses: creating and deleting the
 * per-call event handle tied to an instance, and the forward and inverse transforms, which return
 * a dataset handle, with 0 meaning failure.
 */
package com.torrerio.image.processing;

class ImageTransformationNative
{
    /**
     * ImageTransformation passes the returned handle to a transform as selfEventHandle and deletes
     * it with jni_DeleteSelfEventHandle after the call.
     */
    public static native long jni_NewSelfEventHandle(ImageTransformation imageTransformation);
    public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

    // <summary>正变换。</summary>
	//<returns>返回数据集指针。</returns>
	public static native long jni_FFTForword(long sourceDataset,int [] bandIndexs,String targetDatasetName,long targetDatasource, boolean enabled,long selfEventHandle);

    // <summary>逆变换。</summary>
	//<returns>返回数据集指针。</returns>
	public static native long jni_FFTInverse(long sourceDataset,int  pixelFormat,String targetDatasetName,long targetDatasource, boolean enabled,long selfEventHandle);

}
