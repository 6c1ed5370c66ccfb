package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.torrerio.data.PixelFormat;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageFileToolsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void estimatesImgSizeAndRewritesNoDataInfo() throws Exception {
		ImageTools tools = new ImageTools();
		assertEquals(BigInteger.valueOf(40 * 20 * 3), tools.estimateImgDatasetSize(TestImages.open(folder.getRoot(), "rgb.png", 40, 20)));

		String[] files = { TestImages.write(folder.getRoot(), "a.png", 2, 2).getPath() };
		assertArrayEquals(files, tools.modifyImageNoValueInfo(files, true, 0));
	}

	@Test
	public void sizeCountsBytesPerPixelAndRefusesUnknownFormats() throws Exception {
		File gray16 = new File(folder.getRoot(), "gray16.png");
		ImageIO.write(new BufferedImage(30, 10, BufferedImage.TYPE_USHORT_GRAY), "png", gray16);
		ImageTools tools = new ImageTools();
		assertEquals(BigInteger.valueOf(30 * 10 * 2), tools.estimateImgDatasetSize(ImageReader.open(gray16.getPath())));
		assertEquals(BigInteger.valueOf(65536L * 65536 * 4 * 8),
				tools.estimateImgDatasetSize(TestDatasets.image(65536, 65536, 4, PixelFormat.DOUBLE)));

		assertRejected(NullPointerException.class, "datasetImage", "String_UnsportedPixelFormatType",
				() -> tools.estimateImgDatasetSize(TestDatasets.image(1, 1, 1, PixelFormat.UNKONOWN)));
		assertRejected(NullPointerException.class, "filePathList", "Global_ArgumentNull", () -> tools.modifyImageNoValueInfo(null, true, 0));
	}
}
