/*
 * Stand-in for the vendor engine's GeometricProjectNative (not to be had): creates a geometric
 * project from the Creator's arguments, keeps it on save and finds it again on load.
 */
package com.torrerio.engine;

final class GeometricProjectNative {
	private static final String KIND = "geometric";

	private GeometricProjectNative() {
	}

	static long jni_Create(Object creator, String projectRootPath, long configHandle, long[] sourceImageHandles,
			long[] referenceImageHandles, String[] error) {
		long project = Projects.create(projectRootPath, configHandle, sourceImageHandles);
		Engine.properties(project).put("referenceimages", referenceImageHandles.clone());
		return project;
	}

	static String jni_Save(long project) {
		return Projects.save(KIND, project);
	}

	static long jni_Load(Object loader, String projectRootPath, String[] error) {
		return Projects.load(KIND, projectRootPath, error);
	}
}
