package com.torrerio.image.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.PixelFormat;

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
		assertEquals(1, red.getBandCount());
		assertEquals(20, red.getWidth());
		assertEquals(10, red.getHeight());
		assertTrue(red.getDatasource().getConnectionInfo().toXML().contains(target.getPath()));

		DatasetImage other = TestImages.open(folder.getRoot(), "other.png", 8, 8);
		parameter.setFileType(FileType.IMG);
		DatasetImage[] all = new ImageExport().exports(new DatasetImage[] { source, other },
				new File(folder.getRoot(), "batch").getPath(), parameter, 2);
		assertEquals(2, all.length);
		assertEquals("other", all[1].getName());
		assertEquals(PixelFormat.UBIT8, all[1].getPixelFormat(0));
		assertTrue(all[1].getDatasource().getConnectionInfo().toXML().contains("batch" + File.separator + "other.img"));
	}

	@Test
	public void exportChecksItsArguments() throws Exception {
		DatasetImage source = TestImages.open(folder.getRoot(), "scene.png", 4, 4);
		String target = new File(folder.getRoot(), "out.tif").getPath();
		ImageExport export = new ImageExport();

		assertEquals(InternalResource.loadString("parallelNumber", "MustLargerThan0", "image_processing_resources"), assertThrows(IllegalArgumentException.class,
				() -> export.export(source, target, new ImageExportParameter(), 0)).getMessage());
		assertEquals(InternalResource.loadString("parameter", "Global_ArgumentNull", "image_processing_resources"), assertThrows(NullPointerException.class,
				() -> export.export(source, target, null, 1)).getMessage());
		ImageExportParameter fourthBand = new ImageExportParameter().setBandList(new int[] { 3 });
		assertEquals(InternalResource.loadString("parameter", "STRING_BANDINDEX_INVALID", "image_processing_resources"), assertThrows(NullPointerException.class,
				() -> export.export(source, target, fourthBand, 1)).getMessage());
		assertEquals(InternalResource.loadString("datasetImages[0]", "STRING_BANDINDEX_INVALID", "image_processing_resources"), assertThrows(NullPointerException.class,
				() -> export.exports(new DatasetImage[] { source }, folder.getRoot().getPath(), fourthBand, 1)).getMessage());
		assertEquals(InternalResource.loadString("setBandList", "Global_IndexOutOfBounds", "image_processing_resources"), assertThrows(NullPointerException.class,
				() -> new ImageExportParameter().setBandList(new int[] { -1 })).getMessage());
		assertEquals(InternalResource.loadString("setResolution", "Global_ShouldGreaterThanZero", "image_processing_resources"), assertThrows(NullPointerException.class,
				() -> new ImageExportParameter().setResolution(-1)).getMessage());
	}
}
