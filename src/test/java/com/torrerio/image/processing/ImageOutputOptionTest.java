package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageOutputOptionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void resolveFilePathFollowsItsDecisionTable() {
		Object[][] table = {
				// file type set before, path, resolved path, file type after
				{ FileType.NONE, null, null, FileType.NONE },
				{ FileType.NONE, "out/a.IMG", "out/a.IMG", FileType.IMG },
				{ FileType.NONE, "/vsimem/out\\a.tif", "/vsimem/out/a.tif", FileType.TIF },
				{ FileType.NONE, "out/a.jpg", "out/a.jpg.tiff", FileType.TIF },
				{ FileType.NONE, "out/a", "out/a", FileType.TIF },
				{ FileType.TIF, "out/a.tif", "out/a.tif", FileType.TIF },
				{ FileType.IMG, "/vsimem/out\\a.img", "/vsimem/out/a.img", FileType.IMG },
				{ FileType.TIF, "out/a.img", "out/a.tiff", FileType.TIF },
				{ FileType.PIX, "/vsimem/out\\a.tif", "/vsimem/out/a.pix", FileType.PIX },
				{ FileType.IMG, "out/a.jpg", "out/a.jpg.img", FileType.IMG },
				{ FileType.IMG, "out/a", "out/a", FileType.IMG } };
		for (Object[] row : table) {
			ImageOutputOption option = new ImageOutputOption().setFileType((FileType) row[0]);
			assertEquals(row[0] + " " + row[1], row[2], option.resolveFilePath((String) row[1]));
			assertEquals(row[0] + " " + row[1], row[3], option.getFileType());
		}
	}

	@Test
	public void mapRoundTripsAndRejectsAnUnknownCompressName() {
		Map<String, String> map = new ImageOutputOption().setFileType(FileType.IMG).setCompressMethod(CompressMethod.LZW)
				.setWriteAsTile(false).toMap();
		assertEquals("false", map.get("WriteAsTile"));
		assertEquals("LZW", map.get("Compress"));
		assertEquals("IMG", map.get("FileType"));
		assertEquals("false", map.get("RPCTransform"));

		ImageOutputOption back = ImageOutputOption.fromMap(map);
		assertEquals(FileType.IMG, back.getFileType());
		assertEquals(CompressMethod.LZW, back.getCompressMethod());
		assertEquals(false, back.isWriteAsTile());

		assertEquals(CompressMethod.DEFLATE, ImageOutputOption.fromMap(Collections.singletonMap("compress", "DEFLATE"))
				.getCompressMethod());
		ImageOutputOption defaults = ImageOutputOption.fromMap(null);
		assertEquals(FileType.NONE, defaults.getFileType());
		assertEquals(CompressMethod.NONE, defaults.getCompressMethod());
		assertTrue(defaults.isWriteAsTile());
		assertThrows(IllegalArgumentException.class,
				() -> ImageOutputOption.fromMap(Collections.singletonMap("Compress", "ZIP")));
	}

	@Test
	public void nullFileTypeOrCompressMethodIsRefused() {
		assertRejected(NullPointerException.class, "fileType", "Global_ArgumentNull", () -> new ImageOutputOption().setFileType(null));
		assertRejected(NullPointerException.class, "compressMethod", "Global_ArgumentNull",
				() -> new ImageOutputOption().setCompressMethod(null));
	}

	@Test
	public void createParentDirectoryRefusesAnEmptyPathAndMakesMissingParents() {
		assertRejected(IllegalArgumentException.class, "filePath", "Global_ArgumentNull",
				() -> ImageOutputOption.createParentDirectory(null));
		assertRejected(IllegalArgumentException.class, "filePath", "Global_ArgumentNull",
				() -> ImageOutputOption.createParentDirectory(""));

		File parent = new File(folder.getRoot(), "a/b");
		ImageOutputOption.createParentDirectory(new File(parent, "c.tif").getPath());
		assertTrue(parent.isDirectory());
	}

	@Test
	public void fileTypeFromExtension() {
		assertEquals(FileType.TIF, FileType.fromExtension("tif"));
		assertEquals(FileType.TIF, FileType.fromExtension(".TIFF"));
		assertEquals(FileType.IMG, FileType.fromExtension("Img"));
		assertEquals(FileType.PIX, FileType.fromExtension("a.pix"));
		assertEquals(FileType.NONE, FileType.fromExtension("a.tif.img"));
		assertEquals(FileType.NONE, FileType.fromExtension("jpg"));
		assertEquals(FileType.NONE, FileType.fromExtension(null));
	}
}
