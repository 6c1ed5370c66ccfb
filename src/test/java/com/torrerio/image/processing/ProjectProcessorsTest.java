/*
 * Runs the geometric processing chain on a small project: tie-point matching, block adjustment,
 * fuse registration and orthophoto generation. Each processor is bound to the project with
 * setProject, run with process, and then its result is read with getResult. The RPC directories
 * written by adjustment and registration are handed back to the project through applyRPC. Further
 * tests cover a listener removing itself during an event, the order of project, parameter and
 * processor disposal, and parameter ranges.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;

import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProjectProcessorsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The project is rebuilt before every test, because some tests dispose it.
	 */
	private GeometricProject project;

	@Before
	public void createProject() throws IOException {
		project = TestProjects.geometric(folder.getRoot(), "geo");
	}

	@Test
	public void imageMatchProcessorMatchesTheProject() {
		ImageMatchProcessor processor = new ImageMatchProcessor().setProject(project);
		assertTrue(processor.process(new ImageMatchProcessorParameter().setMatchMultispectralImages(true)
				.setTiePointDensityLevel(ImageMatchPointDensityLevel.HIGH), true));

		// The result is read from the processor after process returns; both success and a result
		// directory are required.
		ImageMatchProcessor.Result result = processor.getResult();
		assertTrue(result.isSuccessful());
		assertNotNull(result.getResultDirectory());
	}

	@Test
	public void aListenerThatRemovesItselfLeavesTheOthersTheirProgress() {
		final FuseRegistrationProcessor processor = new FuseRegistrationProcessor();
		// A one-element array lets the lambda count its calls, since a local it captures must be
		// effectively final.
		final int[] calls = new int[1];
		// An anonymous class is used rather than a lambda so that this refers to the listener
		// itself, which lets it remove itself.
		processor.addSteppedListener(new SteppedListener() {
			public void stepped(SteppedEvent event) {
				processor.removeSteppedListener(this);
			}
		});
		processor.addSteppedListener(event -> calls[0]++);

		// The first listener removes itself while the event is being dispatched. The second must
		// still be reached exactly once, so dispatch must neither skip it nor fail on the change
		// to the listener list.
		processor.fireStepped(new SteppedEvent(processor, 50, 0, "", "", "FuseRegistrationProcessor", false));

		assertEquals(1, calls[0]);
	}

	@Test
	public void blockAdjustmentProcessorWritesRpcTheProjectTakes() {
		BlockAdjustmentProcessor processor = new BlockAdjustmentProcessor().setProject(project);
		// Unconstrained adjustment is used, with false as process's second argument, where the
		// other runs pass true.
		assertTrue(processor.process(
				new BlockAdjustmentProcessorParameter().setBlockAdjustmentType(BlockAdjustmentType.NOTCONSTRAIN), false));

		BlockAdjustmentProcessor.Result result = processor.getResult();
		assertTrue(result.isSuccessful());
		// The project must accept the written RPC directory, which links the processor's output to
		// the project's input.
		assertTrue(project.applyRPC(result.getResultRPCDirectory()));
	}

	@Test
	public void fuseRegistrationProcessorWritesRpcTheProjectTakes() {
		FuseRegistrationProcessor processor = new FuseRegistrationProcessor().setProject(project);
		// SIFT matching runs over 6 x 2 blocks with at most 500 points in each block.
		assertTrue(processor.process(new FuseRegistrationProcessorParameter().setImageMatchMethod(ImageMatchMethod.SIFT)
				.setBlockCountX(6).setBlockCountY(2).setMaxPointsInBlock(500), true));

		FuseRegistrationProcessor.Result result = processor.getResult();
		assertTrue(result.isSuccessful());
		assertTrue(project.applyRPC(result.getResultRPCDirectory()));
	}

	@Test
	public void generateOrthophotoProcessorWritesIntoTheProject() {
		GenerateOrthophotoProcessor processor = new GenerateOrthophotoProcessor().setProject(project);
		// The orthophoto is written in EPSG 4326 at panchromatic resolution 2, as TIF files, with
		// parallel work split per file.
		GenerateOrthophotoProcessorParameter parameter = new GenerateOrthophotoProcessorParameter()
				.setPrjCoordSys(PrjCoordSys.fromEPSG(4326)).setPanchromaticResolution(2)
				.setImageOutputOption(new ImageOutputOption().setFileType(FileType.TIF))
				.setParallelStrategy(ParallelStrategy.FILE);
		assertTrue(processor.process(parameter, true));

		GenerateOrthophotoProcessor.Result result = processor.getResult();
		assertTrue(result.isSuccessful());
		assertNotNull(result.getResultDirectory());
	}

	@Test
	public void processorsNeedAProjectAndALiveParameter() {
		ImageMatchProcessor matcher = new ImageMatchProcessor();
		// Each of the four processors refuses to run before setProject has been called.
		assertRejected(IllegalStateException.class, "ImageMatchProcessor", "String_HaveNoSetGeoProject",
				() -> matcher.process(new ImageMatchProcessorParameter(), true));
		assertRejected(IllegalStateException.class, "ImageMatchProcessor", "String_HaveNoSetGeoProject",
				() -> new BlockAdjustmentProcessor().process(new BlockAdjustmentProcessorParameter(), true));
		assertRejected(IllegalStateException.class, "ImageMatchProcessor", "String_HaveNoSetGeoProject",
				() -> new FuseRegistrationProcessor().process(new FuseRegistrationProcessorParameter(), true));
		assertRejected(IllegalStateException.class, "ImageMatchProcessor", "String_HaveNoSetGeoProject",
				() -> new GenerateOrthophotoProcessor().process(new GenerateOrthophotoProcessorParameter(), true));
		assertRejected(NullPointerException.class, "parameter", "Global_ArgumentNull", () -> matcher.process(null, true));
		ImageMatchProcessorParameter disposed = new ImageMatchProcessorParameter();
		disposed.dispose();
		assertRejected(IllegalStateException.class, "parameter", "Handle_ObjectHasBeenDisposed",
				() -> matcher.process(disposed, true));
		assertRejected(NullPointerException.class, "project", "Global_ArgumentNull", () -> matcher.setProject(null));

		// The order matters: matcher takes the project while it is live, and then the project is
		// disposed. A new processor refuses the disposed project already at setProject, while
		// matcher, which already holds it, fails only at process.
		matcher.setProject(project);
		project.dispose();
		assertRejected(IllegalStateException.class, "project", "Handle_ObjectHasBeenDisposed",
				() -> new ImageMatchProcessor().setProject(project));
		assertThrows(RuntimeException.class, () -> matcher.process(new ImageMatchProcessorParameter(), true));
		// Once the processor itself is disposed, even reading its result is refused.
		matcher.dispose();
		assertRejected(IllegalStateException.class, "ImageMatchProcessor", "Handle_ObjectHasBeenDisposed",
				matcher::getResult);
	}

	@Test
	public void imageMatchParameterRanges() {
		// Each setter is first given a value at one edge of its range: error threshold 40, points
		// per grid 25, search radius 0, template size 256 and seed points 6400. The rejections
		// below then step just past an edge.
		ImageMatchProcessorParameter parameter = new ImageMatchProcessorParameter().setErrorThreshold(40)
				.setMaxPointsInEachGrid(25).setSearchRadius(0).setTemplateSize(256).setNumberSeedPoints(6400);
		assertRejected(IllegalArgumentException.class, "ErrorThreshold", "String_ValueCannotLessThan", "0",
				() -> parameter.setErrorThreshold(-0.5));
		assertRejected(IllegalArgumentException.class, "ErrorThreshold", "String_ValueCannotGreaterThan", "40",
				() -> parameter.setErrorThreshold(40.5));
		assertRejected(IllegalArgumentException.class, "MaxPointsInEachGrid", "String_ValueCannotLessThan", "25",
				() -> parameter.setMaxPointsInEachGrid(24));
		assertRejected(IllegalArgumentException.class, "MaxPointsInEachGrid", "String_ValueCannotGreaterThan", "2048",
				() -> parameter.setMaxPointsInEachGrid(2049));
		assertRejected(IllegalArgumentException.class, "SearchRadius", "String_ValueCannotGreaterThan", "256",
				() -> parameter.setSearchRadius(256.5));
		assertRejected(IllegalArgumentException.class, "TemplateSize", "String_ValueCannotLessThan", "1",
				() -> parameter.setTemplateSize(0));
		assertRejected(IllegalArgumentException.class, "NumberSeedPoints", "String_ValueCannotLessThan", "64",
				() -> parameter.setNumberSeedPoints(63));
		assertRejected(IllegalArgumentException.class, "NumberSeedPoints", "String_ValueCannotGreaterThan", "6400",
				() -> parameter.setNumberSeedPoints(6401));
		assertRejected(NullPointerException.class, "SearchSeedPointMethod", "Global_ArgumentNull",
				() -> parameter.setSearchSeedPointMethod(null));
		// The rejected calls above leave the accepted value of 40 in place.
		assertEquals(40, parameter.getErrorThreshold(), 0);
	}

	@Test
	public void processorParameterChecks() {
		FuseRegistrationProcessorParameter fuse = new FuseRegistrationProcessorParameter();
		// A block count of zero and a negative point limit are both refused.
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> fuse.setBlockCountX(0));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> fuse.setMaxPointsInBlock(-1));
		assertRejected(NullPointerException.class, "imageMatchMethod", "Global_ArgumentNull",
				() -> fuse.setImageMatchMethod(null));
		GenerateOrthophotoProcessorParameter ortho = new GenerateOrthophotoProcessorParameter();
		// The multispectral resolution cannot be negative.
		assertRejected(IllegalArgumentException.class, "value", "String_ValueCannotLessThan", " 0",
				() -> ortho.setMultispectralResolution(-1));
		assertRejected(NullPointerException.class, "prjCoordSys", "ArgumentInvalid", () -> ortho.setPrjCoordSys(null));
		assertRejected(NullPointerException.class, "value", "Global_ArgumentNull", () -> ortho.setImageOutputOption(null));
		assertRejected(NullPointerException.class, "BlockAdjustmentType", "Global_ArgumentNull",
				() -> new BlockAdjustmentProcessorParameter().setBlockAdjustmentType(null));
	}
}
