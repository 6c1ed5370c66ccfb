/*
 * Stand-in for the vendor's com.torrerio.License (not to be had; own code written from the
 * project's callers). No licence can be found on this machine, so verify() always answers a
 * non-zero code and nothing can make it pass.
 */
package com.torrerio;

public class License {
	/** The one answer of verify(): no licence was found. */
	private static final int NO_LICENCE_FOUND = 1;

	public License() {
	}

	/** Always a non-zero code: there is no licence on this machine. */
	public int verify() {
		return NO_LICENCE_FOUND;
	}

	/** The message for a code returned by verify(). */
	public static String getErrorMessage(int code) {
		if (code == 0) {
			return "No licence error (code 0).";
		}
		return "No valid licence was found on this machine (code " + code + ").";
	}
}
