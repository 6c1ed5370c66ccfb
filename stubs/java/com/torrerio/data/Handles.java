/*
 * Package helper of the com.torrerio.data stand-ins (own code; the vendor has no such class):
 * binds a stand-in object to an existing handle, and reads the entries of an engine object
 * (a property map of the native engine stand-in).
 */
package com.torrerio.data;

import java.util.Map;

final class Handles {
	private Handles() {
	}

	/**
	 * Moves obj from the handle it got at construction to an existing handle, and registers it
	 * under that handle when register is true.
	 */
	static void rebind(InternalHandle obj, long handle, boolean isDisposable, boolean register) {
		long old = obj.getHandle();
		if (old != 0 && old != handle && InternalHandle.getObject(old) == obj) {
			InternalHandle.removeObject(old);
		}
		obj.setHandle(handle, isDisposable);
		if (register) {
			InternalHandle.putObject(handle, obj);
		}
	}

	/** The entry of a map under key, matched exactly or else ignoring case; null if absent. */
	static Object get(Map<?, ?> map, String key) {
		if (map == null) {
			return null;
		}
		Object value = map.get(key);
		if (value != null) {
			return value;
		}
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			if (entry.getKey() instanceof String && key.equalsIgnoreCase((String) entry.getKey())) {
				return entry.getValue();
			}
		}
		return null;
	}

	static String getString(Map<?, ?> map, String key) {
		Object value = get(map, key);
		return value == null ? null : value.toString();
	}

	static int getInt(Map<?, ?> map, String key, int defaultValue) {
		Object value = get(map, key);
		return value instanceof Number ? ((Number) value).intValue() : defaultValue;
	}

	/** A legal name: letters, digits and '_' only, not empty, not starting with a digit. */
	static boolean isLegalName(String name) {
		if (name == null || name.isEmpty() || Character.isDigit(name.charAt(0))) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_') {
				return false;
			}
		}
		return true;
	}
}
