/*
 * Stand-in for the vendor's com.torrerio.data.CursorType (not to be had; own code written from the
 * project's callers): the recordset cursor kinds. The int codes are the stand-in's own.
 */
package com.torrerio.data;

public final class CursorType extends Enum {
	public static final CursorType DYNAMIC = new CursorType(1, 1);

	private CursorType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
