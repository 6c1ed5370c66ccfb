/*
 * Stand-in for the vendor engine's AbsoluteAccuracyCheckerNative (not to be had): runs the
 * absolute accuracy check on the geometric project set to the checker (see Projects.process).
 */
package com.torrerio.engine;

final class AbsoluteAccuracyCheckerNative {
	private AbsoluteAccuracyCheckerNative() {
	}

	static boolean jni_Process(Object object, long handle, long parameter, boolean isRemovePrevious) {
		return Projects.process(object, handle, false);
	}
}
