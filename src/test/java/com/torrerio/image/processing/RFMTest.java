/*
 * Round-trips the linear RPC from PointConversionTest through an .rpc file and an RFM file, and
 * derives the ground resolution of one pixel. It also checks coefficient counts, clashes with
 * existing files and null arguments. Paths are inside the temporary folder, so each one starts out
 * absent.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RFMTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void buildsWritesAndReadsTheModelAndItsResolution() throws Exception {
		String rpcPath = new File(folder.getRoot(), "scene.rpc").getPath();
		// toFile reports success with true, and the values read back are the ones rpc() set.
		assertTrue(PointConversionTest.rpc().toFile(rpcPath));
		RPCTransformer rpc = RPCTransformer.fromFile(rpcPath);
		assertEquals(30, rpc.getLatOffset(), 0);
		assertEquals(0.05, rpc.getLongScale(), 0);
		assertEquals(-1, rpc.getLineNumeratorCoefficient()[2], 0);
		// Each read yields an object that does not compare equal to another read of the same file.
		assertNotEquals(rpc, RPCTransformer.fromFile(rpcPath));

		// An RFM built with null as its second argument reports no RPC correction and no corrected
		// model.
		RFM rfm = new RFM(rpc, null);
		assertFalse(rfm.isRPCCorrected());
		assertNull(rfm.getCorrectedModel());
		String rfmPath = new File(folder.getRoot(), "scene.rfm").getPath();
		assertTrue(rfm.toFile(rfmPath));
		assertEquals(1, RFM.fromFile(rfmPath).getRPC().getSampleNumeratorCoefficient()[1], 0);

		ImageTools tools = new ImageTools();
		// Degrees per pixel are ground scale over pixel scale: 0.05 / 50 = 0.001, in longitude and
		// latitude alike.
		assertArrayEquals(new double[] { 0.001, 0.001 }, tools.resolutionInDegree(rpc), 1e-12);
		// Metres per degree on a sphere of the WGS 84 equatorial radius is 6378137 * pi / 180,
		// about 111319.5. The x value is then reduced by cos 30 degrees, about 0.866, at the
		// model's centre latitude. That gives about 96.4 m for x against about 111.3 m for y.
		double metresPerDegree = Math.toRadians(6378137);
		assertArrayEquals(new double[] { 0.001 * metresPerDegree * Math.cos(Math.toRadians(30)), 0.001 * metresPerDegree },
				tools.resolutionInMeter(rpc), 1e-6);
	}

	@Test
	public void coefficientCountsFilesAndArgumentsAreChecked() throws Exception {
		RPCTransformer rpc = new RPCTransformer();
		// Only exactly 20 coefficients are accepted; 19 and 21 are both refused.
		assertRejected(IllegalStateException.class, "lineNumerator.length", "RPCParameterCountMustBe20",
				() -> rpc.setLineNumeratorCoefficient(new double[19]));
		assertRejected(IllegalStateException.class, "sampleDenominator.length", "RPCParameterCountMustBe20",
				() -> rpc.setSampleDenominatorCoefficient(new double[21]));
		assertRejected(IllegalStateException.class, "lineDenominator", "Global_ArgumentNull",
				() -> rpc.setLineDenominatorCoefficient(null));

		String existing = folder.newFile("existing.rpc").getPath();
		// Writing never overwrites: an existing file makes both the RPC writer and the RFM writer
		// refuse.
		assertRejected(IllegalStateException.class, "rpcFilePath", "FileAleadyExists", () -> rpc.toFile(existing));
		assertRejected(IllegalStateException.class, "rfmFilePath", "FileAleadyExists", () -> new RFM(rpc).toFile(existing));
		assertRejected(IllegalStateException.class, "rpcFilePath", "Global_ArgumentNull", () -> RFM.fromFile(null));
		String missing = new File(folder.getRoot(), "missing.rpc").getPath();
		// A missing file gives null rather than an exception, unlike a null path.
		assertNull(RFM.fromFile(missing));
		assertNull(RPCTransformer.fromFile(missing));

		assertRejected(NullPointerException.class, "RPCTransformer", "Global_ArgumentNull", () -> new RFM(null, null));
		assertRejected(IllegalStateException.class, "RPCTransformer", "Handle_ObjectHasBeenDisposed",
				() -> new ImageTools().resolutionInMeter(null));
		// The test expects an IllegalAccessError, which is an Error rather than an exception, when
		// setRPC is called on an RFM built with no arguments.
		assertThrows(IllegalAccessError.class, () -> new RFM().setRPC(rpc));
	}
}
