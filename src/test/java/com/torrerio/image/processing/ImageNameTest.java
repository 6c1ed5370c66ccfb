package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.torrerio.data.DatasetImage;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageNameTest {
	private static final String PAN = "GF2_PMS1_E113_N23_20200101_L1A0001-PAN1";
	private static final String MUX = "GF2_PMS1_E113_N23_20200101_L1A0001-MSS1";
	private static final String OTHER_PAN = "GF2_PMS1_E114_N23_20200101_L1A0002-PAN1";
	private static final String NADIR = "ZY302_TMS_E110_N30_20210101_NAD";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void recognisesSensorsAndCamerasAndPairsImages() throws Exception {
		ImageTools tools = new ImageTools();
		assertEquals(SensorCategory.ZY3_02, tools.sensorCategoryFromImageName(NADIR));
		assertEquals(CameraType.NAD, tools.cameraTypeFromImageName(NADIR));
		assertNull(tools.sensorCategoryFromImageName("holiday"));
		assertNotNull(tools.getSensorCategoryFileSuffix(SensorCategory.GF_2));

		PairImageNameResult[][] groups = tools.pairImageName(new String[] { PAN, NADIR, MUX, OTHER_PAN });
		assertEquals(1, groups.length);
		assertEquals(2, groups[0].length);
		assertEquals(0, groups[0][0].getImageNameIndex());
		assertEquals(CameraType.PAN, groups[0][0].getCameraType());
		assertEquals(2, groups[0][1].getImageNameIndex());
		assertEquals(SensorCategory.GF_2, groups[0][1].getSensorCategory());
		assertEquals(CameraType.MUX, groups[0][1].getCameraType());

		DatasetImage mux = TestImages.open(folder.getRoot(), MUX + ".png", 4, 4);
		DatasetImage[] pans = { TestImages.open(folder.getRoot(), OTHER_PAN + ".png", 8, 8),
				TestImages.open(folder.getRoot(), PAN + ".png", 8, 8) };
		assertEquals(SensorCategory.GF_2, tools.sensorCategoryFromImageName(mux));
		assertEquals(CameraType.MUX, tools.cameraTypeFromImageName(mux));
		assertEquals(Collections.singletonMap(0, 1), tools.pairImageName(new DatasetImage[] { mux }, pans));
	}

	@Test
	public void emptyOrRepeatedNamesAreRefused() {
		ImageTools tools = new ImageTools();
		assertRejected(NullPointerException.class, "imageNames[0],imageNames[2]", "String_SameName",
				() -> tools.pairImageName(new String[] { PAN, MUX, PAN.toLowerCase() }));
		assertRejected(NullPointerException.class, "imageNames", "Global_ArgumentNull", () -> tools.pairImageName(new String[0]));
		assertRejected(NullPointerException.class, "imageName", "Global_ArgumentNull", () -> tools.cameraTypeFromImageName(""));
		assertThrows(NullPointerException.class, () -> tools.getSensorCategoryFileSuffix(null));
	}
}
