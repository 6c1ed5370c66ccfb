/*
 * Static JNI entry points for the native RPC model. The private constructor prevents
 * instantiation. Every call except jni_New and jni_FromFile takes the long handle that
 * RPCTransformer stores.
 */
package com.torrerio.image.processing;

final class RPCTransformerNative  {

	private RPCTransformerNative()
	{
	}


	public static native  long jni_New();
	public static native  long jni_GetRawPointerHandle(long handle);
	public static native  void jni_Delete(long handle);
	public static native  long jni_Clone(long handle);

	/**
	 * The int index selects which offset, scale or coefficient set to access.
	 */
	public static native  void jni_SetOffset(long handle, int index, double value);
	public static native  double jni_GetOffset(long handle, int index);
	public static native  void jni_SetScale(long handle, int index, double value);
	public static native  double jni_GetScale(long handle, int index);
	/**
	 * Fills the caller-supplied array rather than returning one.
	 */
	public static native  void jni_GetNumDens(long handle, int index, double[] value);
	public static native  void jni_SetNumDens(long handle, int index, double[] value);
	
	public static native  long jni_FromFile(String rpcFilePath);
	public static native  boolean jni_ToFile(long handle, String rpcFilePath);
}
