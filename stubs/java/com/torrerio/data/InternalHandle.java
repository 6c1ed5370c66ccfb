/*
 * Stand-in for the vendor's com.torrerio.data.InternalHandle (not to be had): the base of
 * every object that carries a native handle, and the one handle space of the stand-ins.
 * Each handle is a unique non-zero long; a handle resolves back to the object registered
 * under it (a data object, or an engine object of the native engine stand-in).
 */
package com.torrerio.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class InternalHandle {
	private static final AtomicLong NEXT_HANDLE = new AtomicLong(0x1000);
	private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<Long, Object>();

	static {
		Environment.LoadWrapJ();
	}

	private long handle;
	private boolean isDisposable;

	protected InternalHandle() {
	}

	protected long getHandle() {
		return handle;
	}

	protected void setHandle(long handle) {
		this.handle = handle;
	}

	protected void setHandle(long handle, boolean isDisposable) {
		this.handle = handle;
		this.isDisposable = isDisposable;
	}

	protected boolean getIsDisposable() {
		return isDisposable;
	}

	/** The handle of the object (0 once disposed). */
	protected static long getHandle(InternalHandle obj) {
		return obj.getHandle();
	}

	/** Registers an object under a new handle and returns that handle. */
	protected static long newHandle(Object obj) {
		long handle = NEXT_HANDLE.incrementAndGet();
		OBJECTS.put(handle, obj);
		return handle;
	}

	/** Registers (or replaces) the object that a handle resolves to. */
	static void putObject(long handle, Object obj) {
		OBJECTS.put(handle, obj);
	}

	/** The object a handle resolves to, or null. */
	protected static Object getObject(long handle) {
		return OBJECTS.get(handle);
	}

	/** Forgets a handle. */
	protected static void removeObject(long handle) {
		OBJECTS.remove(handle);
	}
}
