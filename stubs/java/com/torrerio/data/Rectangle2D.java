/*
 * Stand-in for the vendor's com.torrerio.data.Rectangle2D (not to be had; own code written from
 * the project's callers): a plain rectangle given by its left-bottom and right-top corners.
 */
package com.torrerio.data;

public class Rectangle2D {
	public Point2D leftBottom;
	public Point2D rightTop;

	public Rectangle2D(double left, double bottom, double right, double top) {
		leftBottom = new Point2D(left, bottom);
		rightTop = new Point2D(right, top);
	}

	public double getLeft() {
		return leftBottom.x;
	}

	public double getBottom() {
		return leftBottom.y;
	}

	public double getRight() {
		return rightTop.x;
	}

	public double getTop() {
		return rightTop.y;
	}

	/** Empty when the width or the height is not positive. */
	public boolean isEmpty() {
		return getRight() - getLeft() <= 0 || getTop() - getBottom() <= 0;
	}
}
