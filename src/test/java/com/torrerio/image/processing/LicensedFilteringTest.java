package com.torrerio.image.processing;

import static com.torrerio.image.processing.LicenceRefusal.assertRefused;

import com.torrerio.data.BlockSizeOption;
import com.torrerio.data.DatasetImage;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Filtering, FFT, stretching, band composite and contrast enhancement are licensed: without a
 * licence their entries refuse.
 */
public class LicensedFilteringTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private DatasetImage image;
	private String outputFile;

	@Before
	public void openImage() throws IOException {
		image = TestImages.open(folder.getRoot(), "scene.png", 16, 12);
		outputFile = new File(folder.getRoot(), "result.tif").getPath();
	}

	@Test
	public void filterRefuses() {
		final SpatialFilterParameter parameter = new SpatialFilterParameter();
		assertRefused(() -> new ImageFilter().filter(image, parameter, outputFile));
	}

	@Test
	public void fftForwardRefuses() {
		assertRefused(() -> new ImageTransformation().fftForward(image, new int[] { 0, 1, 2 }, outputFile));
	}

	@Test
	public void stretchAndSaturateRefuse() {
		final ImageStretchingParameter parameter = new ImageStretchingParameter();
		assertRefused(() -> new ImageStretching().stretch(image, parameter, outputFile));
		assertRefused(() -> new ImageStretching().saturate(image, new ImageSaturateParameter(), outputFile));
	}

	@Test
	public void singleImageBandCompositeRefuses() {
		assertRefused(() -> new ImageStretching().bandComposite(image, 2, 1, 0, outputFile));
	}

	@Test
	public void enhanceContrastRefuses() {
		assertRefused(() -> new ImageEnhancement().enhanceContrast(new DatasetImage[] { image },
				folder.getRoot().getPath(), new int[] { 0, 1, 2 }, 2.0, BlockSizeOption.BS_256, 1,
				new ImageOutputOption()));
	}
}
