/*
 * Stand-in for the vendor's com.torrerio.data.GeoPoint3D (not to be had; own code written from
 * the project's callers): a 3D point geometry.
 */
package com.torrerio.data;

public class GeoPoint3D extends Geometry {
	private final double x;
	private final double y;
	private final double z;

	GeoPoint3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	double[] extent() {
		return new double[] { x, y, x, y };
	}
}
