/*
 * Native call that frees the summary object behind a handle.
 */
package com.torrerio.image.processing;

class AdjustRpcSummaryNative {

	public static native void jni_Delete(long handle);
}
