/*
 * Stand-in for the vendor engine's EdgeAccuracyCheckerNative (not to be had): runs the edge
 * accuracy check on the geometric project set to the checker (see Projects.process).
 */
package com.torrerio.engine;

final class EdgeAccuracyCheckerNative {
	private EdgeAccuracyCheckerNative() {
	}

	static boolean jni_Process(Object object, long handle, long parameter, boolean isRemovePrevious) {
		return Projects.process(object, handle, false);
	}
}
