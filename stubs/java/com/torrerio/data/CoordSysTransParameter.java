/*
 * Stand-in for the vendor's com.torrerio.data.CoordSysTransParameter (not to be had; own code
 * written from the project's callers): wraps the handle of coordinate transformation parameters.
 */
package com.torrerio.data;

public class CoordSysTransParameter extends InternalHandle {
	public CoordSysTransParameter(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
		if (handle != 0 && getObject(handle) == null) {
			putObject(handle, this);
		}
	}
}
