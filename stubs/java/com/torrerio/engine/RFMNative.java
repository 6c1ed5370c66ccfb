/*
 * Stand-in for the vendor engine's RFM natives (com.torrerio.image.processing.RFMNative): an RFM
 * object holds a copy of its RPC00B model (see Rpc) and no correction; it converts image points
 * to ground points and back with that model, and is read from and written to RPC text files.
 * No elevation model is at hand, so image points are taken to the ground at height 0.
 */
package com.torrerio.engine;

import java.util.LinkedHashMap;

final class RFMNative {
	private RFMNative() {
	}

	static long jni_Create(long rpcHandle, long sFixedCorrectModelValueRefHandle) {
		return rpcHandle == 0 ? Engine.newObject(new LinkedHashMap<String, Object>())
				: Rpc.newObject(Rpc.of(rpcHandle));
	}

	/** A new RPC object with a copy of the model, or 0 when the RFM has none. */
	static long jni_GetRPC(long handle) {
		return Rpc.newObject(Rpc.in(handle));
	}

	static long jni_FromFile(String rpcFilePath) {
		return Rpc.newObject(Rpc.read(rpcFilePath));
	}

	static boolean jni_ToFile(long handle, String filePath) {
		Rpc rpc = Rpc.in(handle);
		return rpc != null && rpc.write(filePath);
	}

	/** result = {lon, lat, height} of the image point (x the column, y the row). */
	static boolean jni_ImageToXY(long handle, long elevInterpolatorHandle, double x, double y, double[] result) {
		Rpc rpc = Rpc.in(handle);
		double[] ground = rpc == null ? null : rpc.toGround(x, y, 0);
		if (ground == null) {
			return false;
		}
		result[0] = ground[0];
		result[1] = ground[1];
		result[2] = 0;
		return true;
	}

	/** result = {column, row} of the ground point (x the longitude, y the latitude, z the height). */
	static boolean jni_XYToImage(long handle, double x, double y, double z, double[] result) {
		Rpc rpc = Rpc.in(handle);
		double[] image = rpc == null ? null : rpc.toImage(x, y, z);
		if (image == null) {
			return false;
		}
		result[0] = image[0];
		result[1] = image[1];
		return true;
	}
}
