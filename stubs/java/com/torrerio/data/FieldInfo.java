/*
 * Stand-in for the vendor's com.torrerio.data.FieldInfo (not to be had; own code written from the
 * project's callers): the name and type of an attribute field.
 */
package com.torrerio.data;

public class FieldInfo {
	private final String name;
	private final FieldType type;

	public FieldInfo(String name, FieldType type) {
		this.name = name;
		this.type = type;
	}

	public FieldType getType() {
		return type;
	}

	String getName() {
		return name;
	}
}
