/*
 * Stand-in for the vendor engine's BlockAdjustmentProcessorNative (not to be had): runs the block
 * adjustment on the geometric project set to the processor (see Projects.process).
 */
package com.torrerio.engine;

final class BlockAdjustmentProcessorNative {
	private BlockAdjustmentProcessorNative() {
	}

	static boolean jni_Process(Object object, long handle, long parameter, boolean isRemovePrevious) {
		return Projects.process(object, handle, true);
	}
}
