package com.torrerio.image.processing;

import static org.junit.Assert.assertNull;

import com.torrerio.data.DatasetImage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageColorBalanceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	@SuppressWarnings("deprecation")
	public void legacyColourBalancingReturnsNothing() throws Exception {
		DatasetImage image = TestImages.open(folder.getRoot(), "scene.png", 4, 3);

		assertNull(new ImageColorBalance().wallisColorBalancing(new DatasetImage[] { image }, image, 0.5, 0.5,
				image.getDatasource()));
	}
}
