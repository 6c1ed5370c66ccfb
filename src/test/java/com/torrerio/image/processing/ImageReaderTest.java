package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.DatasetImage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void openReadsTheImageFileAsADataset() throws Exception {
		File file = TestImages.write(folder.getRoot(), "scene.png", 8, 6);

		DatasetImage image = ImageReader.open(new ImageReaderSentinel2Parameter().setFilePath(file.getPath()));

		assertEquals("scene", image.getName());
		assertEquals(8, image.getWidth());
		assertEquals(6, image.getHeight());
		assertEquals(3, image.getBandCount());
		assertNull(ImageReader.open(new File(folder.getRoot(), "missing.png").getPath(), SensorCategory.GF_1_PMS));
		assertRejected(NullPointerException.class, "parameter", "Global_ArgumentNull", () -> ImageReader.open((ImageReaderParameter) null));
	}

	@Test
	public void toMapAndCreateFromMapRoundTripEverySensorClass() {
		ImageReaderParameter[] parameters = {
				new ImageReaderParameter("/vsimem/a.tif", SensorCategory.GF_1_PMS),
				new ImageReaderLandsatParameter().setSensorCategory(SensorCategory.LANDSAT7_ETM).setDatasetType(LandsatDatasetType.THERMAL),
				new ImageReaderSentinel2Parameter().setDatasetType(Sentinel2DatasetType.SWIR),
				new ImageReaderIKONOS2Parameter().setDatasetType(IKONOS2DatasetType.PANCHROMATIC),
				new ImageReaderKOMPSAT3Parameter().setDatasetType(KOMPSAT3DatasetType.PANCHROMATIC),
				new ImageReaderJL1GPParameter().setDatasetType(JL1GPDatasetType.MULTISPECTRAL_20M) };
		for (ImageReaderParameter parameter : parameters) {
			Map<String, String> map = parameter.toMap();

			ImageReaderParameter created = ImageReaderParameter.create(map);

			assertEquals(parameter.getClass(), created.getClass());
			assertEquals(map, created.toMap());
		}
		assertEquals("USERDEFINE", new ImageReaderParameter().toMap().get("RasterDataType"));
	}

	@Test
	public void filePathConstructorsGiveTheirSensorAndDefaultDatasetType() {
		ImageReaderParameter[] parameters = { new ImageReaderLandsatParameter("/vsimem/a.tif"),
				new ImageReaderSentinel2Parameter("/vsimem/a.tif"), new ImageReaderIKONOS2Parameter("/vsimem/a.tif"),
				new ImageReaderKOMPSAT3Parameter("/vsimem/a.tif"), new ImageReaderJL1GPParameter("/vsimem/a.tif") };
		for (ImageReaderParameter parameter : parameters) {
			Map<String, String> map = parameter.toMap();

			assertEquals(parameter.getClass(), ImageReaderParameter.create(map).getClass());
			assertEquals(ImageReaderParameter.create(parameter.getSensorCategory()).toMap().get("SubDatasetType"),
					map.get("SubDatasetType"));
		}
	}

	@Test
	public void copyKeepsTheSensorCategory() {
		ImageReaderParameter copy = new ImageReaderParameter(new ImageReaderParameter("/vsimem/a.tif", SensorCategory.ZY3));

		assertEquals(SensorCategory.ZY3, copy.getSensorCategory());
		assertEquals("ZY3", copy.toMap().get("RasterDataType"));
	}

	@Test
	public void createGivesNullForAMissingOrUnknownTypeAndRejectsABadSubDatasetType() {
		Map<String, String> map = new HashMap<String, String>();
		assertNull(ImageReaderParameter.create((Map<String, String>) null));
		assertNull(ImageReaderParameter.create(map));
		map.put("RasterDataType", "NO_SUCH_SENSOR");
		assertNull(ImageReaderParameter.create(map));

		map.put("RasterDataType", "KOMPSAT_3");
		map.put("SubDatasetType", "THERMAL");
		assertThrows(IllegalArgumentException.class, () -> ImageReaderParameter.create(map));

		assertEquals(SensorCategory.USERDEFINE, ImageReaderParameter.create((SensorCategory) null).getSensorCategory());
		assertEquals(SensorCategory.LANDSAT8_9_OLI_TIRS, ImageReaderParameter.create(SensorCategory.LANDSAT8_9_OLI_TIRS).getSensorCategory());
		assertTrue(ImageReaderParameter.create(SensorCategory.JL_1_GP) instanceof ImageReaderJL1GPParameter);
	}

	@Test
	public void setFilePathKeepsVirtualPathsAndCanonicalisesOthers() throws Exception {
		ImageReaderParameter parameter = new ImageReaderParameter("/vsizip/a.zip/b.tif");
		assertEquals("/vsizip/a.zip/b.tif", parameter.getFilePath());
		parameter.setFilePath(null).setFilePath("");
		assertEquals("/vsizip/a.zip/b.tif", parameter.getFilePath());

		parameter.setFilePath(folder.getRoot().getPath() + "/x/../scene.png");
		assertEquals(new File(folder.getRoot(), "scene.png").getCanonicalPath(), parameter.getFilePath());
	}
}
