package com.torrerio.image.processing;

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
		assertTrue(PointConversionTest.rpc().toFile(rpcPath));
		RPCTransformer rpc = RPCTransformer.fromFile(rpcPath);
		assertEquals(30, rpc.getLatOffset(), 0);
		assertEquals(0.05, rpc.getLongScale(), 0);
		assertEquals(-1, rpc.getLineNumeratorCoefficient()[2], 0);
		assertNotEquals(rpc, RPCTransformer.fromFile(rpcPath));

		RFM rfm = new RFM(rpc, null);
		assertFalse(rfm.isRPCCorrected());
		assertNull(rfm.getCorrectedModel());
		String rfmPath = new File(folder.getRoot(), "scene.rfm").getPath();
		assertTrue(rfm.toFile(rfmPath));
		assertEquals(1, RFM.fromFile(rfmPath).getRPC().getSampleNumeratorCoefficient()[1], 0);

		ImageTools tools = new ImageTools();
		assertArrayEquals(new double[] { 0.001, 0.001 }, tools.resolutionInDegree(rpc), 1e-12);
		double metresPerDegree = Math.toRadians(6378137);
		assertArrayEquals(new double[] { 0.001 * metresPerDegree * Math.cos(Math.toRadians(30)), 0.001 * metresPerDegree },
				tools.resolutionInMeter(rpc), 1e-6);
	}

	@Test
	public void coefficientCountsFilesAndArgumentsAreChecked() throws Exception {
		RPCTransformer rpc = new RPCTransformer();
		assertEquals(InternalResource.loadString("lineNumerator.length", "RPCParameterCountMustBe20", "image_processing_resources"), assertThrows(IllegalStateException.class,
				() -> rpc.setLineNumeratorCoefficient(new double[19])).getMessage());
		assertEquals(InternalResource.loadString("sampleDenominator.length", "RPCParameterCountMustBe20", "image_processing_resources"), assertThrows(
				IllegalStateException.class, () -> rpc.setSampleDenominatorCoefficient(new double[21])).getMessage());
		assertEquals(InternalResource.loadString("lineDenominator", "Global_ArgumentNull", "image_processing_resources"), assertThrows(IllegalStateException.class,
				() -> rpc.setLineDenominatorCoefficient(null)).getMessage());

		String existing = folder.newFile("existing.rpc").getPath();
		assertEquals(InternalResource.loadString("rpcFilePath", "FileAleadyExists", "image_processing_resources"), assertThrows(IllegalStateException.class,
				() -> rpc.toFile(existing)).getMessage());
		assertEquals(InternalResource.loadString("rfmFilePath", "FileAleadyExists", "image_processing_resources"), assertThrows(IllegalStateException.class,
				() -> new RFM(rpc).toFile(existing)).getMessage());
		assertEquals(InternalResource.loadString("rpcFilePath", "Global_ArgumentNull", "image_processing_resources"), assertThrows(IllegalStateException.class,
				() -> RFM.fromFile(null)).getMessage());
		String missing = new File(folder.getRoot(), "missing.rpc").getPath();
		assertNull(RFM.fromFile(missing));
		assertNull(RPCTransformer.fromFile(missing));

		assertEquals(InternalResource.loadString("RPCTransformer", "Global_ArgumentNull", "image_processing_resources"), assertThrows(NullPointerException.class,
				() -> new RFM(null, null)).getMessage());
		assertEquals(InternalResource.loadString("RPCTransformer", "Handle_ObjectHasBeenDisposed", "image_processing_resources"), assertThrows(IllegalStateException.class,
				() -> new ImageTools().resolutionInMeter(null)).getMessage());
		assertThrows(IllegalAccessError.class, () -> new RFM().setRPC(rpc));
	}
}
