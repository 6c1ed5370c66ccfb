package com.torrerio.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;
import com.torrerio.data.DatasourceConnectionInfo;
import com.torrerio.data.EngineType;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModisProcessingTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void listsConvertsAndOpensSubdatasets() throws Exception {
		String file = TestImages.write(folder.getRoot(), "MOD09A1.png", 8, 6).getPath();
		Datasource target = memoryDatasource();
		ModisProcessing modis = new ModisProcessing();

		String[] subDatasets = modis.showMoidsSubDataset(file);
		DatasetImage band2 = modis.openModisSubDataset(file, 1, target, "band2");

		assertEquals(3, subDatasets.length);
		assertEquals(8, band2.getWidth());
		assertEquals(6, band2.getHeight());
		assertEquals(1, band2.getBandCount());
		assertSame(band2, target.getDatasets().get(band2.getName()));
		assertTrue(modis.hdf2tiff(folder.getRoot().getPath(), folder.newFolder("tiff").getPath(), 0));
	}

	@Test
	public void argumentsAreChecked() throws Exception {
		String file = TestImages.write(folder.getRoot(), "MOD09A1.png", 8, 6).getPath();
		String directory = folder.getRoot().getPath();
		String missing = new File(folder.getRoot(), "missing.hdf").getPath();
		ModisProcessing modis = new ModisProcessing();

		NullPointerException notDirectory = assertThrows(NullPointerException.class, () -> modis.hdf2tiff(directory, file, 0));
		assertEquals(message("tiffDir", "InputPath_IsNotDir"), notDirectory.getMessage());
		NullPointerException negative = assertThrows(NullPointerException.class, () -> modis.hdf2tiff(directory, directory, -1));
		assertEquals(message("nSubDataset", "SubDataset_IsNotValid"), negative.getMessage());
		NullPointerException notFound = assertThrows(NullPointerException.class, () -> modis.showMoidsSubDataset(missing));
		assertEquals(message("hdfPath", "Global_FileNotFound"), notFound.getMessage());
		NullPointerException noTarget = assertThrows(NullPointerException.class, () -> modis.openModisSubDataset(file, 0, null, "band1"));
		assertEquals(message("targetDatasource", "Global_ArgumentNull"), noTarget.getMessage());
		NullPointerException noName = assertThrows(NullPointerException.class, () -> modis.openModisSubDataset(file, 0, memoryDatasource(), ""));
		assertEquals(message("targetDatasetName", "Global_ArgumentNull"), noName.getMessage());
		RuntimeException noSubDataset = assertThrows(RuntimeException.class, () -> modis.openModisSubDataset(file, 3, memoryDatasource(), "band4"));
		assertEquals(RuntimeException.class, noSubDataset.getClass());
	}

	private static Datasource memoryDatasource() {
		DatasourceConnectionInfo info = new DatasourceConnectionInfo();
		info.setEngineType(EngineType.IMAGEPLUGINS);
		info.setServer(":memory:");
		Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
		datasource.create(info);
		return datasource;
	}

	private static String message(String label, String key) {
		return InternalResource.loadString(label, key, "image_processing_resources");
	}
}
