/*
 * Stand-in for the vendor's com.torrerio.data.GeoRegion (not to be had; own code written from
 * the project's callers): a polygon given by its points.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.List;

public class GeoRegion extends Geometry {
	private final List<Point2D> points = new ArrayList<Point2D>();

	public GeoRegion(Point2Ds points) {
		if (points != null) {
			for (int i = 0; i < points.count(); i++) {
				Point2D p = points.item(i);
				if (p != null) {
					this.points.add(new Point2D(p.x, p.y));
				}
			}
		}
	}

	/** Empty when it has fewer than three points. */
	public boolean isEmpty() {
		return points.size() < 3;
	}

	@Override
	double[] extent() {
		double[] box = null;
		for (Point2D p : points) {
			box = union(box, new double[] { p.x, p.y, p.x, p.y });
		}
		return box;
	}
}
