package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetMosaic;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageToolsCoverageTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static GeoRegion square(double left, double bottom, double size) {
		Point2Ds points = new Point2Ds();
		points.add(new Point2D(left, bottom));
		points.add(new Point2D(left, bottom + size));
		points.add(new Point2D(left + size, bottom + size));
		points.add(new Point2D(left + size, bottom));
		return new GeoRegion(points);
	}

	@Test
	public void computesCoveragesFootprintsAndIntersections() throws Exception {
		DatasetImage a = TestImages.open(folder.getRoot(), "a.png", 10, 10);
		DatasetImage b = TestImages.open(folder.getRoot(), "b.png", 20, 5);
		ImageTools tools = new ImageTools();
		Datasource target = TestDatasets.datasource(folder.getRoot(), "coverages.tif");

		assertFalse(tools.computeCoverage(a).isEmpty());
		DatasetImage withModel = TestImages.open(folder.getRoot(), "model.png", 100, 100);
		new OpticalImageMetadata().setRFM(new RFM(PointConversionTest.rpc(), null)).setToDataset(withModel);
		assertFalse(tools.computeCoverage(withModel).isEmpty());
		assertFalse(tools.computeFootprint(a, 2).isEmpty());
		DatasetVector coverages = tools.computeCoverages(new DatasetImage[] { a, b }, target, "Coverages");
		assertSame(coverages, target.getDatasets().get("Coverages"));
		assertEquals(2, coverages.getRecordset(false, CursorType.DYNAMIC).getRecordCount());
		DatasetVector footprints = tools.computeFootprints(new DatasetImage[] { a, b }, 4, target, "Footprints");
		assertEquals(2, footprints.getRecordset(false, CursorType.DYNAMIC).getRecordCount());

		assertEquals(Collections.singletonMap(0, Arrays.asList(0, 1)),
				tools.intersectImageCoverage(new DatasetImage[] { a }, new DatasetImage[] { a, b }));

		DatasetVector footprint = TestDatasets.vector(DatasetType.REGION,
				new FieldInfo[] { new FieldInfo("SmPath", FieldType.TEXT) }, new String[] { "SmPath" },
				new Geometry[] { square(5, 5, 10), square(100, 100, 10) }, new Object[][] { { "near.tif" }, { "far.tif" } });
		DatasetMosaic mosaic = TestDatasets.mosaic(target, "Mosaic", footprint);
		assertArrayEquals(new String[] { "near.tif" }, tools.queryIntersectImagePath(mosaic, a));
	}

	@Test
	public void coverageArgumentsAndQueryTypesAreChecked() throws Exception {
		DatasetImage a = TestImages.open(folder.getRoot(), "a.png", 10, 10);
		ImageTools tools = new ImageTools();
		Datasource target = TestDatasets.datasource(folder.getRoot(), "coverages.tif");
		tools.computeCoverages(new DatasetImage[] { a }, target, "Taken");

		assertRejected(IllegalArgumentException.class, "targetDatasetName", "GlobalDatasetNameInvalid",
				() -> tools.computeCoverages(new DatasetImage[] { a }, target, "Taken"));
		assertRejected(IllegalArgumentException.class, "downSampleFactor", "Global_ShouldGreaterThanZero",
				() -> tools.computeFootprint(a, 0));
		assertRejected(IllegalArgumentException.class, "parallelNumber", "MustLargerThan0",
				() -> tools.computeFootprints(new DatasetImage[] { a }, 1, target, "F", 0));

		DatasetVector footprint = TestDatasets.vector(DatasetType.REGION, new FieldInfo[0], new String[0],
				new Geometry[0], new Object[0][]);
		DatasetVector points = TestDatasets.vector(DatasetType.POINT, new FieldInfo[0], new String[0],
				new Geometry[0], new Object[0][]);
		assertNull(tools.queryIntersectImagePath(TestDatasets.mosaic(target, "Mosaic", footprint), points));
	}
}
