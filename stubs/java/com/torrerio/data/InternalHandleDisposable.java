/*
 * Stand-in for the vendor's com.torrerio.data.InternalHandleDisposable (not to be had; own code
 * written from the project's callers): the base of handle-carrying objects that release their
 * native object in dispose().
 */
package com.torrerio.data;

public abstract class InternalHandleDisposable extends InternalHandle {
	/** Written and cleared by makeSureNativeObjectLive, so the object stays reachable until then. */
	private static volatile Object keepAlive;

	protected InternalHandleDisposable() {
	}

	/** Releases the native object behind the handle. */
	public abstract void dispose();

	protected static void setIsDisposable(InternalHandleDisposable obj, boolean value) {
		if (obj != null) {
			obj.setHandle(obj.getHandle(), value);
		}
	}

	/** A reachability fence: obj stays reachable up to this call. */
	public static void makeSureNativeObjectLive(Object obj) {
		keepAlive = obj;
		keepAlive = null;
	}
}
