/*
 * Stand-in for the vendor engine's FuseRegistrationProcessorNative (not to be had): runs the
 * MUX/PAN fuse registration on the geometric project set to the processor (see Projects.process).
 */
package com.torrerio.engine;

final class FuseRegistrationProcessorNative {
	private FuseRegistrationProcessorNative() {
	}

	static boolean jni_Process(Object object, long handle, long parameter, boolean isRemovePrevious) {
		return Projects.process(object, handle, true);
	}
}
