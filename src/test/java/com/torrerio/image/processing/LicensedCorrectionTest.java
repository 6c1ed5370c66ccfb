package com.torrerio.image.processing;

import static com.torrerio.image.processing.LicenceRefusal.assertRefused;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetVector;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Dehazing, cloud removal, fusion, radiometric correction, orthorectification, registration
 * and block adjustment are licensed: without a licence their entries refuse.
 */
public class LicensedCorrectionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private DatasetImage mux;
	private DatasetImage pan;
	private String outputFile;
	private String outputDirectory;

	@Before
	public void openImages() throws IOException {
		mux = TestImages.open(folder.getRoot(), "scene_MUX.png", 8, 6);
		pan = TestImages.open(folder.getRoot(), "scene_PAN.png", 32, 24);
		outputFile = new File(folder.getRoot(), "result.tif").getPath();
		outputDirectory = new File(folder.getRoot(), "results").getPath();
	}

	@Test
	public void dehazeRefuses() {
		final ImageDehzParameter parameter = new ImageDehzParameter();
		assertRefused(() -> new ImageDehazing().dehaze(mux, parameter, outputFile, 1));
	}

	@Test
	public void cloudRemoveRefuses() {
		final DatasetVector cloudMask = new ImageTools().computeCoverages(new DatasetImage[] { mux },
				mux.getDatasource(), "cloudMask");
		assertRefused(() -> new ImageCloudRemoval().cloudRemove(new DatasetImage[] { mux }, new DatasetImage[] { pan },
				cloudMask, ImageCloudRemovalColorBalanceMethod.WALLIS, 10, outputDirectory, 1, ParallelStrategy.BLOCK,
				new ImageOutputOption()));
	}

	@Test
	public void fuseRefuses() {
		assertRefused(() -> new ImageFusion().fuse(mux, pan, FusionMethod.PANSHARP, ResampleMethod.BILINEAR, outputFile));
	}

	@Test
	public void radiometricCorrectionRefuses() {
		final AtmosphericCorrectionParameter parameter = new AtmosphericCorrectionParameter();
		assertRefused(() -> new RadiometricCorrection().radiometricCalibration(mux, RadiometricCalibrationType.REFLECTANCE,
				outputFile));
		assertRefused(() -> new RadiometricCorrection().atmosphericCorrection(mux, parameter, outputFile));
	}

	@Test
	public void generateOrthophotoRefuses() {
		final OrthorectificationParameter parameter = new OrthorectificationParameter();
		final String rpcFile = new File(folder.getRoot(), "scene_MUX.rpc").getPath();
		assertRefused(() -> new Orthorectification().generateOrthophoto(mux, rpcFile, parameter, outputFile));
	}

	@Test
	public void fuseRegistrateRefuses() {
		final RegistrateParameter parameter = new RegistrateParameter();
		assertRefused(() -> new Registration().fuseRegistrate(new DatasetImage[] { mux }, new DatasetImage[] { pan },
				parameter, outputDirectory, new ImageOutputOption()));
	}

	@Test
	public void applyRPCRefuses() {
		assertRefused(() -> new BlockAdjustment().applyRPC(new DatasetImage[] { mux, pan }, folder.getRoot().getPath()));
	}
}
