package com.torrerio.image.processing;

import com.torrerio.data.SRTMV4;

import java.io.File;
import java.io.IOException;

/**
 * Geometric projects for the tests, made the way a caller makes them.
 */
final class TestProjects {
	private TestProjects() {
	}

	/** The Creator of a project in folder/name with a configuration, one image package and a PNG reference image. */
	static GeometricProject.Creator creator(File folder, String name) throws IOException {
		// The 16 x 16 reference PNG is written beside the project folder, not inside it.
		InputImage reference = new InputImage(TestImages.write(folder, name + "-reference.png", 16, 16).getPath());
		GeometricProjectConfig config = new GeometricProjectConfig().setElevationData(new SRTMV4())
				.setImageAccuracy(ImageAccuracy.HIGH);
		return GeometricProject.getCreator().setProjectRootPath(new File(folder, name).getPath()).setConfig(config)
				.setSourceImages(new InputImagePackage[] { new InputImagePackage() })
				.setReferenceImages(new InputImage[] { reference });
	}

	/** A geometric project created in folder/name. */
	static GeometricProject geometric(File folder, String name) throws IOException {
		return creator(folder, name).create();
	}
}
