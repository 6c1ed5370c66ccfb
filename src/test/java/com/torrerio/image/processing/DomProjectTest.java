/*
 * Exercises the DOM project lifecycle. A Creator given a DomProjectConfig and either source image
 * packages or a geometric project creates the project, processing parameters are set and applied,
 * results are written to files, and a Loader reopens the saved project from its root path. Other
 * tests fix the canonical form of root paths, the order in which create validates its inputs, and
 * the null, disposed and range rules of the project and its parameter classes.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.SRTMV4;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DomProjectTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void projectFromImagePackagesIsConfiguredWrittenSavedAndLoaded() throws IOException {
		// The config uses SRTMV4 elevation data, the FUSE template and EPSG 4326 as target system;
		// the project loaded at the end must still report FUSE.
		DomProjectConfig config = new DomProjectConfig().setElevationData(new SRTMV4())
				.setDomTemplateType(DomTemplateType.FUSE).setTargetPrjCoordSys(PrjCoordSys.fromEPSG(4326));
		// The two images share the GF2_0042 prefix with PAN1 and MSS1 endings, and they are paired
		// with an empty second list; packages[0] then serves as the GF2_0042 source.
		InputImage[] images = { new InputImage(TestImages.write(folder.getRoot(), "GF2_0042-PAN1.png", 8, 8).getPath()),
				new InputImage(TestImages.write(folder.getRoot(), "GF2_0042-MSS1.png", 4, 4).getPath()) };
		InputImagePackage[] packages = InputImagePackage.pairInputImages(images, new ArrayList<InputImage>());
		// The extra empty package is kept, so the project has two source packages, which matches
		// the two raster datasets and the two sources after loading.
		DomProject project = creator().setConfig(config)
				.setSourceImages(new InputImagePackage[] { packages[0], new InputImagePackage() })
				.setRPCDirectory(folder.newFolder("rpc").getPath()).setParallelNumber(2)
				.setParallelStrategy(ParallelStrategy.FILE).create();
		// Each enhancement setter takes an enable flag and a parameter and returns the project, so
		// the calls chain; setOutputBands gives bands 2, 1 and 0.
		project.setImageFuseParameter(new ImageFuseParameter(FusionMethod.GRAMSCHMIDT))
				.setImageStretchParameter(true, new ImageStretchParameter(ImageStretchingType.GAUSSIAN))
				.setEnhanceContrastParameter(true, new EnhanceContrastParameter(2))
				.setEnhanceVegetationParameter(true, new EnhanceVegetationParameter(2, 1, 3))
				.setImageDehzParameter(true, new ImageDehzParameter()).setOutputBands(new int[] { 2, 1, 0 });
		assertTrue(project.isEnableImageStretch() && project.isEnableEnhanceContrast()
				&& project.isEnableEnhanceVegetation() && project.isEnableImageDehz());
		assertNotNull(project.getImageStretchParameter());
		// After applyParameters the project exposes one raster dataset per source package, and the
		// paired package is found under GF2_0042.
		assertTrue(project.applyParameters());
		assertEquals(2, project.getRasterDatasets().length);
		assertNotNull(project.getRasterDataset("GF2_0042"));
		DomProjectWriteParameter write = new DomProjectWriteParameter().setWriteFuseImages(true).setFuseResolution(0.5);
		File out = folder.newFolder("out");
		// The returned canonical path shows how the output is named: package name plus _FUSE, with
		// the .img extension of FileType.IMG, written only for the names given in the last
		// argument.
		assertArrayEquals(new String[] { new File(out, "GF2_0042_FUSE.img").getCanonicalPath() },
				project.writeImageToFile(write, out.getPath(), new ImageOutputOption().setFileType(FileType.IMG),
						new String[] { "GF2_0042" }));
		// The config and the package are disposed after save, yet the loader still recovers both
		// sources, the FILE strategy and the FUSE template from the root path.
		project.save();
		config.dispose();
		packages[0].dispose();

		DomProject loaded = DomProject.getLoader().setProjectRootPath(project.getProjectRootPath()).load();
		assertEquals(2, loaded.getSourceImages().length);
		assertSame(ParallelStrategy.FILE, loaded.getParallelStrategy());
		assertSame(DomTemplateType.FUSE, loaded.getConfig().getDomTemplateType());
	}

	@Test
	public void projectFromGeometricProjectTakesItsPackagesAndAppliesBeforeWriting() throws IOException {
		GeometricProject geometric = TestProjects.geometric(folder.getRoot(), "geo");
		// The geometric project takes the place of setSourceImages and yields one source package.
		// The no-argument writeImageToFile returns non-null without an explicit applyParameters
		// call.
		DomProject project = creator().setConfig(new DomProjectConfig()).setGeometricProject(geometric).create();
		assertEquals(1, project.getSourceImages().length);
		assertNotNull(project.writeImageToFile());
	}

	@Test
	public void rootPathsAreCanonical() throws IOException {
		// The path goes into "a" and back out with "..", so both creator and loader must resolve
		// it to the canonical dom folder under the temporary root.
		String path = new File(new File(folder.getRoot(), "a"), ".." + File.separator + "dom").getPath();
		String canonical = new File(folder.getRoot(), "dom").getCanonicalPath();
		assertEquals(canonical, DomProject.getCreator().setProjectRootPath(path).getProjectRootPath());
		assertEquals(canonical, DomProject.getLoader().setProjectRootPath(path).getProjectRootPath());
	}

	@Test
	public void creatorChecksItsArguments() throws IOException {
		assertRejected(NullPointerException.class, "projectRootPath", "Global_ArgumentNull",
				() -> DomProject.getLoader().setProjectRootPath(null));
		assertRejected(NullPointerException.class, "directory", "Global_ArgumentNull",
				() -> creator().setRPCDirectory(null));
		DomProject.Creator creator = creator();
		// create checks its inputs in a fixed order: missing config, then null packages, then an
		// empty array, then a null element by index. Each step of this test fixes one problem to
		// reach the next check.
		assertRejected(NullPointerException.class, "DomProjectConfig", "Global_ArgumentNull", creator::create);
		creator.setConfig(new DomProjectConfig());
		assertRejected(NullPointerException.class, "List<InputImagePackage>", "Global_ArgumentNull", creator::create);
		creator.setSourceImages(new InputImagePackage[0]);
		assertRejected(IllegalArgumentException.class, "List<InputImagePackage>", "String_ArrayLengthMustBeGreaterThan0",
				creator::create);
		creator.setSourceImages(new InputImagePackage[] { null });
		assertRejected(NullPointerException.class, "List<InputImagePackage>[0]", "Global_ArgumentNull", creator::create);
		GeometricProject geometric = TestProjects.geometric(folder.getRoot(), "geo");
		geometric.dispose();
		// A disposed geometric project fails create. Disposing the config then changes the failure
		// to DomProjectConfig, so the config state is checked before the geometric project.
		creator.setGeometricProject(geometric);
		assertRejected(IllegalStateException.class, "GeometricProject", "Handle_ObjectHasBeenDisposed", creator::create);
		creator.getConfig().dispose();
		assertRejected(IllegalStateException.class, "DomProjectConfig", "Handle_ObjectHasBeenDisposed", creator::create);
	}

	@Test
	public void projectChecksItsArguments() throws IOException {
		DomProject project = creator().setConfig(new DomProjectConfig())
				.setSourceImages(new InputImagePackage[] { new InputImagePackage() }).create();
		String out = folder.newFolder("out").getPath();
		assertRejected(NullPointerException.class, "outputOption", "Global_ArgumentNull",
				() -> project.writeImageToFile(new DomProjectWriteParameter(), out, null, null));
		assertRejected(NullPointerException.class, "writeParameter", "Global_ArgumentNull",
				() -> project.writeImageToFile(null, out, new ImageOutputOption(), null));
		DomProjectWriteParameter disposed = new DomProjectWriteParameter();
		disposed.dispose();
		assertRejected(IllegalStateException.class, "writeParameter", "Handle_ObjectHasBeenDisposed",
				() -> project.writeImageToFile(disposed, out, new ImageOutputOption(), null));
		assertRejected(NullPointerException.class, "parameter", "Global_ArgumentNull",
				() -> project.setImageStretchParameter(true, null));
		EnhanceContrastParameter disposedContrast = new EnhanceContrastParameter();
		disposedContrast.dispose();
		assertRejected(IllegalStateException.class, "parameter", "Handle_ObjectHasBeenDisposed",
				() -> project.setEnhanceContrastParameter(true, disposedContrast));
		// With the flag false, the parameter is not checked: a disposed contrast parameter and a
		// null dehaze parameter both pass, and the project is returned.
		assertSame(project, project.setEnhanceContrastParameter(false, disposedContrast).setImageDehzParameter(false, null));
		assertRejected(NullPointerException.class, "bands", "Global_ArgumentNull", () -> project.setOutputBands(null));
	}

	@Test
	public void parameterRanges() {
		// Resolutions of 0 are accepted here; negative values fail below.
		DomProjectWriteParameter write = new DomProjectWriteParameter().setResolution(0).setPanchromaticResolution(0);
		assertRejected(IllegalArgumentException.class, "resolution", "String_ValueCannotLessThan", " 0",
				() -> write.setResolution(-1));
		assertRejected(IllegalArgumentException.class, "value", "String_ValueCannotLessThan", " 0",
				() -> write.setMultispectralResolution(-0.1));
		ImageStretchParameter stretch = new ImageStretchParameter().setMinPercent(0).setMaxPercent(100);
		// The minimum percent must stay below 100 and the maximum above 0, so the chained 0 and
		// 100 above are accepted boundary values.
		assertRejected(IllegalArgumentException.class, "value", "String_ValueCannotGreaterOrEqThan", "100",
				() -> stretch.setMinPercent(100));
		assertRejected(IllegalArgumentException.class, "value", "String_ValueCannotLessOrEqThan", "0",
				() -> stretch.setMaxPercent(0));
		assertRejected(IllegalArgumentException.class, "value", "MustLargerThan0",
				() -> stretch.setHighlightAreaThreshold(0));
		// Constructors validate like setters: a clipLimit of 0 and an nirBand of -1 fail when the
		// object is built.
		assertRejected(IllegalArgumentException.class, "clipLimit", "MustLargerThan0",
				() -> new EnhanceContrastParameter(0));
		assertRejected(IllegalArgumentException.class, "nirBand", "String_ValueCannotLessThan", " 0",
				() -> new EnhanceVegetationParameter(0, 1, -1));
	}

	private DomProject.Creator creator() {
		// Every creator points at the same dom folder under the temporary root.
		return DomProject.getCreator().setProjectRootPath(new File(folder.getRoot(), "dom").getPath());
	}
}
