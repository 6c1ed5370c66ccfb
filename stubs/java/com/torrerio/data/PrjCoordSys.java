/*
 * Stand-in for the vendor's com.torrerio.data.PrjCoordSys (not to be had; own code written from
 * the project's callers): a projected coordinate system, made from an EPSG code or bound to a handle;
 * it carries only its handle.
 */
package com.torrerio.data;

public class PrjCoordSys extends InternalHandle {
	protected PrjCoordSys() {
		setHandle(newHandle(this), true);
	}

	public PrjCoordSys(int epsgCode) {
		this();
	}

	public static PrjCoordSys fromEPSG(int epsgCode) {
		return new PrjCoordSys(epsgCode);
	}

	/** The coordinate system registered under a handle, else a new wrapper bound to it. */
	protected static PrjCoordSys createInstance(long handle, boolean isDisposable) {
		if (handle == 0) {
			return null;
		}
		Object obj = getObject(handle);
		if (obj instanceof PrjCoordSys) {
			return (PrjCoordSys) obj;
		}
		PrjCoordSys wrapper = new PrjCoordSys();
		Handles.rebind(wrapper, handle, isDisposable, obj == null);
		return wrapper;
	}
}
