/*
 * Stand-in for the vendor's com.torrerio.data.GeoPoint (not to be had; own code written from the
 * project's callers): a point geometry.
 */
package com.torrerio.data;

public class GeoPoint extends Geometry {
	private final double x;
	private final double y;

	GeoPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	@Override
	double[] extent() {
		return new double[] { x, y, x, y };
	}
}
