package com.torrerio.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.function.ThrowingRunnable;

/**
 * The answer of a rule the code checks: an exception of a type, with the message the code loads.
 */
final class ExpectedMessage {
	private ExpectedMessage() {
	}

	/** Asserts that the call throws the type with the message of label and key, as the code loads it. */
	static void assertRejected(Class<? extends Throwable> type, String label, String key, ThrowingRunnable call) {
		assertRejected(type, label, key, "", call);
	}

	/** As above, for a message the code follows with a suffix (e.g. the bound of a range). */
	static void assertRejected(Class<? extends Throwable> type, String label, String key, String suffix,
			ThrowingRunnable call) {
		Throwable thrown = assertThrows(type, call);
		assertEquals(InternalResource.loadString(label, key, "image_processing_resources") + suffix, thrown.getMessage());
	}
}
