package com.torrerio.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.function.ThrowingRunnable;

/**
 * The failures of argument checks, with the messages the code loads.
 */
final class Failures {
	private Failures() {
	}

	/** Asserts that the call throws the type with the message the code loads for label and key. */
	static void assertFails(Class<? extends Throwable> type, String label, String key, ThrowingRunnable call) {
		assertFails(type, label, key, "", call);
	}

	/** The same, for a message the code ends with a limit. */
	static void assertFails(Class<? extends Throwable> type, String label, String key, String limit,
			ThrowingRunnable call) {
		assertEquals(InternalResource.loadString(label, key, "image_processing_resources") + limit,
				assertThrows(type, call).getMessage());
	}
}
