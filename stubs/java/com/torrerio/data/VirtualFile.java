/*
 * Stand-in for the vendor's com.torrerio.data.VirtualFile (not to be had; own code written from
 * the project's callers): file checks on the local disk.
 */
package com.torrerio.data;

import java.io.File;

public final class VirtualFile {
	private VirtualFile() {
	}

	public static boolean exists(String path) {
		return path != null && !path.isEmpty() && new File(path).exists();
	}

	/** Creates the directory and its parents; true if it exists afterwards. */
	public static boolean mkdir(String path) {
		if (path == null || path.isEmpty()) {
			return false;
		}
		File dir = new File(path);
		return dir.mkdirs() || dir.isDirectory();
	}
}
