/*
 * Package helper of the native engine stand-in's overrides (own code; the engine has no such
 * class): the image datasets, file datasources and {datasource, dataset} handle pairs that the
 * output natives answer, built from the source images and the call's own arguments. No pixel is
 * computed: an output has the source's bands and pixel format over the requested extent.
 */
package com.torrerio.engine;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.PixelFormat;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToLongFunction;

final class ImageOutputs {
	private ImageOutputs() {
	}

	/** The image dataset behind a handle, or null. */
	static DatasetImage image(long handle) {
		Object object = Engine.object(handle);
		return object instanceof DatasetImage ? (DatasetImage) object : null;
	}

	/**
	 * A new image dataset object named name: the source's bands and pixel format (or the given
	 * ones) over clip (null: the whole source) at resolution (<= 0: the source's cell size).
	 */
	static long output(DatasetImage source, String name, Rectangle2D clip, double resolution, int bandCount,
			PixelFormat pixelFormat) {
		Rectangle2D all = source.getBounds();
		Rectangle2D bounds = clip == null ? all
				: new Rectangle2D(Math.max(clip.getLeft(), all.getLeft()), Math.max(clip.getBottom(), all.getBottom()),
						Math.min(clip.getRight(), all.getRight()), Math.min(clip.getTop(), all.getTop()));
		if (bounds.isEmpty()) {
			return 0;
		}
		double cellX = resolution > 0 ? resolution : (all.getRight() - all.getLeft()) / source.getWidth();
		double cellY = resolution > 0 ? resolution : (all.getTop() - all.getBottom()) / source.getHeight();
		Map<String, Object> image = new LinkedHashMap<String, Object>();
		image.put("name", name);
		image.put("width", Math.max(1, (int) Math.round((bounds.getRight() - bounds.getLeft()) / cellX)));
		image.put("height", Math.max(1, (int) Math.round((bounds.getTop() - bounds.getBottom()) / cellY)));
		image.put("bandcount", bandCount > 0 ? bandCount : source.getBandCount());
		image.put("pixelformat", pixelFormat != null && pixelFormat != PixelFormat.UNKONOWN ? pixelFormat
				: source.getPixelFormat(0));
		image.put("bounds", bounds);
		return Engine.newObject(image);
	}

	/** A new image-file datasource object for the file path (an IMAGEPLUGINS server). */
	static long fileDatasource(String path) {
		Map<String, Object> datasource = new LinkedHashMap<String, Object>();
		datasource.put("server", path);
		return Engine.newObject(datasource);
	}

	/** The file that a batch output of the source gets in directory, typed by the output option object. */
	static String outputFile(String directory, DatasetImage source, long optionHandle) {
		return new File(directory, source.getName() + extension(optionHandle)).getPath();
	}

	/** The file extension of the output option object's file type (".tiff" when none is set). */
	static String extension(long optionHandle) {
		Object code = optionHandle == 0 ? null : Engine.properties(optionHandle).get("filetype");
		if (Integer.valueOf(101).equals(code)) {
			return ".img";
		}
		return Integer.valueOf(530).equals(code) ? ".pix" : ".tiff";
	}

	/** {datasource, dataset} pairs, one per source: a file in directory and the output made of the source. */
	static long[] filePairs(long[] sources, String directory, long optionHandle, ToLongFunction<DatasetImage> output) {
		long[] pairs = new long[sources.length * 2];
		for (int i = 0; i < sources.length; i++) {
			DatasetImage source = image(sources[i]);
			if (source == null) {
				return new long[0];
			}
			pairs[2 * i] = fileDatasource(outputFile(directory, source, optionHandle));
			pairs[2 * i + 1] = output.applyAsLong(source);
		}
		return pairs;
	}

	/** The rectangle as a polygon, clockwise from the top left corner. */
	static GeoRegion region(Rectangle2D bounds) {
		Point2Ds points = new Point2Ds();
		points.add(new Point2D(bounds.getLeft(), bounds.getTop()));
		points.add(new Point2D(bounds.getRight(), bounds.getTop()));
		points.add(new Point2D(bounds.getRight(), bounds.getBottom()));
		points.add(new Point2D(bounds.getLeft(), bounds.getBottom()));
		return new GeoRegion(points);
	}
}
