/*
 * Stand-in for the vendor engine's GenerateOrthophotoProcessorNative (not to be had): runs the
 * orthophoto generation on the geometric project set to the processor (see Projects.process).
 */
package com.torrerio.engine;

final class GenerateOrthophotoProcessorNative {
	private GenerateOrthophotoProcessorNative() {
	}

	static boolean jni_Process(Object object, long handle, long parameter, boolean isRemovePrevious) {
		return Projects.process(object, handle, false);
	}
}
