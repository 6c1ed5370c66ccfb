/*
 * Tests the argument handling of DOMAccuracyChecker and the refusal of its edge check. It then
 * tests the text reports and value types around it: AbsoluteAccuracyReport, EdgeAccuracyReport,
 * ImagePair and AccuracyStatistics. The report tests build the expected lines from resource
 * strings and a fixed ten-decimal format, split the printed output on any line break and compare
 * the lines in order. Wording, indentation and line order are therefore all fixed by these tests.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.Datasource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DOMAccuracyCheckerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call opens two 16x12 images and a working datasource under the temporary folder, so
	 * every test gets its own checker.
	 */
	private DOMAccuracyChecker checker() throws IOException {
		DatasetImage[] images = { TestImages.open(folder.getRoot(), "dom0.png", 16, 12), TestImages.open(folder.getRoot(), "dom1.png", 16, 12) };
		return new DOMAccuracyChecker(images, TestDatasets.datasource(folder.getRoot(), "checks.tif"));
	}

	@Test
	public void edgeAccuracyCheckIsRefused() throws IOException {
		final DOMAccuracyChecker checker = checker();
		LicenceRefusal.assertRefused(() -> checker.checkEdgeAccuracy(new DOMAccuracyCheckerParameter(), "Checkpoints", "Coverage"));
	}

	@Test
	public void checkerSettersRejectBadArguments() throws IOException {
		final DOMAccuracyChecker checker = checker();
		assertRejected(NullPointerException.class, "checkImages", "Global_ArgumentNull", () -> checker.setCheckImages(null));
		// An empty array gives NullPointerException with the array-length message, and a null
		// element is reported by its index, here checkImages[1].
		assertRejected(NullPointerException.class, "checkImages", "String_ArrayLengthMustBeGreaterThan0",
				() -> checker.setCheckImages(new DatasetImage[0]));
		assertRejected(NullPointerException.class, "checkImages[1]", "Global_ArgumentNull",
				() -> checker.setCheckImages(new DatasetImage[] { checker.getCheckImages()[0], null }));
		assertRejected(NullPointerException.class, "workDatasource", "Global_ArgumentNull", () -> checker.setWorkDatasource(null));
		final Datasource work = checker.getWorkDatasource();
		// Once the checker is disposed, setWorkDatasource fails with the disposed-object message
		// even for the datasource it held before.
		checker.dispose();
		assertRejected(IllegalStateException.class, "DOMAccuracyChecker", "Handle_ObjectHasBeenDisposed", () -> checker.setWorkDatasource(work));
	}

	private static String fixed(double value) {
		// Ten fixed decimals in the default locale match the report and toString output, so 1.5
		// becomes 1.5000000000.
		return String.format("%.10f", value);
	}

	private static List<String> printed(ByteArrayOutputStream output) {
		// \R matches any line-break sequence, so the comparison holds for both \n and \r\n output.
		return Arrays.asList(output.toString().split("\\R"));
	}

	private static String text(String key) {
		return InternalResource.loadString(null, key, InternalResource.BundleName);
	}

	@Test
	public void reportsPrintTheOverallFiguresThenEachImage() throws IOException {
		LinkedHashMap<String, AccuracyStatistics> images = new LinkedHashMap<String, AccuracyStatistics>();
		// The LinkedHashMap keeps insertion order. dom1 maps to null, and the expected output
		// lists only dom0, so images with null statistics are left out of the per-image section.
		images.put("dom0", new AccuracyStatistics(0.25, 0.5, 0.75, 3));
		images.put("dom1", null);
		ByteArrayOutputStream absolute = new ByteArrayOutputStream();
		new AbsoluteAccuracyReport(images, new AccuracyStatistics(1.5, 2, 2.5, 12)).print(absolute);
		String x = text("STRING_X_ERROR"), y = text("STRING_Y_ERROR"), xy = text("STRING_XY_ERROR"), n = text("STRING_CHECKPOINTS_NUMBER");
		// The expected layout is the overall heading, four figures indented by two spaces, a blank
		// line and the per-image heading with a colon. Each image then gets a name line indented
		// by two spaces and its figures indented by four. The checkpoint count prints as an
		// integer: 12, not 12.0.
		assertEquals(Arrays.asList(text("STRING_OVERALL_REPORT"), "  " + x + ": " + fixed(1.5), "  " + y + ": " + fixed(2),
				"  " + xy + ": " + fixed(2.5), "  " + n + ": 12", "", text("STRING_SINGLE_IMAGE_REPORT") + ":",
				"  " + text("STRING_CHECK_IMAGE") + ": dom0", "    " + x + ": " + fixed(0.25), "    " + y + ": " + fixed(0.5),
				"    " + xy + ": " + fixed(0.75), "    " + n + ": 3"), printed(absolute));

		LinkedHashMap<ImagePair, AccuracyStatistics> pairs = new LinkedHashMap<ImagePair, AccuracyStatistics>();
		AccuracyStatistics edge = new AccuracyStatistics(0.125, 0, 0.125, 1);
		pairs.put(new ImagePair("dom0", "dom1"), edge);
		EdgeAccuracyReport report = new EdgeAccuracyReport(pairs, new AccuracyStatistics(0.125, 0, 0.125, 1));
		ByteArrayOutputStream edges = new ByteArrayOutputStream();
		report.print(edges);
		// Index 7 is the first pair line: heading, four figures, blank line and per-image heading
		// fill indices 0 to 6. A pair prints as left <-> right.
		assertEquals("  " + text("STRING_CHECK_IMAGE") + ": dom0 <-> dom1", printed(edges).get(7));
		// get looks up by ordered pair, so swapping the names returns null.
		assertSame(edge, report.get("dom0", "dom1"));
		assertNull(report.get("dom1", "dom0"));
	}

	@Test
	public void imagePairsAreEqualWhenBothNamesMatchInOrder() {
		ImagePair pair = new ImagePair("left", "right");
		assertEquals(new ImagePair("left", "right"), pair);
		assertEquals(new ImagePair("left", "right").hashCode(), pair.hashCode());
		assertNotEquals(new ImagePair("right", "left"), pair);
		// An anonymous subclass with the same names is not equal, so equals requires the exact
		// class.
		assertNotEquals(new ImagePair("left", "right") {
		}, pair);
		assertNotEquals(pair, null);
		// The no-argument pair equals a pair with both names null.
		assertEquals(new ImagePair(), new ImagePair(null, null));
		// The asserted values show that a null name adds nothing to the hash: no names give 17,
		// and a right name alone gives 17*31 plus its string hash.
		assertEquals(17, new ImagePair().hashCode());
		assertEquals(17 * 31 + "right".hashCode(), new ImagePair(null, "right").hashCode());
	}

	@Test
	public void accuracyStatisticsPrintAllFourFigures() {
		// toString lists errorX, errorY and errorXY with ten decimals, then the checkpoint count
		// as an integer, here 7.
		assertEquals("errorX=" + fixed(0.5) + ", errorY=" + fixed(1.25) + ", errorXY=" + fixed(1.5) + ", checkpointsNumber=7",
				new AccuracyStatistics(0.5, 1.25, 1.5, 7).toString());
	}
}
