/*
 * Stand-in for the vendor's com.torrerio.data.DatasetImage (not to be had; own code written from
 * the project's callers): an image dataset, described by its size, bands and bounds.
 */
package com.torrerio.data;

import java.util.Arrays;
import java.util.Map;

public class DatasetImage extends Dataset {
	private final int width;
	private final int height;
	private final PixelFormat[] pixelFormats;
	private final Rectangle2D bounds;

	DatasetImage(String name, int width, int height, int bandCount, PixelFormat pixelFormat, Rectangle2D bounds) {
		init(name, DatasetType.IMAGE);
		this.width = width;
		this.height = height;
		this.pixelFormats = new PixelFormat[Math.max(bandCount, 0)];
		Arrays.fill(this.pixelFormats, pixelFormat == null ? PixelFormat.UNKONOWN : pixelFormat);
		this.bounds = bounds != null ? bounds : new Rectangle2D(0, 0, width, height);
	}

	static DatasetImage fromMap(Map<?, ?> map, String name) {
		int width = Handles.getInt(map, "width", 0);
		int height = Handles.getInt(map, "height", 0);
		int bandCount = Handles.getInt(map, "bandcount", 1);
		Object format = Handles.get(map, "pixelformat");
		PixelFormat pixelFormat = PixelFormat.UBIT8;
		if (format instanceof PixelFormat) {
			pixelFormat = (PixelFormat) format;
		} else if (format instanceof Number && Enum.parse(PixelFormat.class, ((Number) format).intValue()) != null) {
			pixelFormat = (PixelFormat) Enum.parse(PixelFormat.class, ((Number) format).intValue());
		}
		Object bounds = Handles.get(map, "bounds");
		return new DatasetImage(name, width, height, bandCount, pixelFormat,
				bounds instanceof Rectangle2D ? (Rectangle2D) bounds : null);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getBandCount() {
		return pixelFormats.length;
	}

	public PixelFormat getPixelFormat(int bandIndex) {
		if (bandIndex < 0 || bandIndex >= pixelFormats.length) {
			throw new IndexOutOfBoundsException("Band index " + bandIndex + " is out of range (band count " + pixelFormats.length + ").");
		}
		return pixelFormats[bandIndex];
	}

	public Rectangle2D getBounds() {
		return bounds;
	}
}
