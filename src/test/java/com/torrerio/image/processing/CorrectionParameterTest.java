package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torrerio.data.SRTMV4;

import org.junit.Test;

/**
 * Rules of the parameters of dehazing, orthorectification, registration and block adjustment.
 */
public class CorrectionParameterTest {
	@Test
	public void dehazeParameterRanges() {
		final ImageDehzParameter parameter = new ImageDehzParameter(0, 0, 0, 256, 1, 0.5, 1);
		assertRejected(IllegalArgumentException.class, "greenBand", "String_ValueCannotLessThan", " 0",
				() -> parameter.setGreenBand(-1));
		assertRejected(IllegalArgumentException.class, "radius", "String_ValueCannotLessOrEqThan", " 0",
				() -> parameter.setRadius(0));
		assertRejected(IllegalArgumentException.class, "filterR", "String_ValueCannotGreaterThan", " 256",
				() -> parameter.setFilterR(257));
		assertRejected(IllegalArgumentException.class, "transmissionLowLevel", "String_ValueCannotLessOrEqThan", " 0",
				() -> parameter.setTransmissionLowLevel(0));
		assertRejected(IllegalArgumentException.class, "transmissionLowLevel", "String_ValueCannotGreaterOrEqThan", " 1",
				() -> parameter.setTransmissionLowLevel(1));
		assertRejected(IllegalArgumentException.class, "dehazingCoeff", "String_ValueCannotGreaterThan", " 1",
				() -> new ImageDehzParameter(2, 1, 0, 0.1, 1.5));

		parameter.dispose();
		assertRejected(IllegalStateException.class, "ImageDehzParameter", "Handle_ObjectHasBeenDisposed",
				() -> parameter.setRadius(0));
	}

	@Test
	public void orthorectificationParameterRejectsMissingElevationAndProjection() {
		final OrthorectificationParameter parameter = new OrthorectificationParameter();
		assertRejected(NullPointerException.class, "elevationData", "Global_ArgumentNull",
				() -> parameter.setElevationData(null));
		assertRejected(NullPointerException.class, "setPrjCoordSys", "Handle_ObjectHasBeenDisposed",
				() -> parameter.setPrjCoordSys(null));
	}

	@Test
	public void registrationCountsMustBePositive() {
		final RegistrateParameter parameter = new RegistrateParameter();
		assertRejected(NullPointerException.class, "elevationData", "Global_ArgumentNull",
				() -> parameter.setElevationData(null));
		assertRejected(NullPointerException.class, "datasetCloudMask", "Global_ArgumentNull",
				() -> parameter.setCloudMaskDataset(null));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> parameter.setBlockCountX(0));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> parameter.setBlockCountY(-1));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> parameter.setMaxPointsInEachBlock(0));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> parameter.setMinPointsInEachBlock(0));
		assertRejected(NullPointerException.class, "parallelNumber", "MustLargerThan0",
				() -> new Registration().setParallelNumber(0));
	}

	@Test
	public void blockAdjustmentTuningDefaultsAndCopy() {
		BlockAdjustmentParameter parameter = new BlockAdjustmentParameter();
		assertArrayEquals(new double[] { 30, 20, 1, 3, 1, 1, 2.5, 0.8, 0.05, 0.2, 0.2, 1, 1e-4, 64, 0.9, 10 },
				tuning(parameter), 0);
		assertSame(BlockAdjustmentType.CONSTRAINHEIGHT, parameter.getBlockAdjustmentType());
		assertSame(CorrectedModelType.LINEARMODEL, parameter.getCorrectedModelType());
		assertTrue(parameter.getElevationData() instanceof SRTMV4);
		assertEquals(1, parameter.getParallelNumber());

		parameter.setMaxIterationCount(12);
		parameter.setAutoTiePoint(false);
		parameter.setMaxResidual(4);
		parameter.setBlockAdjustmentType(BlockAdjustmentType.NOTCONSTRAIN);
		parameter.setCorrectedModelType(CorrectedModelType.CUBICPOLYNOMIALMODEL);
		BlockAdjustmentParameter copy = new BlockAdjustmentParameter(parameter);
		assertArrayEquals(tuning(parameter), tuning(copy), 0);
		assertSame(BlockAdjustmentType.NOTCONSTRAIN, copy.getBlockAdjustmentType());
		assertSame(CorrectedModelType.CUBICPOLYNOMIALMODEL, copy.getCorrectedModelType());
	}

	@Test
	public void blockAdjustmentArgumentRules() {
		final BlockAdjustmentParameter parameter = new BlockAdjustmentParameter();
		assertRejected(NullPointerException.class, "elevationData", "Global_ArgumentNull",
				() -> parameter.setElevationData(null));
		assertRejected(IllegalArgumentException.class, "parallelNumber", "MustLargerThan0",
				() -> parameter.setParallelNumber(0));

		final BlockAdjustmentRPCDataset rpcDataset = new BlockAdjustmentRPCDataset();
		final RFM disposed = new RFM();
		disposed.dispose();
		assertRejected(IllegalStateException.class, "RFM", "Global_ArgumentObjectHasBeenDisposed",
				() -> rpcDataset.setRFM(null));
		assertRejected(IllegalStateException.class, "RFM", "Global_ArgumentObjectHasBeenDisposed",
				() -> rpcDataset.setRFM(disposed));
		assertRejected(IllegalStateException.class, "ImageHeight", "Global_ShouldGreaterThanZero",
				() -> rpcDataset.setImageHeight(0));
		assertRejected(IllegalStateException.class, "ImageWidth", "Global_ShouldGreaterThanZero",
				() -> rpcDataset.setImageWidth(0));
		assertRejected(IllegalStateException.class, "ImageName", "Global_ArgumentNull", () -> rpcDataset.setImageName(""));
	}

	/** The sixteen tuning values in the order BlockAdjustment passes them to the engine. */
	private static double[] tuning(BlockAdjustmentParameter p) {
		return new double[] { p.getMaxIterationCount(), p.getMinPointCount(), p.isAutoTiePoint() ? 1 : 0,
				p.getTiePointThreshold(), p.getWeight(), p.isUseLinearCorrection() ? 1 : 0, p.getResidualThreshold(),
				p.getRatio(), p.getTolerance(), p.getRejectThreshold(), p.getSmoothFactor(), p.getScaleFactor(),
				p.getConvergenceLimit(), p.getSearchRadius(), p.getConfidence(), p.getMaxResidual() };
	}
}
