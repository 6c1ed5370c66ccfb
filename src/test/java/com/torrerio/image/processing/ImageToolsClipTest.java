package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SRTMV4;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageToolsClipTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static GeoRegion triangle() {
		Point2Ds points = new Point2Ds();
		points.add(new Point2D(0, 0));
		points.add(new Point2D(10, 10));
		points.add(new Point2D(20, 0));
		return new GeoRegion(points);
	}

	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	@Test
	public void clipsAndResamplesImagesToFiles() throws Exception {
		DatasetImage image = TestImages.open(folder.getRoot(), "scene.png", 40, 20);
		ImageTools tools = new ImageTools();

		ImageOutputOption option = new ImageOutputOption();
		DatasetImage part = tools.clipImage(image, new Rectangle2D(10, 5, 30, 15), new SRTMV4(), path("clips/part.img"),
				option);
		assertEquals(FileType.IMG, option.getFileType());
		assertEquals("part", part.getName());
		assertTrue(part.getDatasource().getConnectionInfo().toXML().contains(path("clips/part.img")));

		DatasetImage region = tools.clipImage(image, new GeoRegion[] { triangle() }, new SRTMV4(), path("region.tif"),
				new ImageOutputOption());
		assertEquals("region", region.getName());

		DatasetImage[] resampled = tools.resampleImage(new DatasetImage[] { image }, 4, path("resampled"), option, 1);
		assertTrue(resampled[0].getDatasource().getConnectionInfo().toXML().contains(path("resampled/scene.img")));

		DatasetVector regions = TestDatasets.vector(DatasetType.REGION, new FieldInfo[0], new String[0],
				new Geometry[] { triangle() }, new Object[][] { {} });
		DatasetImage[] clipped = tools.clipImage(new DatasetImage[] { image }, regions, new SRTMV4(), path("byVector"),
				new ImageOutputOption().setFileType(FileType.TIF), 1);
		assertEquals(1, clipped.length);
		assertEquals("scene", clipped[0].getName());
	}

	@Test
	public void clipAndResampleArgumentsAreChecked() throws Exception {
		DatasetImage image = TestImages.open(folder.getRoot(), "scene.png", 4, 4);
		ImageTools tools = new ImageTools();
		String existing = folder.newFile("existing.tif").getPath();

		assertRejected(IllegalArgumentException.class, "outputFilePath", "FileAleadyExists",
				() -> tools.clipImage(image, new Rectangle2D(0, 0, 1, 1), new SRTMV4(), existing, new ImageOutputOption()));
		assertRejected(NullPointerException.class, "rectClip", "Global_ArgumentNull",
				() -> tools.clipImage(image, new Rectangle2D(1, 1, 1, 2), new SRTMV4(), path("a.tif"), new ImageOutputOption()));
		assertRejected(NullPointerException.class, "ElevationData", "Global_ArgumentNull",
				() -> tools.clipImage(image, new GeoRegion[] { triangle() }, null, path("a.tif"), new ImageOutputOption()));
		assertRejected(NullPointerException.class, "ratio", "Global_ShouldGreaterThanZero",
				() -> tools.resampleImage(new DatasetImage[] { image }, 0, path("resampled"), new ImageOutputOption(), 1));
	}
}
