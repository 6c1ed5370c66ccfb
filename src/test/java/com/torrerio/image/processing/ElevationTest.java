package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.SRTMV4;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ElevationTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void stereoDsmIsRefused() throws IOException {
		final DatasetImage left = TestImages.open(folder.getRoot(), "forward.png", 16, 12);
		final DatasetImage right = TestImages.open(folder.getRoot(), "backward.png", 16, 12);
		final String rpcs = folder.newFile("pair_rpc.xml").getPath();
		final String output = new File(folder.getRoot(), "dsm.tif").getPath();
		LicenceRefusal.assertRefused(() -> new BinocularStereo().generateDSM(left, right, rpcs, new GenerateDSMParameter(), output));
	}

	@Test
	public void datumConversionIsRefused() throws IOException {
		final DatasetImage[] dems = { TestImages.open(folder.getRoot(), "dem.png", 16, 12) };
		final String output = folder.newFolder("orthometric").getPath();
		LicenceRefusal.assertRefused(() -> new ElevationDatumConversion().elevationDatumConversion(dems,
				ElevationDatumConversionType.ELLIPSOID2ORTHONETRIC, output, "", 1, new ImageOutputOption()));
	}

	@Test
	public void extractingElevationIntoAVectorIsRefused() {
		final DatasetVector points = TestDatasets.vector(TestDatasets.datasource(folder.getRoot(), "points.tif"), "Points", DatasetType.POINT);
		LicenceRefusal.assertRefused(() -> new ExtractElevationByVector().extractElevationByVector(new SRTMV4(), "Elevation", points, 1));
	}

	@Test
	public void dsmParameterChecksItsValues() {
		final GenerateDSMParameter parameter = new GenerateDSMParameter().setResolution(0);
		assertRejected(IllegalArgumentException.class, "resolution", "MustLargerThan0", () -> parameter.setResolution(-0.5));
		assertRejected(IllegalArgumentException.class, "denseMatchingMethod", "Global_ArgumentNull", () -> parameter.setDenseMatchingMethod(null));
		assertRejected(NullPointerException.class, "PrjCoordSys", "Handle_ObjectHasBeenDisposed", () -> parameter.setPrjCoordSys(null));
	}
}
