/*
 * Stand-in for the vendor's com.torrerio.data.Enum (not to be had; own code written from the
 * project's callers): the base of the enum-like classes. Their constants are the public static
 * final fields of each class, found by reflection.
 */
package com.torrerio.data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class Enum {
	static {
		Environment.LoadWrapJ();
	}

	private final int value;
	private final int ugcValue;

	protected Enum(int value, int ugcValue) {
		this.value = value;
		this.ugcValue = ugcValue;
	}

	/** The value of the constant. */
	public final int value() {
		return value;
	}

	/** The constant of the given class whose value() equals value, or null. */
	@SuppressWarnings("rawtypes")
	public static Enum parse(Class type, int value) {
		ArrayList<Enum> entries = new ArrayList<Enum>();
		getEnumNameValueAndEntry(type, null, null, entries);
		for (Enum entry : entries) {
			if (entry.value == value) {
				return entry;
			}
		}
		return null;
	}

	/** Fills the names, the Integer values and the constants of an enum-like class (any list may be null). */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected static void getEnumNameValueAndEntry(Class type, ArrayList names, ArrayList values, ArrayList entries) {
		if (type == null) {
			return;
		}
		for (Field field : type.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers)) {
				continue;
			}
			if (!Enum.class.isAssignableFrom(field.getType())) {
				continue;
			}
			Object constant;
			try {
				field.setAccessible(true);
				constant = field.get(null);
			} catch (IllegalAccessException | RuntimeException e) {
				continue;
			}
			if (!type.isInstance(constant)) {
				continue;
			}
			if (names != null) {
				names.add(field.getName());
			}
			if (values != null) {
				values.add(Integer.valueOf(((Enum) constant).value));
			}
			if (entries != null) {
				entries.add(constant);
			}
		}
	}

	/** The engine value of a constant. */
	protected static int internalGetUGCValue(Enum value) {
		return value.ugcValue;
	}

	/** The constant of the given class with the given engine value, or null. */
	@SuppressWarnings("rawtypes")
	protected static Enum internalParseUGCValue(Class type, int value) {
		ArrayList<Enum> entries = new ArrayList<Enum>();
		getEnumNameValueAndEntry(type, null, null, entries);
		for (Enum entry : entries) {
			if (entry.ugcValue == value) {
				return entry;
			}
		}
		return null;
	}

	/** The name of the constant (its field name). */
	@Override
	public String toString() {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<Enum> entries = new ArrayList<Enum>();
		getEnumNameValueAndEntry(getClass(), names, null, entries);
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i) == this) {
				return names.get(i);
			}
		}
		return getClass().getSimpleName() + "(" + value + ")";
	}
}
