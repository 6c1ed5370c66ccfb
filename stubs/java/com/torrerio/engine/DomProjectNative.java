/*
 * Stand-in for the vendor engine's DomProjectNative (not to be had): creates a DOM project from
 * a geometric project or from image packages, keeps it on save, finds it again on load, and
 * marks it initialised when its parameters are applied.
 */
package com.torrerio.engine;

import java.util.Map;

final class DomProjectNative {
	private static final String KIND = "DOM";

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
		Engine.properties(handle).put("initialize", true);
		return true;
	}
}
