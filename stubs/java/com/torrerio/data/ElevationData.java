/*
 * Stand-in for the vendor's com.torrerio.data.ElevationData (not to be had; own code written
 * from the project's callers): the base of elevation sources, carrying a handle.
 */
package com.torrerio.data;

public abstract class ElevationData extends InternalHandle {
	ElevationData() {
		setHandle(newHandle(this), true);
	}

	/** The elevation data registered under a handle, else a wrapper bound to that handle. */
	public static ElevationData fromUGC(long handle) {
		if (handle == 0) {
			return null;
		}
		Object obj = getObject(handle);
		if (obj instanceof ElevationData) {
			return (ElevationData) obj;
		}
		ElevationData wrapper = new ElevationData() {
		};
		Handles.rebind(wrapper, handle, false, obj == null);
		return wrapper;
	}
}
