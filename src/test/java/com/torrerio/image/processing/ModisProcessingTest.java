/*
 * Exercises ModisProcessing against a small PNG written under a MODIS-style name: listing
 * subdatasets, opening one into a datasource, converting a folder, and the argument checks on each
 * entry point. Every fixture lives under the per-test TemporaryFolder, so each test starts from an
 * empty folder.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModisProcessingTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void listsConvertsAndOpensSubdatasets() throws Exception {
		// An 8 by 6 image written as MOD09A1.png is the input file for every call below.
		String file = TestImages.write(folder.getRoot(), "MOD09A1.png", 8, 6).getPath();
		Datasource target = TestDatasets.datasource(folder.getRoot(), "modis.tif");
		ModisProcessing modis = new ModisProcessing();

		assertNotNull(modis.showMoidsSubDataset(file));
		DatasetImage band2 = modis.openModisSubDataset(file, 1, target, "band2");
		assertEquals("band2", band2.getName());
		// The returned dataset must be the very object registered in the target datasource under
		// the requested name, not an equal copy.
		assertSame(band2, target.getDatasets().get("band2"));
		assertTrue(modis.hdf2tiff(folder.getRoot().getPath(), folder.newFolder("tiff").getPath(), 0));
	}

	@Test
	public void argumentsAreChecked() throws Exception {
		String file = TestImages.write(folder.getRoot(), "MOD09A1.png", 8, 6).getPath();
		String directory = folder.getRoot().getPath();
		String missing = new File(folder.getRoot(), "missing.hdf").getPath();
		ModisProcessing modis = new ModisProcessing();

		Datasource target = TestDatasets.datasource(folder.getRoot(), "modis.tif");

		// A regular file passed as the output directory is expected to be rejected.
		assertRejected(NullPointerException.class, "tiffDir", "InputPath_IsNotDir", () -> modis.hdf2tiff(directory, file, 0));
		assertRejected(NullPointerException.class, "nSubDataset", "SubDataset_IsNotValid",
				() -> modis.hdf2tiff(directory, directory, -1));
		assertRejected(NullPointerException.class, "hdfPath", "Global_FileNotFound", () -> modis.showMoidsSubDataset(missing));
		assertRejected(NullPointerException.class, "targetDatasource", "Global_ArgumentNull",
				() -> modis.openModisSubDataset(file, 0, null, "band1"));
		assertRejected(NullPointerException.class, "targetDatasetName", "Global_ArgumentNull",
				() -> modis.openModisSubDataset(file, 0, target, ""));
		// Index 3 is expected to match no subdataset; the exact-class check on the next line fails
		// if a subclass of RuntimeException is thrown instead.
		RuntimeException noSubDataset = assertThrows(RuntimeException.class, () -> modis.openModisSubDataset(file, 3, target, "band4"));
		assertEquals(RuntimeException.class, noSubDataset.getClass());
	}
}
