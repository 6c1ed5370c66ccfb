package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
		metadata.setSensorID("PMS1").setToDataset(dataset);

		OpticalImageMetadata read = (OpticalImageMetadata) ImageMetadata.fromDataset(dataset);
		assertNotEquals(metadata, read);
		assertEquals("PMS1", read.getSensorID());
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

		assertRejected(IllegalStateException.class, "value", "Global_ArgumentNull", () -> metadata.setSensorID(""));
		assertThrows(IllegalStateException.class, () -> metadata.setOrbitID(null));
		assertThrows(IllegalStateException.class, () -> metadata.setAcquisitionTime(null));
		assertRejected(IllegalArgumentException.class, "value", "MustLargerThan0", () -> metadata.setCellSizeY(0));
		assertThrows(IllegalArgumentException.class, () -> metadata.setSceneRow(-1));
		assertThrows(NullPointerException.class, () -> ImageMetadata.fromDataset(null));
	}
}
