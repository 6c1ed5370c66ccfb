/*
 * Tests ImageStretching.bandComposite on a batch of two small PNG images opened in a temporary
 * folder, with each composite written into one output directory. The Before method reopens the
 * images and sets the output path for every test. The rejection test covers both overloads: the
 * one taking band indices and the one taking a ComposeTrueColorParameter with a parallel strategy.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.torrerio.data.DatasetImage;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The batch band composite: the one ImageStretching entry that does not check the licence.
 */
public class BandCompositeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private DatasetImage[] images;
	private String outputDirectory;

	@Before
	public void openImages() throws IOException {
		// The two images differ in size, 8x6 and 5x4, so the batch runs on sources of different
		// extent.
		images = new DatasetImage[] { TestImages.open(folder.getRoot(), "north.png", 8, 6),
				TestImages.open(folder.getRoot(), "south.png", 5, 4) };
		outputDirectory = new File(folder.getRoot(), "composites").getPath();
	}

	@Test
	public void batchBandCompositeGivesOneTrueColourImagePerSource() {
		// Index 3 is rejected below, so 0 to 2 are the valid band indices of these images. The
		// final 2 is the parallel number, the argument that the zero case below rejects under the
		// label parallelNumber.
		DatasetImage[] results = new ImageStretching().bandComposite(images, 2, 1, 0, outputDirectory, 2);

		assertEquals(2, results.length);
		for (int i = 0; i < results.length; i++) {
			// Each result keeps its source's name in the same order. It is the very object that
			// its datasource's dataset collection returns under that name.
			assertEquals(images[i].getName(), results[i].getName());
			assertSame(results[i], results[i].getDatasource().getDatasets().get(results[i].getName()));
		}
	}

	@Test
	public void batchBandCompositeChecksItsArguments() {
		final ImageStretching stretching = new ImageStretching();
		// An empty image array is rejected with NullPointerException and the argument-null
		// message.
		assertRejected(NullPointerException.class, "datasetImages", "Global_ArgumentNull",
				() -> stretching.bandComposite(new DatasetImage[0], 2, 1, 0, outputDirectory, 1));
		assertRejected(NullPointerException.class, "parameter", "Global_ArgumentNull",
				() -> stretching.bandComposite(images, null, outputDirectory, 1, ParallelStrategy.BLOCK, null));
		// Band index 3 is checked against the first image, which is why the label reads
		// bandCount[0].
		assertRejected(IllegalArgumentException.class, "bandCount[0]", "Global_IndexOutOfBounds",
				() -> stretching.bandComposite(images, 3, 1, 0, outputDirectory, 1));
		assertRejected(IllegalArgumentException.class, "parallelNumber", "MustLargerThan0",
				() -> stretching.bandComposite(images, 2, 1, 0, outputDirectory, 0));
		// The combined label shows that percent and isAdaptivePercent are checked together;
		// setting only a percent of -1 makes the call fail.
		final ComposeTrueColorParameter negativePercent = new ComposeTrueColorParameter().setPercent(-1);
		assertRejected(IllegalArgumentException.class, "percent & isAdaptivePercent",
				"String_PercentInvalidAdaptivePercentMustBeTrue",
				() -> stretching.bandComposite(images, negativePercent, outputDirectory, 1, null, null));
		// With contrast enhancement switched on, a clip limit of 0 is rejected as not larger than
		// 0.
		final ComposeTrueColorParameter noClipLimit = new ComposeTrueColorParameter().setEnhanceContrast(true)
				.setClipLimit(0);
		assertRejected(IllegalArgumentException.class, "clipLimit", "MustLargerThan0",
				() -> stretching.bandComposite(images, noClipLimit, outputDirectory, 1, null, null));
	}

	@Test
	public void composeTrueColorParameterRejectsNegativeBandsAndHighlight() {
		final ComposeTrueColorParameter parameter = new ComposeTrueColorParameter();
		// The suffix " 0" is appended to the message as the lower bound. A band index of -1 fails
		// for each of the three channels, and a highlight threshold of 0 fails as not greater than
		// zero.
		assertRejected(IllegalArgumentException.class, "redBand", "String_ValueCannotLessThan", " 0",
				() -> parameter.setRedBand(-1));
		assertRejected(IllegalArgumentException.class, "greenBand", "String_ValueCannotLessThan", " 0",
				() -> parameter.setGreenBand(-1));
		assertRejected(IllegalArgumentException.class, "blueBand", "String_ValueCannotLessThan", " 0",
				() -> parameter.setBlueBand(-1));
		assertRejected(IllegalArgumentException.class, "value", "Global_ShouldGreaterThanZero",
				() -> parameter.setHighLightAreaThreshold(0));
	}
}
