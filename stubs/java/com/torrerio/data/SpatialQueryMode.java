/*
 * Stand-in for the vendor's com.torrerio.data.SpatialQueryMode (not to be had; own code written from the
 * project's callers): the spatial query modes. The int codes are the stand-in's own.
 */
package com.torrerio.data;

public final class SpatialQueryMode extends Enum {
	public static final SpatialQueryMode INTERSECT = new SpatialQueryMode(1, 1);

	private SpatialQueryMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
