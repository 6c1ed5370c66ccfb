package com.torrerio.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.torrerio.License;

import org.junit.function.ThrowingRunnable;

/**
 * The answer of a licensed entry on a machine without a licence.
 */
final class LicenceRefusal {
	private LicenceRefusal() {
	}

	/** Asserts that the entry throws IllegalStateException with the licence's own message. */
	static void assertRefused(ThrowingRunnable entry) {
		IllegalStateException refusal = assertThrows(IllegalStateException.class, entry);
		assertEquals(License.getErrorMessage(new License().verify()), refusal.getMessage());
	}
}
