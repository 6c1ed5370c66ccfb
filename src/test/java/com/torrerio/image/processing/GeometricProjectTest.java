package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeometricProjectTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedProjectIsLoadedAgainAndTakesRpc() throws IOException {
		GeometricProject.Creator creator = TestProjects.creator(folder.getRoot(), "geo");
		GeometricProject project = creator.create();
		project.save();
		creator.getConfig().dispose();
		creator.getSourceImages()[0].dispose();

		GeometricProject loaded = GeometricProject.getLoader().setProjectRootPath(project.getProjectRootPath()).load();
		assertEquals(new File(folder.getRoot(), "geo").getCanonicalPath(), loaded.getProjectRootPath());
		assertEquals(1, loaded.getSourceImages().length);
		assertTrue(new HashSet<InputImagePackage>(Arrays.asList(loaded.getSourceImages())).contains(loaded.getSourceImages()[0]));
		assertEquals(ImageAccuracy.HIGH, loaded.getConfig().getImageAccuracy());
		assertTrue(loaded.applyRPC(folder.newFolder("rpc").getPath()));
		assertTrue(loaded.revertRPC());
	}

	@Test
	public void rootPathsAreCanonical() throws IOException {
		String path = new File(new File(folder.getRoot(), "a"), ".." + File.separator + "geo").getPath();
		String canonical = new File(folder.getRoot(), "geo").getCanonicalPath();
		assertEquals(canonical, GeometricProject.getCreator().setProjectRootPath(path).getProjectRootPath());
		assertEquals(canonical, GeometricProject.getLoader().setProjectRootPath(path).getProjectRootPath());
	}

	@Test
	public void creatorChecksItsArguments() throws IOException {
		assertRejected(NullPointerException.class, "projectRootPath", "Global_ArgumentNull",
				() -> GeometricProject.getCreator().setProjectRootPath(""));
		assertRejected(NullPointerException.class, "projectRootPath", "Global_ArgumentNull",
				() -> GeometricProject.getLoader().load());
		GeometricProject.Creator creator = TestProjects.creator(folder.getRoot(), "geo");
		creator.setSourceImages(new InputImagePackage[0]);
		assertRejected(IllegalArgumentException.class, "SourceImagePackages", "String_ArrayLengthMustBeGreaterThan0",
				creator::create);
		creator.setSourceImages(new InputImagePackage[] { null });
		assertRejected(NullPointerException.class, "SourceImages[0]", "Global_ArgumentNull", creator::create);
		InputImagePackage disposed = new InputImagePackage();
		disposed.dispose();
		creator.setSourceImages(new InputImagePackage[] { disposed });
		assertRejected(IllegalStateException.class, "SourceImages[0]", "Handle_ObjectHasBeenDisposed", creator::create);
		creator.setSourceImages(new InputImagePackage[] { new InputImagePackage() })
				.setReferenceImages(new InputImage[] { null });
		assertRejected(NullPointerException.class, "ReferenceImages[0]", "Global_ArgumentNull", creator::create);
		creator.getConfig().dispose();
		assertRejected(IllegalStateException.class, "GeometricProjectConfig", "Handle_ObjectHasBeenDisposed",
				creator::create);
	}

	@Test
	public void applyRpcNeedsAnExistingDirectory() throws IOException {
		GeometricProject project = TestProjects.geometric(folder.getRoot(), "geo");
		String missing = new File(folder.getRoot(), "missing").getPath();
		assertRejected(IllegalArgumentException.class, missing, "Global_FileNotFound", () -> project.applyRPC(missing));
		assertRejected(NullPointerException.class, null, "Global_ArgumentNull", () -> project.applyRPC(null));
		project.dispose();
		assertRejected(IllegalStateException.class, "GeometricProject", "Handle_ObjectHasBeenDisposed",
				project::revertRPC);
	}
}
