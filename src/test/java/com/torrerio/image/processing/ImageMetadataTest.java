package com.torrerio.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.torrerio.data.DatasetImage;

import java.time.LocalDateTime;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageMetadataTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void metadataWrittenToADatasetIsReadBack() throws Exception {
		DatasetImage dataset = TestImages.open(folder.getRoot(), "scene.png", 4, 3);
		assertNull(ImageMetadata.fromDataset(dataset));
		OpticalImageMetadata metadata = new OpticalImageMetadata();
		metadata.setSensorID("PMS1").setSceneID("0042").setCellSizeX(2.5).setScenePath(12)
				.setAcquisitionTime(LocalDateTime.of(2024, 5, 1, 10, 30, 15));
		metadata.setSunElevation(41.5);
		metadata.addBandMetaData(new BandMetadata());
		metadata.setToDataset(dataset);

		OpticalImageMetadata read = (OpticalImageMetadata) ImageMetadata.fromDataset(dataset);
		assertNotEquals(metadata, read);

		assertEquals("PMS1", read.getSensorID());
		assertEquals("0042", read.getSceneID());
		assertEquals(2.5, read.getCellSizeX(), 0);
		assertEquals(12, read.getScenePath());
		assertEquals(LocalDateTime.of(2024, 5, 1, 10, 30, 15), read.getAcquisitionTime());
		assertEquals(41.5, read.getSunElevation(), 0);
		assertEquals(1, read.getBandMetadataCount());
		assertNotNull(read.getBandMetadata(0));
	}

	@Test
	public void acquisitionTimeIsParsedWithOrWithoutTheTimeOfDay() {
		OpticalImageMetadata metadata = new OpticalImageMetadata();
		long handle = InternalHandle.getHandle(metadata);
		assertNull(metadata.getAcquisitionTime());

		ImageMetadataNative.jni_SetAcquisitionTime(handle, "2024-05-01 10:30:15");
		assertEquals(LocalDateTime.of(2024, 5, 1, 10, 30, 15), metadata.getAcquisitionTime());
		ImageMetadataNative.jni_SetAcquisitionTime(handle, "2024-05-01");
		assertEquals(LocalDateTime.of(2024, 5, 1, 0, 0), metadata.getAcquisitionTime());
		ImageMetadataNative.jni_SetAcquisitionTime(handle, "01/05/2024");
		assertNull(metadata.getAcquisitionTime());
	}

	@Test
	public void settersRejectEmptyAndNonPositiveValues() {
		OpticalImageMetadata metadata = new OpticalImageMetadata();

		IllegalStateException empty = assertThrows(IllegalStateException.class, () -> metadata.setSensorID(""));
		assertEquals(InternalResource.loadString("value", "Global_ArgumentNull", "image_processing_resources"), empty.getMessage());
		assertThrows(IllegalStateException.class, () -> metadata.setOrbitID(null));
		assertThrows(IllegalStateException.class, () -> metadata.setAcquisitionTime(null));
		IllegalArgumentException zero = assertThrows(IllegalArgumentException.class, () -> metadata.setCellSizeY(0));
		assertEquals(InternalResource.loadString("value", "MustLargerThan0", "image_processing_resources"), zero.getMessage());
		assertThrows(IllegalArgumentException.class, () -> metadata.setSceneRow(-1));
		assertThrows(NullPointerException.class, () -> ImageMetadata.fromDataset(null));
	}
}
