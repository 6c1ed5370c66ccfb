/*
 * Stand-in for the vendor engine's image tool natives (com.torrerio.image.processing.
 * ImageToolsNative), answering from the call's own arguments:
 * - coverages: an image's ground polygon, its four corners taken through the RPC model of its
 *   metadata at height 0 (its bounds when it has none); footprints: its bounds as a polygon (no
 *   valid-pixel tracing); region datasets of them made in the target datasource under the
 *   target name;
 * - coverage intersections: the reference images whose bounds meet each source image's;
 * - image names: the sensor is the SensorCategory whose name (without '_') starts the name
 *   (without separators), the longest such; the camera is a PAN, MUX/MSS, NAD, FWD or BWD token
 *   (digits may follow); names pair when they are equal but for that token;
 * - resolution: the ground distance of one column and one row at the centre of the RPC model;
 * - resample and clip: output datasets (see ImageOutputs) in the given datasource or directory.
 */
package com.torrerio.engine;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.image.processing.ImageTools;
import com.torrerio.image.processing.SensorCategory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ImageToolsNative {
	private static final Pattern CAMERA = Pattern.compile("(?<![A-Z0-9])(PAN|MUX|MSS|NAD|FWD|BWD)[0-9]*(?![A-Z0-9])");
	private static final String CAMERAS = "PAN MUX NAD FWD BWD";

	private ImageToolsNative() {
	}

	static long jni_ComputeCoverage(long image) {
		return ImageOutputs.image(image) == null ? 0 : Engine.handleOf(coverage(image));
	}

	static long jni_ComputeCoverages(ImageTools imageTools, long[] images, long datasourceHandle, String datasetName,
			String[] message) {
		return regions(images, datasetName, ImageToolsNative::coverage);
	}

	static long jni_ComputeFootprint(long image, int downSampleFactor, double noDataValue) {
		DatasetImage source = ImageOutputs.image(image);
		return source == null ? 0 : Engine.handleOf(ImageOutputs.region(source.getBounds()));
	}

	static long jni_ComputeFootprints(ImageTools imageTools, long[] images, int downSampleFactor, long datasourceHandle,
			String datasetName, String[] message, int parallelNumber, double noDataValue) {
		return regions(images, datasetName, image -> ImageOutputs.region(ImageOutputs.image(image).getBounds()));
	}

	/** [source index, count, reference indices...] for each source image met by a reference image. */
	static int[] jni_intersectImageCoverage(long[] sourceImages, long[] referenceImages) {
		List<Integer> result = new ArrayList<Integer>();
		for (int i = 0; i < sourceImages.length; i++) {
			Rectangle2D a = ImageOutputs.image(sourceImages[i]).getBounds();
			List<Integer> hits = new ArrayList<Integer>();
			for (int j = 0; j < referenceImages.length; j++) {
				Rectangle2D b = ImageOutputs.image(referenceImages[j]).getBounds();
				if (a.getLeft() <= b.getRight() && b.getLeft() <= a.getRight() && a.getBottom() <= b.getTop()
						&& b.getBottom() <= a.getTop()) {
					hits.add(j);
				}
			}
			if (!hits.isEmpty()) {
				result.add(i);
				result.add(hits.size());
				result.addAll(hits);
			}
		}
		return toArray(result);
	}

	static int[] jni_SensorCategoryFromImageName(long image) {
		return jni_SensorCategoryFromImageName2(ImageOutputs.image(image).getName());
	}

	/** {sensor code, camera code}, or none when no sensor is named. */
	static int[] jni_SensorCategoryFromImageName2(String imageName) {
		String compact = imageName.toUpperCase().replaceAll("[^A-Z0-9]", "");
		SensorCategory sensor = null;
		for (SensorCategory category : SensorCategory.values()) {
			String key = category.name().replace("_", "");
			if (compact.startsWith(key) && (sensor == null || key.length() > sensor.name().replace("_", "").length())) {
				sensor = category;
			}
		}
		if (sensor == null) {
			return new int[0];
		}
		Matcher camera = CAMERA.matcher(imageName.toUpperCase());
		String token = camera.find() ? camera.group(1).replace("MSS", "MUX") : null;
		return new int[] { code(sensor), token == null ? 0 : CAMERAS.indexOf(token) / 4 + 1 };
	}

	/** [mux index, pan index] for each MUX image whose name pairs with a PAN image's. */
	static int[] jni_pairImageName(long[] muxImages, long[] panImages) {
		List<Integer> result = new ArrayList<Integer>();
		for (int i = 0; i < muxImages.length; i++) {
			String key = pairKey(ImageOutputs.image(muxImages[i]).getName());
			for (int j = 0; j < panImages.length; j++) {
				if (key.equals(pairKey(ImageOutputs.image(panImages[j]).getName()))) {
					result.add(i);
					result.add(j);
					break;
				}
			}
		}
		return toArray(result);
	}

	/** [count, (index, sensor code, camera code) x count] for each group of two or more names that pair. */
	static int[] jni_pairImageName2(String[] imageNames) {
		Map<String, List<Integer>> groups = new LinkedHashMap<String, List<Integer>>();
		int[][] sensorsAndCameras = new int[imageNames.length][];
		for (int i = 0; i < imageNames.length; i++) {
			sensorsAndCameras[i] = jni_SensorCategoryFromImageName2(imageNames[i]);
			if (sensorsAndCameras[i].length == 2) {
				String key = pairKey(imageNames[i]);
				if (!groups.containsKey(key)) {
					groups.put(key, new ArrayList<Integer>());
				}
				groups.get(key).add(i);
			}
		}
		List<Integer> result = new ArrayList<Integer>();
		for (List<Integer> group : groups.values()) {
			if (group.size() > 1) {
				result.add(group.size());
				for (int index : group) {
					result.add(index);
					result.add(sensorsAndCameras[index][0]);
					result.add(sensorsAndCameras[index][1]);
				}
			}
		}
		return toArray(result);
	}

	/** {column, row} resolution in degrees. */
	static double[] jni_resolutionInDegree(long rpcHandle) {
		return resolution(rpcHandle, false);
	}

	/** {column, row} resolution in metres (on a sphere of the WGS 84 semi-major axis). */
	static double[] jni_resolutionInMeter(long rpcHandle) {
		return resolution(rpcHandle, true);
	}

	static long[] jni_resampleImage(ImageTools imageTools, long[] images, double resolution, String outputDirectory,
			long outputOptionHandle, int parallelNumber, String[] message) {
		return ImageOutputs.filePairs(images, outputDirectory, outputOptionHandle,
				source -> ImageOutputs.output(source, source.getName(), null, resolution, 0, null));
	}

	/** The clipped image named datasetName; the bounds may come in either vertical order. */
	static long jni_clipImage(ImageTools imageTools, long image, double left, double top, double right, double bottom,
			long elevationDataHandle, long datasourceHandle, String datasetName, long outputOptionHandle, String[] message) {
		DatasetImage source = ImageOutputs.image(image);
		Rectangle2D clip = new Rectangle2D(left, Math.min(top, bottom), right, Math.max(top, bottom));
		long result = source == null ? 0 : ImageOutputs.output(source, datasetName, clip, 0, 0, null);
		if (result == 0) {
			message[0] = "The clip bounds do not meet the image.";
		}
		return result;
	}

	static long jni_clipImage2(ImageTools imageTools, long image, long[] regions, long elevationDataHandle,
			long datasourceHandle, String datasetName, long outputOptionHandle, String[] message) {
		DatasetImage source = ImageOutputs.image(image);
		return source == null ? 0 : ImageOutputs.output(source, datasetName, null, 0, 0, null);
	}

	static long[] jni_clipImage3(ImageTools imageTools, long[] images, long clipDatasetHandle, long elevationDataHandle,
			String outputDirectory, long outputOptionHandle, int parallelNumber, String[] message) {
		return ImageOutputs.filePairs(images, outputDirectory, outputOptionHandle,
				source -> ImageOutputs.output(source, source.getName(), null, 0, 0, null));
	}

	/** A region dataset object with one polygon per image. */
	private static long regions(long[] images, String datasetName, LongFunction<GeoRegion> region) {
		List<GeoRegion> geometries = new ArrayList<GeoRegion>();
		for (long image : images) {
			geometries.add(region.apply(image));
		}
		Map<String, Object> vector = new LinkedHashMap<String, Object>();
		vector.put("name", datasetName);
		vector.put("type", DatasetType.REGION);
		vector.put("geometries", geometries);
		return Engine.newObject(vector);
	}

	/** The image's corners through the RPC model of its metadata at height 0, or its bounds. */
	private static GeoRegion coverage(long image) {
		DatasetImage source = ImageOutputs.image(image);
		Object metadata = Engine.properties(image).get(ImageMetadataNative.METADATA);
		Object rfm = metadata instanceof Map ? ((Map<?, ?>) metadata).get("rfm") : null;
		Rpc rpc = rfm instanceof Long ? Rpc.in((Long) rfm) : null;
		int width = source.getWidth();
		int height = source.getHeight();
		int[][] corners = { { 0, 0 }, { width, 0 }, { width, height }, { 0, height } };
		Point2Ds points = new Point2Ds();
		for (int[] corner : corners) {
			double[] ground = rpc == null ? null : rpc.toGround(corner[0], corner[1], 0);
			if (ground == null) {
				return ImageOutputs.region(source.getBounds());
			}
			points.add(new Point2D(ground[0], ground[1]));
		}
		return new GeoRegion(points);
	}

	private static double[] resolution(long rpcHandle, boolean inMeter) {
		Rpc rpc = Rpc.in(rpcHandle);
		if (rpc == null) {
			return new double[0];
		}
		double column = rpc.offsets[1];
		double row = rpc.offsets[0];
		double[] centre = rpc.toGround(column, row, rpc.offsets[4]);
		double[] right = rpc.toGround(column + 1, row, rpc.offsets[4]);
		double[] below = rpc.toGround(column, row + 1, rpc.offsets[4]);
		if (centre == null || right == null || below == null) {
			return new double[0];
		}
		double lon = inMeter ? Math.cos(Math.toRadians(centre[1])) * Math.toRadians(6378137) : 1;
		double lat = inMeter ? Math.toRadians(6378137) : 1;
		return new double[] { Math.hypot((right[0] - centre[0]) * lon, (right[1] - centre[1]) * lat),
				Math.hypot((below[0] - centre[0]) * lon, (below[1] - centre[1]) * lat) };
	}

	private static String pairKey(String imageName) {
		return CAMERA.matcher(imageName.toUpperCase()).replaceFirst("*");
	}

	private static int code(SensorCategory sensor) {
		try {
			Method getUgcValue = SensorCategory.class.getDeclaredMethod("getUgcValue");
			getUgcValue.setAccessible(true);
			return (Integer) getUgcValue.invoke(sensor);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static int[] toArray(List<Integer> values) {
		int[] array = new int[values.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = values.get(i);
		}
		return array;
	}
}
