/*
 * Stand-in for the vendor's com.torrerio.data.CoordSysTransMethod (not to be had; own code written from the
 * project's callers): the coordinate-system transformation methods. The int codes are the stand-in's own.
 */
package com.torrerio.data;

public final class CoordSysTransMethod extends Enum {
	public static final CoordSysTransMethod MTH_GEOCENTRIC_TRANSLATION = new CoordSysTransMethod(1, 1);

	private CoordSysTransMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
