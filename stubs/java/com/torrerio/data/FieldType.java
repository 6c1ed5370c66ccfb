/*
 * Stand-in for the vendor's com.torrerio.data.FieldType (not to be had; own code written from the
 * project's callers): the types of attribute fields. The int codes are the stand-in's own.
 */
package com.torrerio.data;

public final class FieldType extends Enum {
	public static final FieldType INT16 = new FieldType(1, 1);
	public static final FieldType INT32 = new FieldType(2, 2);
	public static final FieldType INT64 = new FieldType(3, 3);
	public static final FieldType SINGLE = new FieldType(4, 4);
	public static final FieldType DOUBLE = new FieldType(5, 5);
	public static final FieldType CHAR = new FieldType(6, 6);
	public static final FieldType TEXT = new FieldType(7, 7);
	public static final FieldType WTEXT = new FieldType(8, 8);

	private FieldType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
