/*
 * Stand-in for the vendor engine's DomProjectNative (not to be had): creates a DOM project from
 * a geometric project or from image packages, keeps it on save and finds it again on load. It
 * keeps each processing step's flag and parameter where the Is/Get natives read them. Applying
 * the parameters marks it initialised and gives it one raster per package, named after the
 * package ("Package<n>" for the n-th when it has no name). A write answers the files it makes:
 * one per package (or per package named) and product asked for (<package>_PAN, _MUX, _FUSE),
 * in the output folder (else the project root), with the output option's extension; no pixel
 * is computed.
 */
package com.torrerio.engine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DomProjectNative {
	private static final String KIND = "DOM";
	private static final String[] PRODUCTS = { "pan", "mux", "fuse" };
	private static final String RASTERS = "rasterdatasets";

	private DomProjectNative() {
	}

	static long jni_Create1(Object thisObject, String path, long workSpaceHandle, long config, int parallelNum,
			int parallelType, String[] message) {
		Object geometric = Engine.object(config);
		Object packages = geometric instanceof Map ? ((Map<?, ?>) geometric).get("imagepackages") : null;
		if (!(packages instanceof long[])) {
			message[0] = "The geometric project is not open";
			return 0;
		}
		return create(path, workSpaceHandle, (long[]) packages, parallelNum, parallelType);
	}

	static long jni_Create2(Object thisObject, String path, long workSpaceHandle, long[] imagePacks, String mvPath,
			int parallelNum, int parallelType, String[] message) {
		return create(path, workSpaceHandle, imagePacks, parallelNum, parallelType);
	}

	private static long create(String path, long config, long[] packages, int parallelNumber, int parallelType) {
		long project = Projects.create(path, config, packages);
		Map<String, Object> properties = Engine.properties(project);
		properties.put("parallelnumber", parallelNumber);
		properties.put("paralleltype", parallelType);
		return project;
	}

	static String jni_Save(long handle) {
		return Projects.save(KIND, handle);
	}

	static long jni_Load(Object thisObject, String projectPath, String[] message) {
		return Projects.load(KIND, projectPath, message);
	}

	static boolean jni_Initialize(Object thisObject, long handle) {
		long[] packages = packages(handle);
		long[] rasters = new long[packages.length];
		for (int i = 0; i < packages.length; i++) {
			Map<String, Object> raster = new LinkedHashMap<String, Object>();
			raster.put("name", packageName(packages, i));
			rasters[i] = Engine.newObject(raster);
		}
		Map<String, Object> properties = Engine.properties(handle);
		properties.put(RASTERS, rasters);
		properties.put("initialize", true);
		return true;
	}

	static long jni_GetRasterDataset(long handle, String name) {
		for (long raster : ImagePairingRegexInfoNative.handles(handle, RASTERS)) {
			if (name.equals(Engine.properties(raster).get("name"))) {
				return raster;
			}
		}
		return 0;
	}

	static String[] jni_WriteToFile(Object thisObject, long handle, long writeParameter, String outputDirectory,
			long outputOption, String[] packageNames) {
		Map<String, Object> write = Engine.properties(writeParameter);
		String directory = outputDirectory == null || outputDirectory.isEmpty()
				? (String) Engine.properties(handle).get("projectrootpath") : outputDirectory;
		List<String> named = Arrays.asList(packageNames);
		List<String> files = new ArrayList<String>();
		long[] packages = packages(handle);
		for (int i = 0; i < packages.length; i++) {
			String name = packageName(packages, i);
			if (!named.isEmpty() && !named.contains(name)) {
				continue;
			}
			for (String product : PRODUCTS) {
				if (Boolean.TRUE.equals(write.get("write" + product))) {
					String file = name + "_" + product.toUpperCase(Locale.ROOT) + ImageOutputs.extension(outputOption);
					files.add(new File(directory, file).getPath());
				}
			}
		}
		return files.toArray(new String[0]);
	}

	static void jni_SetImageStretchParam(long handle, boolean isEnableImageStretch, long param) {
		enable(handle, "imagestretch", "imagestretchparam", isEnableImageStretch, param);
	}

	static void jni_SetEnhanceContrastParameter(long handle, boolean value, long param) {
		enable(handle, "enhancecontrast", "enhancecontrastparameter", value, param);
	}

	static void jni_SetEnhanceVegetationParameter(long handle, boolean value, long param) {
		enable(handle, "enhancevegetation", "enhancevegetationparameter", value, param);
	}

	static void jni_SetImageDehzParameter(long handle, boolean value, long param) {
		enable(handle, "imagedehz", "imagedehzparameter", value, param);
	}

	/** Keeps a step's flag and parameter under the names that jni_IsEnable<step> and jni_Get<parameter> read. */
	private static void enable(long handle, String step, String parameter, boolean enable, long param) {
		Map<String, Object> properties = Engine.properties(handle);
		properties.put("enable" + step, enable);
		properties.put(parameter, param);
	}

	private static long[] packages(long handle) {
		return ImagePairingRegexInfoNative.handles(handle, "imagepackages");
	}

	private static String packageName(long[] packages, int index) {
		Object name = Engine.properties(packages[index]).get("name");
		return name == null ? "Package" + (index + 1) : name.toString();
	}
}
