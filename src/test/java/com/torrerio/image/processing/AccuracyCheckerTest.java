/*
 * Tests the absolute, block absolute and edge accuracy checkers against a geometric project built
 * in a temporary folder, and also the argument rules of the checkers and their parameter objects.
 * The first test runs each checker's process with a configured parameter and then reads its
 * Result. The other tests rely on ArgumentRejection.assertRejected, which compares both the
 * exception type and the resource message built from a label and a key.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AccuracyCheckerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void checkersCheckTheProject() throws IOException {
		// TestProjects.geometric builds the project under the rule's temporary root, so each run
		// starts in a fresh directory.
		GeometricProject project = TestProjects.geometric(folder.getRoot(), "geo");

		// setProject returns the checker itself, so binding the project and processing chain in
		// one expression; the Result is read only after process has returned true.
		AbsoluteAccuracyChecker absolute = new AbsoluteAccuracyChecker().setProject(project);
		assertTrue(absolute.process(new AbsoluteAccuracyCheckerParameter()
				.setCheckImageSource(AccuraycCheckSourceOfImage.PROJECTSOURCEIMAGE).setCheckpointsNumber(50), true));
		AbsoluteAccuracyChecker.Result absoluteResult = absolute.getResult();

		BlockAbsoluteAccuracyChecker block = new BlockAbsoluteAccuracyChecker().setProject(project);
		// The block checker uses 512 by 256 blocks and the RIFT match method. Like the absolute
		// check it passes true as the second argument, while the edge check below passes false.
		assertTrue(block.process(new BlockAbsoluteAccuracyCheckerParameter().setBlockSizeX(512).setBlockSizeY(256)
				.setImageMatchMethod(ImageMatchMethod.RIFT), true));
		BlockAbsoluteAccuracyChecker.Result blockResult = block.getResult();

		EdgeAccuracyChecker edge = new EdgeAccuracyChecker().setProject(project);
		assertTrue(edge.process(new EdgeAccuracyCheckerParameter().setSearchRadius(20).setErrorThreshold(2), false));
		EdgeAccuracyChecker.Result edgeResult = edge.getResult();

		// All three results must report success, and assertNotEquals confirms that the absolute
		// and edge checkers write to different result directories.
		assertTrue(absoluteResult.isSuccessful() && blockResult.isSuccessful() && edgeResult.isSuccessful());
		assertNotEquals(absoluteResult.getResultDirectory(), edgeResult.getResultDirectory());
	}

	@Test
	public void checkersNeedAProjectAndALiveParameter() {
		// Without setProject, each checker refuses to process with IllegalStateException and the
		// same ImageMatchProcessor message.
		assertRejected(IllegalStateException.class, "ImageMatchProcessor", "String_HaveNoSetGeoProject",
				() -> new AbsoluteAccuracyChecker().process(new AbsoluteAccuracyCheckerParameter(), true));
		assertRejected(IllegalStateException.class, "ImageMatchProcessor", "String_HaveNoSetGeoProject",
				() -> new BlockAbsoluteAccuracyChecker().process(new BlockAbsoluteAccuracyCheckerParameter(), true));
		assertRejected(IllegalStateException.class, "ImageMatchProcessor", "String_HaveNoSetGeoProject",
				() -> new EdgeAccuracyChecker().process(new EdgeAccuracyCheckerParameter(), true));
		// A null parameter gives NullPointerException even though no project is set, so for the
		// edge checker the null check comes before the project check.
		assertRejected(NullPointerException.class, "parameter", "Global_ArgumentNull",
				() -> new EdgeAccuracyChecker().process(null, true));
		// setProject(null) fails at once, not later in process.
		assertRejected(NullPointerException.class, "project", "Global_ArgumentNull",
				() -> new BlockAbsoluteAccuracyChecker().setProject(null));
	}

	@Test
	public void checkerParameterChecks() {
		// Each setter is probed at or below 0. The expected exception type differs by class and
		// setter: counts on the absolute parameter give NullPointerException, radius on the block
		// parameter gives IllegalArgumentException and block height gives IllegalStateException.
		AbsoluteAccuracyCheckerParameter absolute = new AbsoluteAccuracyCheckerParameter();
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> absolute.setCheckpointsNumber(0));
		assertRejected(NullPointerException.class, "radius", "MustLargerThan0", () -> absolute.setSearchRadius(0));
		assertRejected(NullPointerException.class, "errorThreshold", "MustLargerThan0",
				() -> absolute.setErrorThreshold(-1));
		assertRejected(NullPointerException.class, "value", "Global_ArgumentNull", () -> absolute.setCheckImageSource(null));
		BlockAbsoluteAccuracyCheckerParameter block = new BlockAbsoluteAccuracyCheckerParameter();
		assertRejected(IllegalArgumentException.class, "radius", "MustLargerThan0", () -> block.setSearchRadius(0));
		assertRejected(IllegalArgumentException.class, "errorThreshold", "MustLargerThan0",
				() -> block.setErrorThreshold(0));
		assertRejected(IllegalStateException.class, "value", "MustLargerThan0", () -> block.setBlockSizeY(0));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> block.setMaxPointsInEachBlock(0));
		assertRejected(NullPointerException.class, "checkRegionDataset", "Global_ArgumentNull",
				() -> block.setCheckRegionDataset(null));
		EdgeAccuracyCheckerParameter edge = new EdgeAccuracyCheckerParameter();
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> edge.setCheckpointsNumber(-5));
		assertRejected(NullPointerException.class, "radius", "MustLargerThan0", () -> edge.setSearchRadius(0));
	}
}
