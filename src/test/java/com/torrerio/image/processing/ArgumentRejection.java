package com.torrerio.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.function.ThrowingRunnable;

/**
 * The answer of an entry to a bad argument: the exception type and the message the code defines.
 */
final class ArgumentRejection {
	private ArgumentRejection() {
	}

	/** Asserts that the entry throws the type with the message of the label and key. */
	static void assertRejected(Class<? extends Throwable> type, String label, String key, ThrowingRunnable entry) {
		// An empty suffix makes the expected message exactly the loaded resource text.
		assertRejected(type, label, key, "", entry);
	}

	/** Asserts that the entry throws the type with the message of the label and key, followed by the suffix. */
	static void assertRejected(Class<? extends Throwable> type, String label, String key, String suffix, ThrowingRunnable entry) {
		Throwable rejection = assertThrows(type, entry);
		// The message must match exactly, and the suffix is appended with no separator. Callers
		// that need a space pass it themselves, as in " 0".
		assertEquals(InternalResource.loadString(label, key, InternalResource.BundleName) + suffix, rejection.getMessage());
	}
}
