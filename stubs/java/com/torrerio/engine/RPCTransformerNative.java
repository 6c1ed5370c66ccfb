/*
 * Stand-in for the vendor engine's RPC model natives (com.torrerio.image.processing.
 * RPCTransformerNative): each RPC object holds an RPC00B model (see Rpc) whose offsets, scales
 * and coefficients are set and read by index, copied, and read from and written to RPC text files.
 */
package com.torrerio.engine;

final class RPCTransformerNative {
	private RPCTransformerNative() {
	}

	static long jni_Clone(long handle) {
		return Rpc.newObject(Rpc.of(handle));
	}

	static void jni_SetOffset(long handle, int index, double value) {
		Rpc.of(handle).offsets[index] = value;
	}

	static double jni_GetOffset(long handle, int index) {
		return Rpc.of(handle).offsets[index];
	}

	static void jni_SetScale(long handle, int index, double value) {
		Rpc.of(handle).scales[index] = value;
	}

	static double jni_GetScale(long handle, int index) {
		return Rpc.of(handle).scales[index];
	}

	static void jni_GetNumDens(long handle, int index, double[] value) {
		System.arraycopy(Rpc.of(handle).coefficients[index], 0, value, 0, Math.min(20, value.length));
	}

	static void jni_SetNumDens(long handle, int index, double[] value) {
		System.arraycopy(value, 0, Rpc.of(handle).coefficients[index], 0, Math.min(20, value.length));
	}

	/** A new RPC object read from the file, or 0 if it is not an RPC text file. */
	static long jni_FromFile(String rpcFilePath) {
		return Rpc.newObject(Rpc.read(rpcFilePath));
	}

	static boolean jni_ToFile(long handle, String rpcFilePath) {
		return Rpc.of(handle).write(rpcFilePath);
	}
}
