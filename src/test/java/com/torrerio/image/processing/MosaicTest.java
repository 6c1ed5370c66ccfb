/*
 * Checks that mosaic stitching and mosaic colour balancing are refused through LicenceRefusal.
 * Also checks that the colour-balance and seam-line parameters reject values outside their ranges.
 * Mosaics come from TestDatasets with no footprint.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MosaicTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A new datasource is created on every call, so each test works on a mosaic of its own.
	 */
	private DatasetMosaic mosaic() {
		return TestDatasets.mosaic(TestDatasets.datasource(folder.getRoot(), "mosaic.tif"), "Mosaic", null);
	}

	@Test
	public void stitchingAMosaicIsRefused() {
		final DatasetMosaic mosaic = mosaic();
		final String output = new File(folder.getRoot(), "stitched.tif").getPath();
		LicenceRefusal.assertRefused(() -> new ImageMosaic().stitchImages(mosaic, new StitchImagesParameter(), output));
	}

	@Test
	public void colourBalancingAMosaicIsRefused() throws IOException {
		final DatasetMosaic mosaic = mosaic();
		final DatasetImage reference = TestImages.open(folder.getRoot(), "reference.png", 16, 12);
		// The parameter is filled in completely: Wallis method, a 16 x 12 reference image and the
		// geography template switched on.
		final ColorBalanceParameter parameter = new ColorBalanceParameter().setColorBalanceMethod(ColorBalanceMethod.WALLIS)
				.setReferenceDataset(reference).setGeographyTemplate(true);
		LicenceRefusal.assertRefused(() -> new ImageMosaic().colorBalance(mosaic, parameter));
	}

	@Test
	public void colourBalanceParameterChecksItsRanges() {
		// Both ends of each range are set first, to show they are accepted: brightness and
		// constant run from -100 to 100, and the thresholds from 0 to 255. Each rejection below
		// steps just outside one of these ends.
		final ColorBalanceParameter parameter = new ColorBalanceParameter().setImageBrightness(-100).setImageBrightness(100)
				.setImageConstant(-100).setImageConstant(100).setMinThreshold(0).setMaxThreshold(255);
		Class<IllegalArgumentException> range = IllegalArgumentException.class;
		// Going half a unit past the lower end is enough to leave the brightness range.
		assertRejected(range, "brightness", "Global_ArgumentOutOfBounds", () -> parameter.setImageBrightness(-100.5));
		assertRejected(range, "constant", "Global_ArgumentOutOfBounds", () -> parameter.setImageConstant(-101));
		assertRejected(range, "minThreshold", "Global_IndexOutOfBounds", () -> parameter.setMinThreshold(-1));
		assertRejected(range, "maxThreshold", "Global_IndexOutOfBounds", () -> parameter.setMaxThreshold(256));
		assertRejected(range, "parallelNumber", "MustLargerThan0", () -> parameter.setParallelNumber(0));
		assertRejected(NullPointerException.class, "rgbBandIndex.length", "MustLargerThan0", () -> parameter.setRgbBandsMap(new int[0]));
		final Datasource datasource = TestDatasets.datasource(folder.getRoot(), "masks.tif");
		// A point dataset used as a mask is refused with IllegalArgumentException.
		assertRejected(range, "maskDataset.getType()", "Handle_ObjectHasBeenDisposed",
				() -> parameter.setMaskDataset(TestDatasets.vector(datasource, "Points", DatasetType.POINT)));
		// Disposal comes last because every check above needs a live parameter. After it, even an
		// in-range value is rejected.
		parameter.dispose();
		assertRejected(NullPointerException.class, "setBrightness", "Handle_ObjectHasBeenDisposed", () -> parameter.setImageBrightness(0));
	}

	@Test
	public void seamLineParameterChecksItsValues() {
		final BuildSeamLinesParameter parameter = new BuildSeamLinesParameter().setLowOverviewTrunc(0).setHighOverviewTrunc(0);
		// A truncation of zero was accepted when the parameter was built; one below zero is
		// rejected, and so is a parallel count of zero.
		assertRejected(IllegalArgumentException.class, "parallelNumber", "MustLargerThan0", () -> parameter.setParallelNumber(0));
		assertRejected(NullPointerException.class, "LowOverViewTruncation", "Global_IndexOutOfBounds", () -> parameter.setLowOverviewTrunc(-1));
		assertRejected(NullPointerException.class, "HighOverViewTruncation", "Global_IndexOutOfBounds", () -> parameter.setHighOverviewTrunc(-1));
	}
}
