package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InputImageTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void describesImagesAndPairsThemIntoPackages() throws Exception {
		InputImage pan = image("GF2_0042-PAN1.png", 16, 12);
		InputImage mux = image("GF2_0042-MSS1.png", 4, 3);
		InputImage lone = image("other.png", 4, 3);
		List<InputImage> unpaired = new ArrayList<InputImage>();

		InputImagePackage[] packages = InputImagePackage.pairInputImages(new InputImage[] { pan, mux, lone }, unpaired);

		assertEquals("GF2_0042-PAN1", pan.getName());
		assertEquals(16, pan.getWidth());
		assertEquals(12, pan.getHeight());
		assertEquals(3, pan.getBandCount());
		assertEquals(16, InputImage.openAsDataset(pan).getWidth());
		assertEquals(1, packages.length);
		assertEquals("GF2_0042", packages[0].getPackageName());
		assertEquals(pan.getFilePath(), packages[0].getFusePANImage().getFilePath());
		assertEquals(mux.getFilePath(), packages[0].getFuseMUXImage().getFilePath());
		assertNull(packages[0].getStereoNADImage());
		assertEquals(1, unpaired.size());
		assertEquals(lone.getFilePath(), unpaired.get(0).getFilePath());
	}

	@Test
	public void invalidImagesAreRefused() {
		InputImage missing = new InputImage(new File(folder.getRoot(), "missing.png").getPath());

		assertFalse(missing.isValid());
		assertNull(InputImage.openAsDataset(missing));
		assertNull(InputImage.openAsDataset(null));
		assertRejected(NullPointerException.class, "inputImages", "Global_ArgumentNull",
				() -> InputImagePackage.pairInputImages(null, new ArrayList<InputImage>()));
		assertRejected(IllegalArgumentException.class, "inputImages", "String_ArrayLengthMustBeGreaterThan0",
				() -> InputImagePackage.pairInputImages(new InputImage[0], new ArrayList<InputImage>()));
		assertRejected(IllegalArgumentException.class, "inputImages[0]", "ArgumentInvalid",
				() -> InputImagePackage.pairInputImages(new InputImage[] { missing }, new ArrayList<InputImage>()));
	}

	@Test
	public void packageSettersCheckTheirImages() throws Exception {
		InputImagePackage imagePackage = new InputImagePackage();
		File grey = new File(folder.getRoot(), "grey.png");
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_BYTE_GRAY), "png", grey);

		assertRejected(NullPointerException.class, "inputImage", "ArgumentInvalid", () -> imagePackage.setFusePANImage(null));
		assertRejected(IllegalArgumentException.class, "inputImage", "ArgumentInvalid",
				() -> imagePackage.setStereoFWDImage(new InputImage(new File(folder.getRoot(), "missing.png").getPath())));
		assertRejected(ArithmeticException.class, "inputImage", "String_BandCountLess3",
				() -> imagePackage.setFuseMUXImage(new InputImage(grey.getPath())));
	}

	@Test
	public void cloneKeepsTheReaderParametersAndEqualityFollowsTheEngineObject() throws Exception {
		File file = TestImages.write(folder.getRoot(), "scene.png", 4, 3);
		InputImage image = new InputImage(new ImageReaderKOMPSAT3Parameter().setDatasetType(KOMPSAT3DatasetType.PANCHROMATIC).setFilePath(file.getPath()));

		InputImage copy = (InputImage) image.clone();

		assertTrue(copy.getImageReadParameter() instanceof ImageReaderKOMPSAT3Parameter);
		assertEquals(image.getImageReadParameter().toMap(), copy.getImageReadParameter().toMap());
		assertEquals(image.hashCode(), copy.hashCode());
		assertEquals(image, new InputImagePackage().setFusePANImage(image).getFusePANImage());
		assertThrows(NullPointerException.class, () -> image.equals(null));
	}

	private InputImage image(String name, int width, int height) throws Exception {
		return new InputImage(TestImages.write(folder.getRoot(), name, width, height).getPath());
	}
}
