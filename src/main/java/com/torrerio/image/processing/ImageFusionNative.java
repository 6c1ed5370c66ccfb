/*
 * Declares static native methods for fusion: one creates a handle bound to an ImageFusion object,
 * one deletes it, and two fuse single or multiple inputs given as native handles.
 */
package com.torrerio.image.processing;

class ImageFusionNative {
	public static native long jni_NewSelfEventHandle(ImageFusion self);
	public static native void jni_DeleteSelfEventHandle(long handle);
	public static native long jni_Fuse(long handle,long handleGV,int FusionMethod,int Band,String ds,long handlesdt,double SamplingMultiples,int ResampleMode,long cancelHandle,String [] fileUriStrings,long userDataHandle);
	public static native long[] jni_Fuses(long[] panHandlesdt,long[] mssHandlesdt,int FusionMethod,int RadiationAdjConstraint,String ds,double SamplingMultiples,int ResampleMode,int num,long cancelHandle,String [] fileUriStrings,long userDataHandle,boolean isAdd);
}
