/*
 * Checks the accepted and rejected bounds of each parameter setter, expecting NullPointerException
 * through assertRejected with the given property name and message key. Boundary values are set
 * first to show they pass, then values just outside them are tried. One test also shows that a
 * disposed parameter reports disposal rather than a range error.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;

import com.torrerio.data.PixelFormat;

import org.junit.Test;

/**
 * Range rules of the stretching and saturation parameters.
 */
public class StretchingParameterTest {
	@Test
	public void saturateIncrementIsMinusOneToOne() {
		final ImageSaturateParameter parameter = new ImageSaturateParameter();
		// Both ends, -1 and 1, are accepted; the setter returns the parameter, so calls chain.
		parameter.setIncrement(-1).setIncrement(1);
		assertRejected(NullPointerException.class, "setIncrement", "Handle_ObjectHasBeenDisposed",
				() -> parameter.setIncrement(-1.01));
		// The constructor's third argument, 1.5, is expected to hit the same increment bound.
		assertRejected(NullPointerException.class, "setIncrement", "Handle_ObjectHasBeenDisposed",
				() -> new ImageSaturateParameter(PixelFormat.UBIT8, 0, 1.5));
	}

	@Test
	public void percentsAreZeroToHundredAndGammaAndStdPositive() {
		final ImageStretchingParameter parameter = new ImageStretchingParameter();
		parameter.setMinPercent(0).setMaxPercent(100);
		assertRejected(NullPointerException.class, "MinPercent", "Global_IndexOutOfBounds", () -> parameter.setMinPercent(-1));
		assertRejected(NullPointerException.class, "MaxPercent", "Global_IndexOutOfBounds", () -> parameter.setMaxPercent(101));
		// Gamma and NumOfStd must be strictly positive, so zero itself is rejected.
		assertRejected(NullPointerException.class, "Gamma", "Global_IndexOutOfBounds", () -> parameter.setGamma(0));
		assertRejected(NullPointerException.class, "NumOfStd", "Global_IndexOutOfBounds", () -> parameter.setNumOfStd(0));
		final GammaStretchParameter gamma = new GammaStretchParameter();
		assertRejected(NullPointerException.class, "Gamma", "Global_IndexOutOfBounds", () -> gamma.setGamma(-2));

		parameter.dispose();
		// -1 is also out of range, yet the disposal key is expected, so the disposal check must
		// run before the range check.
		assertRejected(NullPointerException.class, "setMinPercent", "Handle_ObjectHasBeenDisposed",
				() -> parameter.setMinPercent(-1));
	}

	@Test
	public void noDataValueReadsBackAsSet() {
		// A zero delta demands an exact round trip of the stored value.
		assertEquals(-9999.5, new ImageStretchingParameter().setNoDataValue(-9999.5).getNoDataValue(), 0);
	}

	@Test
	public void gaussianStretchAcceptsZeroStandardDeviations() {
		final GaussianStretchParameter parameter = new GaussianStretchParameter();
		// Unlike NumOfStd on ImageStretchingParameter above, zero is allowed here; only negatives
		// fail.
		parameter.setNumOfStd(0);
		assertRejected(NullPointerException.class, "NumOfStd", "Global_IndexOutOfBounds", () -> parameter.setNumOfStd(-1));
	}

	@Test
	public void optimizedLinearPercentsAreZeroToHundredAndAdjustsZeroToOne() {
		final OptimizedLinearStretchParameter parameter = new OptimizedLinearStretchParameter();
		parameter.setOpMinPercent(0).setOpMaxPercent(100).setOpMinAdjust(0).setOpMaxAdjust(1);
		assertRejected(NullPointerException.class, "OpMinPercent", "Global_IndexOutOfBounds",
				() -> parameter.setOpMinPercent(-1));
		assertRejected(NullPointerException.class, "OpMaxPercent", "Global_IndexOutOfBounds",
				() -> parameter.setOpMaxPercent(100.5));
		// The adjust setters, bounded 0 to 1, are expected to report under the percent property
		// names.
		assertRejected(NullPointerException.class, "OpMinPercent", "Global_IndexOutOfBounds",
				() -> parameter.setOpMinAdjust(1.5));
		assertRejected(NullPointerException.class, "OpMaxPercent", "Global_IndexOutOfBounds",
				() -> parameter.setOpMaxAdjust(-0.5));
	}
}
