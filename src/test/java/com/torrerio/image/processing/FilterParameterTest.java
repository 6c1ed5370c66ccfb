package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;

import com.torrerio.data.PixelFormat;

import org.junit.Test;

/**
 * Range rules of the filter parameters; each is checked after the native handle is known live.
 */
public class FilterParameterTest {
	@Test
	public void kernelSizeIsThreeToThirtyThreeAndAddBackZeroToHundred() {
		final SpatialFilterParameter parameter = new SpatialFilterParameter();
		parameter.setKernelSize(3);
		parameter.setKernelSize(33);
		parameter.setAddBackValue(0);
		parameter.setAddBackValue(100);
		assertRejected(NullPointerException.class, "kernelSize", "Global_IndexOutOfBounds", () -> parameter.setKernelSize(2));
		assertRejected(NullPointerException.class, "addBackValue", "Global_IndexOutOfBounds",
				() -> parameter.setAddBackValue(-1));
		assertRejected(NullPointerException.class, "kernelSize", "Global_IndexOutOfBounds",
				() -> new SpatialFilterParameter(SpatialFilterType.MEAN, 35, new int[] { 0 }, 0, PixelFormat.UBIT8, true));

		parameter.dispose();
		assertRejected(NullPointerException.class, "setKernelSize", "Handle_ObjectHasBeenDisposed",
				() -> parameter.setKernelSize(35));
	}

	@Test
	public void numberOfLooksIsOneToHundred() {
		final LeeFilterParameter lee = new LeeFilterParameter();
		final KuanFilterParameter kuan = new KuanFilterParameter();
		final EnhancedLeeFilterParameter enhancedLee = new EnhancedLeeFilterParameter();
		final EnhancedFrostFilterParameter enhancedFrost = new EnhancedFrostFilterParameter();
		lee.setNumOfLooks(100);
		assertRejected(NullPointerException.class, "NumOfLooks", "Global_IndexOutOfBounds", () -> lee.setNumOfLooks(0));
		assertRejected(NullPointerException.class, "NumOfLooks", "Global_IndexOutOfBounds", () -> kuan.setNumOfLooks(101));
		assertRejected(NullPointerException.class, "NumOfLooks", "Global_IndexOutOfBounds",
				() -> enhancedLee.setNumOfLooks(0));
		assertRejected(NullPointerException.class, "NumOfLooks", "Global_IndexOutOfBounds",
				() -> enhancedFrost.setNumOfLooks(101));
	}

	@Test
	public void dampFactorIsZeroToHundred() {
		final FrostFilterParameter frost = new FrostFilterParameter();
		final EnhancedLeeFilterParameter enhancedLee = new EnhancedLeeFilterParameter();
		final EnhancedFrostFilterParameter enhancedFrost = new EnhancedFrostFilterParameter();
		frost.setDampFactor(0);
		frost.setDampFactor(100);
		assertRejected(NullPointerException.class, "DampFactor", "Global_IndexOutOfBounds", () -> frost.setDampFactor(-0.5));
		assertRejected(NullPointerException.class, "DampFactor", "Global_IndexOutOfBounds",
				() -> enhancedLee.setDampFactor(100.5));
		assertRejected(NullPointerException.class, "DampFactor", "Global_IndexOutOfBounds",
				() -> new EnhancedFrostFilterParameter(3, new int[] { 0 }, 0, PixelFormat.UBIT8, true, -1, 1));
		enhancedFrost.dispose();
		assertRejected(NullPointerException.class, "getDampFactor", "Handle_ObjectHasBeenDisposed",
				() -> enhancedFrost.setDampFactor(-1));
	}

	@Test
	public void userdefinedFilterNeedsAtLeastNineValues() {
		final UserdefinedFilterParameter parameter = new UserdefinedFilterParameter();
		parameter.setFilterValue(new double[9]);
		assertRejected(NullPointerException.class, "filterSize", "Global_IndexOutOfBounds",
				() -> parameter.setFilterValue(new double[8]));
		assertRejected(NullPointerException.class, "filterSize", "Global_IndexOutOfBounds",
				() -> new UserdefinedFilterParameter(3, new int[] { 0 }, 0, PixelFormat.UBIT8, true, FilterComputeMode.SUM,
						new double[4]));
	}
}
