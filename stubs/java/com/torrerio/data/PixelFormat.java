/*
 * Stand-in for the vendor's com.torrerio.data.PixelFormat (not to be had; own code written from the
 * project's callers): the pixel formats of image bands. The int codes are the stand-in's own.
 */
package com.torrerio.data;

public final class PixelFormat extends Enum {
	public static final PixelFormat UNKONOWN = new PixelFormat(0, 0);
	public static final PixelFormat UBIT8 = new PixelFormat(1, 1);
	public static final PixelFormat BIT8 = new PixelFormat(2, 2);
	public static final PixelFormat UBIT16 = new PixelFormat(3, 3);
	public static final PixelFormat BIT16 = new PixelFormat(4, 4);
	public static final PixelFormat UBIT32 = new PixelFormat(5, 5);
	public static final PixelFormat BIT32 = new PixelFormat(6, 6);
	public static final PixelFormat BIT64 = new PixelFormat(7, 7);
	public static final PixelFormat SINGLE = new PixelFormat(8, 8);
	public static final PixelFormat DOUBLE = new PixelFormat(9, 9);
	public static final PixelFormat RGB = new PixelFormat(10, 10);
	public static final PixelFormat RGBA = new PixelFormat(11, 11);

	private PixelFormat(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
