/*
 * Package helper of the native engine stand-in's overrides (own code; the engine has no such
 * class): a rational polynomial camera model in the RPC00B form (offsets and scales of line,
 * sample, latitude, longitude and height; 20 coefficients for each of the line and sample
 * numerators and denominators). It converts ground to image points, image to ground points
 * (by Newton iteration at a given height), and reads and writes the plain-text RPC file form
 * ("LINE_OFF: 512.0", ..., "SAMP_DEN_COEFF_20: 0.0").
 */
package com.torrerio.engine;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class Rpc {
	/** Offsets and scales in the order of the natives' index: line 0, sample 1, lat 2, long 3, height 4. */
	private static final String[] NAMES = { "LINE", "SAMP", "LAT", "LONG", "HEIGHT" };
	/** Coefficient arrays in the order of the natives' index. */
	private static final String[] COEFFICIENTS = { "LINE_NUM_COEFF_", "LINE_DEN_COEFF_", "SAMP_NUM_COEFF_", "SAMP_DEN_COEFF_" };
	private static final String KEY = "rpc";

	final double[] offsets = new double[5];
	final double[] scales = new double[5];
	final double[][] coefficients = new double[4][20];

	/** The model of an RPC object, made empty on first use. */
	static Rpc of(long handle) {
		Map<String, Object> properties = Engine.properties(handle);
		Object rpc = properties.get(KEY);
		if (!(rpc instanceof Rpc)) {
			rpc = new Rpc();
			properties.put(KEY, rpc);
		}
		return (Rpc) rpc;
	}

	/** The model an object holds, or null. */
	static Rpc in(long handle) {
		Object rpc = handle == 0 ? null : Engine.properties(handle).get(KEY);
		return rpc instanceof Rpc ? (Rpc) rpc : null;
	}

	/** A new engine object holding a copy of the model (0 for null). */
	static long newObject(Rpc rpc) {
		if (rpc == null) {
			return 0;
		}
		Map<String, Object> properties = new LinkedHashMap<String, Object>();
		properties.put(KEY, rpc.copy());
		return Engine.newObject(properties);
	}

	Rpc copy() {
		Rpc copy = new Rpc();
		System.arraycopy(offsets, 0, copy.offsets, 0, 5);
		System.arraycopy(scales, 0, copy.scales, 0, 5);
		for (int i = 0; i < 4; i++) {
			System.arraycopy(coefficients[i], 0, copy.coefficients[i], 0, 20);
		}
		return copy;
	}

	/** {sample, line} of a ground point, or null where a denominator vanishes. */
	double[] toImage(double lon, double lat, double height) {
		if (scales[2] == 0 || scales[3] == 0 || scales[4] == 0) {
			return null;
		}
		double[] terms = terms((lon - offsets[3]) / scales[3], (lat - offsets[2]) / scales[2], (height - offsets[4]) / scales[4]);
		double lineDen = dot(coefficients[1], terms);
		double sampleDen = dot(coefficients[3], terms);
		if (lineDen == 0 || sampleDen == 0) {
			return null;
		}
		return new double[] { dot(coefficients[2], terms) / sampleDen * scales[1] + offsets[1],
				dot(coefficients[0], terms) / lineDen * scales[0] + offsets[0] };
	}

	/** {lon, lat} of an image point at a height, or null when the iteration fails. */
	double[] toGround(double sample, double line, double height) {
		double lon = offsets[3];
		double lat = offsets[2];
		double step = 1e-6 * Math.max(Math.abs(scales[2]), Math.abs(scales[3]));
		for (int i = 0; i < 50; i++) {
			double[] p = toImage(lon, lat, height);
			double[] pLon = toImage(lon + step, lat, height);
			double[] pLat = toImage(lon, lat + step, height);
			if (p == null || pLon == null || pLat == null) {
				return null;
			}
			double a = (pLon[0] - p[0]) / step, b = (pLat[0] - p[0]) / step;
			double c = (pLon[1] - p[1]) / step, d = (pLat[1] - p[1]) / step;
			double det = a * d - b * c;
			if (det == 0 || Double.isNaN(det)) {
				return null;
			}
			double ds = sample - p[0], dl = line - p[1];
			double dLon = (d * ds - b * dl) / det, dLat = (a * dl - c * ds) / det;
			lon += dLon;
			lat += dLat;
			if (Math.abs(dLon) < 1e-10 && Math.abs(dLat) < 1e-10) {
				return new double[] { lon, lat };
			}
		}
		return null;
	}

	/** Reads an RPC text file; null if it is not one (every offset, scale and coefficient must be there). */
	static Rpc read(String path) {
		Rpc rpc = new Rpc();
		Set<String> found = new HashSet<String>();
		try {
			for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.ISO_8859_1)) {
				int colon = line.indexOf(':');
				if (colon < 0) {
					continue;
				}
				String key = line.substring(0, colon).trim().toUpperCase();
				String[] value = line.substring(colon + 1).trim().split("\\s+");
				double number;
				try {
					number = Double.parseDouble(value[0]);
				} catch (NumberFormatException e) {
					continue;
				}
				if (rpc.put(key, number)) {
					found.add(key);
				}
			}
		} catch (IOException | RuntimeException e) {
			return null;
		}
		return found.size() == 90 ? rpc : null;
	}

	/** Writes the model as an RPC text file; false if the file cannot be written. */
	boolean write(String path) {
		try (PrintWriter out = new PrintWriter(new File(path), "ISO-8859-1")) {
			for (int i = 0; i < 5; i++) {
				out.println(NAMES[i] + "_OFF: " + offsets[i]);
			}
			for (int i = 0; i < 5; i++) {
				out.println(NAMES[i] + "_SCALE: " + scales[i]);
			}
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 20; j++) {
					out.println(COEFFICIENTS[i] + (j + 1) + ": " + coefficients[i][j]);
				}
			}
			return !out.checkError();
		} catch (IOException e) {
			return false;
		}
	}

	private boolean put(String key, double value) {
		for (int i = 0; i < 5; i++) {
			if (key.equals(NAMES[i] + "_OFF")) {
				offsets[i] = value;
				return true;
			}
			if (key.equals(NAMES[i] + "_SCALE")) {
				scales[i] = value;
				return true;
			}
		}
		for (int i = 0; i < 4; i++) {
			if (key.startsWith(COEFFICIENTS[i])) {
				int j = Integer.parseInt(key.substring(COEFFICIENTS[i].length())) - 1;
				if (j >= 0 && j < 20) {
					coefficients[i][j] = value;
					return true;
				}
			}
		}
		return false;
	}

	/** The 20 RPC00B terms of normalised longitude l, latitude p and height h. */
	private static double[] terms(double l, double p, double h) {
		return new double[] { 1, l, p, h, l * p, l * h, p * h, l * l, p * p, h * h, p * l * h, l * l * l, l * p * p,
				l * h * h, l * l * p, p * p * p, p * h * h, l * l * h, p * p * h, h * h * h };
	}

	private static double dot(double[] a, double[] b) {
		double sum = 0;
		for (int i = 0; i < a.length; i++) {
			sum += a[i] * b[i];
		}
		return sum;
	}
}
