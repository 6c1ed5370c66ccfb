/*
 * Stand-in for the vendor engine's ImageMatchProcessorNative (not to be had): runs the tie-point
 * and control-point matching on the geometric project set to the processor (see
 * Projects.process).
 */
package com.torrerio.engine;

final class ImageMatchProcessorNative {
	private ImageMatchProcessorNative() {
	}

	static boolean jni_Process(Object object, long handle, long parameter, boolean isRemovePrevious) {
		return Projects.process(object, handle, false);
	}
}
