/*
 * Converts point records between image pixels and longitude/latitude in two ways: through
 * ImageTools with a folder of RPC files matched by image name, and through an RFM read from one
 * file. It then checks the round trip and the rules on field names and field types. The rpc helper
 * is a linear model, so the expected coordinates can be worked out by hand; RFMTest reuses it.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.FieldInfo;
import com.torrerio.data.FieldType;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;
import com.torrerio.data.Recordset;
import com.torrerio.data.SRTMV4;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PointConversionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** An RPC over 100 x 100 pixels: column 0..100 is longitude 109.95..110.05, row 0..100 latitude 30.05..29.95. */
	static RPCTransformer rpc() {
		double[] lineNumerator = new double[20];
		double[] sampleNumerator = new double[20];
		double[] denominator = new double[20];
		lineNumerator[2] = -1;
		sampleNumerator[1] = 1;
		// Only the constant term of the shared denominator is set, so every ratio divides by 1 and
		// the model stays linear.
		denominator[0] = 1;
		return new RPCTransformer().setLineOffset(50).setSampleOffset(50).setLatOffset(30).setLongOffset(110)
				.setHeightOffset(0).setLineScale(50).setSampleScale(50).setLatScale(0.05).setLongScale(0.05)
				.setHeightScale(500).setLineNumeratorCoefficient(lineNumerator).setLineDenominatorCoefficient(denominator)
				.setSampleNumeratorCoefficient(sampleNumerator).setSampleDenominatorCoefficient(denominator);
	}

	/**
	 * firstField names the leading double field, so a test can make it collide with a result
	 * field. Record 0 names image scene at pixel (100, 0); record 1 names unknown, which has no
	 * RPC file.
	 */
	private static DatasetVector imagePoints(String firstField) {
		String[] names = { firstField, "Image", "X", "Y" };
		FieldInfo[] fields = { new FieldInfo(firstField, FieldType.DOUBLE), new FieldInfo("Image", FieldType.TEXT),
				new FieldInfo("X", FieldType.DOUBLE), new FieldInfo("Y", FieldType.DOUBLE) };
		return TestDatasets.vector(DatasetType.POINT, fields, names, new Geometry[2],
				new Object[][] { { 0, "scene", 100, 0 }, { 0, "unknown", 1, 1 } });
	}

	private File rpcFolder() throws Exception {
		File rpcFolder = folder.newFolder("rpc");
		rpc().toFile(new File(rpcFolder, "scene.rpc").getPath());
		// A file that is not an RPC sits beside scene.rpc, so the folder conversion must pass over
		// it and still return the dataset.
		Files.write(new File(rpcFolder, "notes.txt").toPath(), "not an RPC file".getBytes("UTF-8"));
		return rpcFolder;
	}

	@Test
	public void convertsImagePointsToGroundAndBack() throws Exception {
		File rpcFolder = rpcFolder();
		DatasetVector points = imagePoints("Id");
		ImageTools tools = new ImageTools();
		ElevInterpolator interpolator = new ElevInterpolator(new SRTMV4());

		// With prefix G the results land in G_X, G_Y and G_Z, which the back conversion then reads
		// as the ground coordinates.
		assertSame(points, tools.imageToLonLat(rpcFolder.getPath(), interpolator, points, "Image",
				"X", "Y", "G"));
		assertSame(points, tools.lonLatToImage(rpcFolder.getPath(), points, "Image", "G_X", "G_Y", "G_Z", "P"));
		Recordset records = points.getRecordset(false, CursorType.DYNAMIC);
		// Record 0's pixel (100, 0) maps to (110.05, 30.05), as traced in rpc(), and then back to
		// (100, 0).
		assertEquals(110.05, (Double) records.getFieldValue("G_X"), 1e-9);
		assertEquals(30.05, (Double) records.getFieldValue("G_Y"), 1e-9);
		assertEquals(0, (Double) records.getFieldValue("G_Z"), 1e-9);
		assertEquals(100, (Double) records.getFieldValue("P_X"), 1e-6);
		assertEquals(0, (Double) records.getFieldValue("P_Y"), 1e-6);
		records.moveNext();
		// The second record's image has no RPC file, so its ground fields stay empty.
		assertNull(records.getFieldValue("G_X"));

		RFM rfm = RFM.fromFile(new File(rpcFolder, "scene.rpc").getPath());
		assertSame(points, rfm.imageToLonLat(interpolator, points, "X", "Y", "R"));
		assertSame(points, rfm.lonLatToImage(points, "R_X", "R_Y", "R_Z", "S"));
		records = points.getRecordset(false, CursorType.DYNAMIC);
		assertEquals(110.05, (Double) records.getFieldValue("R_X"), 1e-9);
		assertEquals(100, (Double) records.getFieldValue("S_X"), 1e-6);
		Point2D pixel = rfm.lonLatToImage(new Point3D(109.95, 29.95, 0));
		assertEquals(0, pixel.getX(), 1e-6);
		assertEquals(100, pixel.getY(), 1e-6);
		Point3D ground = rfm.imageToLonLat(interpolator, new Point2D(0, 100));
		assertEquals(109.95, ground.getX(), 1e-9);
		assertEquals(29.95, ground.getY(), 1e-9);

		DatasetImage[] images = { TestImages.open(folder.getRoot(), "scene.png", 100, 100) };
		// Here image datasets take the place of the RPC folder, and the same points dataset is
		// passed in both dataset positions.
		assertTrue(tools.imageToLonLat(images, points, points, null, interpolator));
		assertSame(points, tools.lonLatToImage(images, points, points, "G_X", "G_Y", "G_Z", "T"));
	}

	@Test
	public void resultFieldsClashingWithTheFirstFieldAreRefused() throws Exception {
		String rpcFolder = rpcFolder().getPath();
		ImageTools tools = new ImageTools();
		ElevInterpolator interpolator = new ElevInterpolator(new SRTMV4());
		RFM rfm = new RFM(rpc());

		// imagePoints("G_X") names the first field G_X, the very field that prefix G would create,
		// so each of the four calls is refused.
		assertRejected(IllegalArgumentException.class, "G", "GlobalFieldNameInvalid", () -> tools.imageToLonLat(rpcFolder,
				interpolator, imagePoints("G_X"), "Image", "X", "Y", "G"));
		assertRejected(IllegalArgumentException.class, "G", "GlobalFieldNameInvalid",
				() -> tools.lonLatToImage(rpcFolder, imagePoints("G_X"), "Image", "X", "Y", "X", "G"));
		assertRejected(IllegalArgumentException.class, "G", "GlobalFieldNameInvalid",
				() -> rfm.imageToLonLat(interpolator, imagePoints("G_X"), "X", "Y", "G"));
		assertRejected(IllegalArgumentException.class, "G", "GlobalFieldNameInvalid",
				() -> rfm.lonLatToImage(imagePoints("G_X"), "X", "Y", "X", "G"));
	}

	@Test
	public void pointFieldsAndTheInterpolatorBoxAreChecked() throws Exception {
		String rpcFolder = rpcFolder().getPath();
		ImageTools tools = new ImageTools();
		ElevInterpolator interpolator = new ElevInterpolator(new SRTMV4());

		// X is a double field, not text, so it cannot serve as the image-name field.
		assertRejected(IllegalArgumentException.class, "imageNameField", "FieldType_UnSupport",
				() -> tools.imageToLonLat(rpcFolder, interpolator, imagePoints("Id"), "X", "X", "Y", "G"));
		// The dataset has no Z field.
		assertRejected(IllegalArgumentException.class, "Field: `Z` ", "GlobalFieldNameNotExist",
				() -> tools.lonLatToImage(rpcFolder, imagePoints("Id"), "Image", "X", "Y", "Z", "P"));
		// Image is a text field, so it cannot supply an x coordinate.
		assertRejected(IllegalArgumentException.class, "Field: `Image` ", "FieldType_UnSupport",
				() -> new RFM(rpc()).imageToLonLat(interpolator, imagePoints("Id"), "Image", "Y", "G"));
		assertRejected(IllegalArgumentException.class, "pointDataset", "GlobalDatasetUnsportedType",
				() -> new RFM(rpc()).lonLatToImage(imagePoints("Id"), null, null, null, "P"));
		assertRejected(IllegalArgumentException.class, "bounds", "Global_ArgumentOutOfBounds",
				() -> interpolator.initialize(1, 0, 0, 1));
	}
}
