/*
 * Stand-in for the vendor's com.torrerio.data.Environment (not to be had; own code written
 * from the project's callers). LoadWrapJ() binds the native engine stand-in, once.
 */
package com.torrerio.data;

public final class Environment {
	private static boolean loaded;

	private Environment() {
	}

	/** Loads the engine stand-in the first time it is called; later calls do nothing. */
	public static synchronized void LoadWrapJ() {
		if (loaded) {
			return;
		}
		// set first: the engine may touch classes whose initialisers call back here
		loaded = true;
		boolean done = false;
		try {
			com.torrerio.engine.Engine.load();
			done = true;
		} finally {
			if (!done) {
				loaded = false;
			}
		}
	}
}
