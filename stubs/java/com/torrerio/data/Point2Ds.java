/*
 * Stand-in for the vendor's com.torrerio.data.Point2Ds (not to be had; own code written from the
 * project's callers): an ordered collection of Point2D.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.List;

public class Point2Ds {
	private final List<Point2D> points = new ArrayList<Point2D>();

	public Point2Ds() {
	}

	/** Appends a point and returns its index. */
	public int add(Point2D point) {
		points.add(point);
		return points.size() - 1;
	}

	int count() {
		return points.size();
	}

	Point2D item(int index) {
		return points.get(index);
	}
}
