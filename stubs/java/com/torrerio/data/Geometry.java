/*
 * Stand-in for the vendor's com.torrerio.data.Geometry (not to be had; own code written from the
 * project's callers): the base of the geometries. Each geometry gets a handle when made.
 */
package com.torrerio.data;

public abstract class Geometry extends InternalHandle {
	protected Geometry() {
		setHandle(newHandle(this), true);
	}

	/** The geometry registered under a handle, or null. */
	protected static Geometry internalCreateInstance(long handle) {
		Object obj = handle == 0 ? null : getObject(handle);
		return obj instanceof Geometry ? (Geometry) obj : null;
	}

	/** The bounding box {minX, minY, maxX, maxY}, or null when the geometry has no point. */
	double[] extent() {
		return null;
	}

	/** Whether two bounding boxes (as from extent()) intersect; touching counts. */
	static boolean intersects(double[] a, double[] b) {
		return a != null && b != null && a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	/** The smallest box holding a and b (either may be null). */
	static double[] union(double[] a, double[] b) {
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		return new double[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[2], b[2]), Math.max(a[3], b[3]) };
	}
}
