/*
 * Stand-in for the vendor's com.torrerio.data.Point2D (not to be had; own code written from the
 * project's callers): a plain 2D point.
 */
package com.torrerio.data;

public class Point2D {
	public double x;
	public double y;

	public Point2D() {
	}

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}
}
