package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.DatasetImage;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageExportTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void exportsOneImageToAFileAndABatchToAFolder() throws Exception {
		DatasetImage source = TestImages.open(folder.getRoot(), "scene.png", 40, 20);
		File target = new File(folder.getRoot(), "out/red.tif");
		ImageExportParameter parameter = new ImageExportParameter().setBandList(new int[] { 0 }).setResolution(2);

		DatasetImage red = new ImageExport().export(source, target.getPath(), parameter, 1);
		assertEquals("red", red.getName());
		assertTrue(red.getDatasource().getConnectionInfo().toXML().contains(target.getPath()));

		DatasetImage other = TestImages.open(folder.getRoot(), "other.png", 8, 8);
		parameter.setFileType(FileType.IMG);
		DatasetImage[] all = new ImageExport().exports(new DatasetImage[] { source, other },
				new File(folder.getRoot(), "batch").getPath(), parameter, 2);
		assertEquals(2, all.length);
		assertEquals("other", all[1].getName());
		assertTrue(all[1].getDatasource().getConnectionInfo().toXML().contains("batch" + File.separator + "other.img"));
	}

	@Test
	public void exportChecksItsArguments() throws Exception {
		DatasetImage source = TestImages.open(folder.getRoot(), "scene.png", 4, 4);
		String target = new File(folder.getRoot(), "out.tif").getPath();
		ImageExport export = new ImageExport();

		assertRejected(IllegalArgumentException.class, "parallelNumber", "MustLargerThan0",
				() -> export.export(source, target, new ImageExportParameter(), 0));
		assertRejected(NullPointerException.class, "parameter", "Global_ArgumentNull",
				() -> export.export(source, target, null, 1));
		ImageExportParameter fourthBand = new ImageExportParameter().setBandList(new int[] { 3 });
		assertRejected(NullPointerException.class, "parameter", "STRING_BANDINDEX_INVALID",
				() -> export.export(source, target, fourthBand, 1));
		assertRejected(NullPointerException.class, "datasetImages[0]", "STRING_BANDINDEX_INVALID",
				() -> export.exports(new DatasetImage[] { source }, folder.getRoot().getPath(), fourthBand, 1));
		assertRejected(NullPointerException.class, "setBandList", "Global_IndexOutOfBounds",
				() -> new ImageExportParameter().setBandList(new int[] { -1 }));
		assertRejected(NullPointerException.class, "setResolution", "Global_ShouldGreaterThanZero",
				() -> new ImageExportParameter().setResolution(-1));
	}
}
