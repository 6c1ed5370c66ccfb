/*
 * Holds only static native declarations for image filtering, and the private constructor keeps it
 * from being instantiated. Calls take raw long handles for images, parameters, data sources and
 * output options, plus a selfEventHandle made from an ImageFilter by jni_NewSelfEventHandle and
 * released by jni_DeleteSelfEventHandle, and a String array that receives error text.
 */
package com.torrerio.image.processing;

class ImageFilterNative {
	private ImageFilterNative()
	{
		
	}
	
	public static native long jni_NewSelfEventHandle(ImageFilter imagefilter);
	public static native void jni_DeleteSelfEventHandle(long handle);
	public static native long jni_ImageFilter(long imagehandle,long imagefilterparameterhandle,String dstPath, long outputoption,
			boolean bSingleImageParallel, long datasourcehandle, long selfEventHandle,String[] errorMessages); 
	
	//频域滤波
	public static native double[] jni_CreateFilter(int width,int height);
	public static native long jni_FrequencyFilter( long imghandle, int filterType, int FilterWidth, int Frequency,
			int DistantThreshold, int[] ReissueData,int IncreaseWeight, String outputPath,	long datasourcehandle, boolean bParallely,long outputoption,
			long selfEventHandle, String[] errorMessages);
	//自定义频域滤波
	public static native long jni_UserdefinedFrequencyFilter( long imghandle,long datasourcehandle,boolean isCreate, String outputPath, 
			long outputoption,boolean bParallely,long imageFrequencyhandle,long selfEventHandle,String[] errorMessages);
}
