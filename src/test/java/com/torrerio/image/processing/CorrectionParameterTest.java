/*
 * Checks the argument ranges of the dehaze, orthorectification, registration and block adjustment
 * parameters, the BlockAdjustmentRPCDataset setters, and the copy constructor of
 * BlockAdjustmentParameter. Each rejection is asserted by its exception type and by the resource
 * message, with any bound appended as a suffix. Changing a bound, a label or a message key
 * therefore breaks these tests.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.torrerio.data.SRTMV4;

import org.junit.Test;

/**
 * Rules of the parameters of dehazing, orthorectification, registration and block adjustment.
 */
public class CorrectionParameterTest {
	@Test
	public void dehazeParameterRanges() {
		// The parameter is built from valid values so that the setters can be probed one at a time
		// against their bounds.
		final ImageDehzParameter parameter = new ImageDehzParameter(0, 0, 0, 256, 1, 0.5, 1);
		assertRejected(IllegalArgumentException.class, "greenBand", "String_ValueCannotLessThan", " 0",
				() -> parameter.setGreenBand(-1));
		// A radius of 0 fails as less than or equal to 0, and a filterR of 257 fails as greater
		// than 256.
		assertRejected(IllegalArgumentException.class, "radius", "String_ValueCannotLessOrEqThan", " 0",
				() -> parameter.setRadius(0));
		assertRejected(IllegalArgumentException.class, "filterR", "String_ValueCannotGreaterThan", " 256",
				() -> parameter.setFilterR(257));
		// transmissionLowLevel is open at both ends: 0 and 1 are each rejected, so valid values
		// lie strictly between them.
		assertRejected(IllegalArgumentException.class, "transmissionLowLevel", "String_ValueCannotLessOrEqThan", " 0",
				() -> parameter.setTransmissionLowLevel(0));
		assertRejected(IllegalArgumentException.class, "transmissionLowLevel", "String_ValueCannotGreaterOrEqThan", " 1",
				() -> parameter.setTransmissionLowLevel(1));
		// The five-argument constructor also validates: a dehazingCoeff above 1 is rejected when
		// the object is built.
		assertRejected(IllegalArgumentException.class, "dehazingCoeff", "String_ValueCannotGreaterThan", " 1",
				() -> new ImageDehzParameter(2, 1, 0, 0.1, 1.5));

		// After dispose, setRadius(0) fails as disposed rather than as out of range, so the
		// disposed check runs before the range check.
		parameter.dispose();
		assertRejected(IllegalStateException.class, "ImageDehzParameter", "Handle_ObjectHasBeenDisposed",
				() -> parameter.setRadius(0));
	}

	@Test
	public void orthorectificationParameterRejectsMissingElevationAndProjection() {
		final OrthorectificationParameter parameter = new OrthorectificationParameter();
		assertRejected(NullPointerException.class, "elevationData", "Global_ArgumentNull",
				() -> parameter.setElevationData(null));
		// setPrjCoordSys(null) raises NullPointerException with the disposed-object message under
		// the label setPrjCoordSys; the test pins down exactly that combination.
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
		// Block counts and the minimum and maximum points per block must be at least 1; both 0 and
		// -1 fail.
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> parameter.setBlockCountX(0));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> parameter.setBlockCountY(-1));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> parameter.setMaxPointsInEachBlock(0));
		assertRejected(NullPointerException.class, "value", "MustLargerThan0", () -> parameter.setMinPointsInEachBlock(0));
		// Registration enforces the same positive parallel-number rule on its own setter.
		assertRejected(NullPointerException.class, "parallelNumber", "MustLargerThan0",
				() -> new Registration().setParallelNumber(0));
	}

	@Test
	public void blockAdjustmentCopyKeepsElevationDataAndParallelNumber() {
		BlockAdjustmentParameter parameter = new BlockAdjustmentParameter();
		parameter.setParallelNumber(4);

		// The copy keeps the very same elevation data object, as assertSame shows, and it carries
		// over the parallel number 4.
		BlockAdjustmentParameter copy = new BlockAdjustmentParameter(parameter);

		assertSame(parameter.getElevationData(), copy.getElevationData());
		assertEquals(4, copy.getParallelNumber());
	}

	@Test
	public void blockAdjustmentArgumentRules() {
		final BlockAdjustmentParameter parameter = new BlockAdjustmentParameter();
		assertRejected(NullPointerException.class, "elevationData", "Global_ArgumentNull",
				() -> parameter.setElevationData(null));
		assertRejected(IllegalArgumentException.class, "parallelNumber", "MustLargerThan0",
				() -> parameter.setParallelNumber(0));

		// BlockAdjustmentRPCDataset rejects a null RFM and a disposed RFM with the same
		// IllegalStateException and message.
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
}
