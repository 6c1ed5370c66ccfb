package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;

import java.io.IOException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageMatchingTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private DatasetImage[] images(String prefix, int count) throws IOException {
		DatasetImage[] images = new DatasetImage[count];
		for (int i = 0; i < count; i++) {
			images[i] = TestImages.open(folder.getRoot(), prefix + i + ".png", 16, 12);
		}
		return images;
	}

	private ImageMatcher matcher(int imageCount) throws IOException {
		return new ImageMatcher(images("scene", imageCount), TestDatasets.datasource(folder.getRoot(), "work.tif"));
	}

	@Test
	public void matchingTiePointsIsRefused() throws IOException {
		final ImageMatcher matcher = matcher(2);
		LicenceRefusal.assertRefused(() -> matcher.matchTiePoints(new ImageMatchParameter(), "TiePoints"));
	}

	@Test
	public void tiePointTasksArePairsSplitIntoBuckets() throws IOException {
		final ImageMatcher matcher = matcher(4);
		List<Integer> p01 = asList(0, 1), p02 = asList(0, 2), p03 = asList(0, 3);
		List<Integer> p12 = asList(1, 2), p13 = asList(1, 3), p23 = asList(2, 3);
		assertEquals(asList(p01, p02, p03, p12, p13, p23), matcher.splitTPMatchTasks());
		assertEquals(asList(asList(p01, p13), asList(p02, p23), asList(p03), asList(p12)), matcher.splitTPMatchTasks(4));
		assertEquals(asList(asList(p01, p02, p03), asList(p12, p13, p23)), matcher.splitTPMatchTasks(2));
		assertEquals(asList(asList(p01), asList(p02), asList(p03), asList(p12), asList(p13), asList(p23)),
				matcher.splitTPMatchTasks(9));
		assertRejected(IllegalStateException.class, "splitCount", "Global_ShouldGreaterThanZero", () -> matcher.splitTPMatchTasks(0));
	}

	@Test
	public void controlPointTasksListTheReferencesOfEachImage() throws IOException {
		final ImageMatcher matcher = matcher(2);
		final DatasetImage[] references = images("reference", 3);
		assertEquals(asList(asList(0, 1, 2), asList(0, 1, 2)), matcher.splitGCPMatchTasks(references));
		assertRejected(NullPointerException.class, "referenceImages[1]", "Global_ArgumentNull",
				() -> matcher.splitGCPMatchTasks(new DatasetImage[] { references[0], null }));
	}

	@Test
	public void parse2DArrayReadsLengthPrefixedRows() {
		assertArrayEquals(new int[][] { { 1, 2 }, {}, {}, { 7 } },
				InternalToolkitImageProcessing.parse2DArray(new int[] { 2, 1, 2, 0, -3, 1, 7 }));
		assertArrayEquals(new int[][] { { 5 } }, InternalToolkitImageProcessing.parse2DArray(new int[] { 1, 5, 3 }));
		assertArrayEquals(new int[][] { { 4 }, { 1, 2, 0 } }, InternalToolkitImageProcessing.parse2DArray(new int[] { 1, 4, 3, 1, 2 }));
		assertArrayEquals(new int[0][], InternalToolkitImageProcessing.parse2DArray(new int[0]));
	}

	@Test
	public void configurationRejectsBadArguments() throws IOException {
		final ImageMatcher matcher = matcher(1);
		final Datasource work = matcher.getWorkDatasource();
		assertRejected(NullPointerException.class, "matchImages", "Global_ArgumentNull", () -> matcher.setMatchImages(null));
		assertRejected(NullPointerException.class, "matchImages", "String_ArrayLengthMustBeGreaterThan0",
				() -> matcher.setMatchImages(new DatasetImage[0]));
		assertRejected(NullPointerException.class, "matchImages[0]", "Global_ArgumentNull",
				() -> matcher.setMatchImages(new DatasetImage[1]));
		assertRejected(NullPointerException.class, "imageAccuracy", "Global_ArgumentNull", () -> matcher.setImageAccuracy(null));
		assertRejected(NullPointerException.class, "workDatasource", "Global_ArgumentNull", () -> matcher.setWorkDatasource(null));
		assertRejected(IllegalArgumentException.class, "datasetCloudMask", "GlobalDatasetUnsportedType",
				() -> matcher.setCloudMaskDataset(TestDatasets.vector(work, "Clouds", DatasetType.POINT)));
		assertRejected(NullPointerException.class, "datasetFootprint", "Global_ArgumentNull", () -> matcher.setFootprintDataset(null));
		assertRejected(NullPointerException.class, "mapImageIDs", "Global_ArgumentNull", () -> matcher.setNameIndices(null));
		matcher.dispose();
		assertRejected(IllegalStateException.class, "ImageMatcher", "Handle_ObjectHasBeenDisposed", () -> matcher.splitTPMatchTasks());
	}

	@Test
	public void matchParameterChecksItsRanges() {
		final ImageMatchParameter parameter = new ImageMatchParameter().setErrorThreshold(0).setErrorThreshold(40)
				.setMaxPointsInEachGrid(25).setMaxPointsInEachGrid(2048).setSearchRadius(0).setSearchRadius(256)
				.setTemplateSize(1).setTemplateSize(256).setNumberSeedPoints(64).setNumberSeedPoints(6400);
		Class<IllegalArgumentException> range = IllegalArgumentException.class;
		assertRejected(range, "ErrorThreshold", "String_ValueCannotLessThan", "0", () -> parameter.setErrorThreshold(-0.5));
		assertRejected(range, "ErrorThreshold", "String_ValueCannotGreaterThan", "40", () -> parameter.setErrorThreshold(40.5));
		assertRejected(range, "MaxPointsInEachGrid", "String_ValueCannotLessThan", "25", () -> parameter.setMaxPointsInEachGrid(24));
		assertRejected(range, "MaxPointsInEachGrid", "String_ValueCannotGreaterThan", "2048", () -> parameter.setMaxPointsInEachGrid(2049));
		assertRejected(range, "SearchRadius", "String_ValueCannotLessThan", "0", () -> parameter.setSearchRadius(-1));
		assertRejected(range, "SearchRadius", "String_ValueCannotGreaterThan", "256", () -> parameter.setSearchRadius(256.5));
		assertRejected(range, "TemplateSize", "String_ValueCannotLessThan", "1", () -> parameter.setTemplateSize(0));
		assertRejected(range, "TemplateSize", "String_ValueCannotGreaterThan", "256", () -> parameter.setTemplateSize(257));
		assertRejected(range, "NumberSeedPoints", "String_ValueCannotLessThan", "64", () -> parameter.setNumberSeedPoints(63));
		assertRejected(range, "NumberSeedPoints", "String_ValueCannotGreaterThan", "6400", () -> parameter.setNumberSeedPoints(6401));
		assertRejected(range, "parallelNumber", "MustLargerThan0", () -> parameter.setParallelNumber(0));
		Class<NullPointerException> absent = NullPointerException.class;
		assertRejected(absent, "elevationData", "Global_ArgumentNull", () -> parameter.setElevationData(null));
		assertRejected(absent, "densityLevel", "Global_ArgumentNull", () -> parameter.setMatchPointDensityLevel(null));
		assertRejected(absent, "imageMatchMethod", "Global_ArgumentNull", () -> parameter.setImageMatchMethod(null));
		assertRejected(absent, "SearchSeedPointMethod", "Global_ArgumentNull", () -> parameter.setSearchSeedPointMethod(null));
		assertRejected(absent, "PointDistributionMethod", "Global_ArgumentNull", () -> parameter.setPointDistributionMethod(null));
	}
}
