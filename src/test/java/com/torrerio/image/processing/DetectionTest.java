/*
 * Checks that the cloud, water body, building mask and latte detectors are refused as
 * LicenceRefusal.assertRefused defines. It also checks that the building, mountain and road latte
 * parameters enforce their ranges. The Before method opens two 16x12 scene images, an output
 * datasource and an empty rpc folder, which all the detection calls share.
 */
package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;

import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DetectionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private DatasetImage[] images;
	private Datasource output;
	private String rpcFolder;

	@Before
	public void setUp() throws IOException {
		images = new DatasetImage[] { TestImages.open(folder.getRoot(), "scene0.png", 16, 12),
				TestImages.open(folder.getRoot(), "scene1.png", 16, 12) };
		output = TestDatasets.datasource(folder.getRoot(), "detected.tif");
		rpcFolder = folder.newFolder("rpc").getPath();
	}

	@Test
	public void cloudMaskIsRefused() {
		LicenceRefusal.assertRefused(() -> new CloudDetector().detectCloudMask(images, output, "Clouds"));
	}

	@Test
	public void waterBodyMaskIsRefused() {
		LicenceRefusal.assertRefused(() -> new WaterBodyDetector().detectWaterBodyMask(images, 4096, output, "Water", 1, 1));
	}

	@Test
	public void buildingMaskIsRefused() {
		LicenceRefusal.assertRefused(() -> new BuildingDetector().detectBuildingMask(images, output, "Buildings", 1));
	}

	@Test
	public void buildingLatteIsRefused() {
		// The building latte takes a region dataset of footprints created in the output
		// datasource; the road latte below takes a point dataset instead.
		final DatasetVector footprints = TestDatasets.vector(output, "Footprints", DatasetType.REGION);
		LicenceRefusal.assertRefused(() -> new BuildLatte().detectBuildLatte(images, footprints, new BuildLatteParameter(), rpcFolder,
				output, "BuildingLatte"));
	}

	@Test
	public void mountainLatteIsRefused() {
		LicenceRefusal.assertRefused(() -> new MountainLatte().detectMountainLatte(images, new MountainLatteParameter(), rpcFolder, output,
				"MountainLatte"));
	}

	@Test
	public void roadLatteIsRefused() {
		final DatasetVector roads = TestDatasets.vector(output, "Roads", DatasetType.POINT);
		LicenceRefusal.assertRefused(() -> new RoadLatte().detectRoadLatte(images, roads, new RoadLatteParameter(), rpcFolder, output,
				"RoadLatte"));
	}

	@Test
	public void latteParametersCheckTheirRanges() {
		Class<IllegalArgumentException> range = IllegalArgumentException.class;
		// The chained setters show that the bounds are inclusive: thresholds of 0 and 1 and an
		// abnormal pixel count of 0 are accepted before the failing values are tried.
		final BuildLatteParameter building = new BuildLatteParameter().setThreshold(0).setThreshold(1).setAbnormalPixelNumber(0);
		// The bound is appended with no separating space here. The building parameter's label is
		// "Threshold" with a capital, while the mountain and road parameters use "threshold".
		assertRejected(range, "Threshold", "String_ValueCannotLessThan", "0", () -> building.setThreshold(-0.1));
		assertRejected(range, "Threshold", "String_ValueCannotGreaterThan", "1", () -> building.setThreshold(1.1));
		assertRejected(range, "abnormalPixelNumber", "String_ValueCannotLessThan", "0", () -> building.setAbnormalPixelNumber(-1));
		assertRejected(range, "parallelNumber", "MustLargerThan0", () -> building.setParallelNumber(0));
		final MountainLatteParameter mountain = new MountainLatteParameter().setThreshold(0).setThreshold(1);
		assertRejected(range, "threshold", "String_ValueCannotLessThan", "0", () -> mountain.setThreshold(-0.1));
		assertRejected(range, "threshold", "String_ValueCannotGreaterThan", "1", () -> mountain.setThreshold(1.1));
		assertRejected(range, "parallelNumber", "MustLargerThan0", () -> mountain.setParallelNumber(0));
		// A road sample space of 0 is accepted, and -1 is rejected below.
		final RoadLatteParameter road = new RoadLatteParameter().setThreshold(0).setThreshold(1).setSampleSpace(0);
		assertRejected(range, "threshold", "String_ValueCannotLessThan", "0", () -> road.setThreshold(-0.1));
		assertRejected(range, "threshold", "String_ValueCannotGreaterThan", "1", () -> road.setThreshold(1.1));
		assertRejected(range, "sampleSpace", "String_ValueCannotLessThan", "0", () -> road.setSampleSpace(-1));
		// Each of the three latte parameters rejects a parallel number of 0.
		assertRejected(range, "parallelNumber", "MustLargerThan0", () -> road.setParallelNumber(0));
	}
}
