package com.torrerio.image.processing;

import static com.torrerio.image.processing.ArgumentRejection.assertRejected;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ImagePairingRegexTest {
	@Test
	public void savedRulesAreReadBack() {
		ImagePairingRegexInfos infos = ImagePairingRegexTool.getImagePairingRegexInfos();
		infos.clear();
		infos.addRegexInfo(rule(CameraType.PAN, CameraType.MUX));

		assertTrue(ImagePairingRegexTool.saveImagePairingRegexInfos(infos));

		ImagePairingRegexInfo[] read = ImagePairingRegexTool.getImagePairingRegexInfos().getAllRegexInfo();
		assertEquals(1, read.length);
		ImagePairingRegexValue[] values = read[0].getImagePairingRegexValues();
		assertEquals(2, values.length);
		assertEquals(CameraType.PAN, values[0].getCameraType());
		assertEquals(CameraType.MUX, values[1].getCameraType());
		assertEquals("(\\w+)-[A-Z]{3}(\\d)", values[0].getCameraRegex());
		assertArrayEquals(new String[] { "scene", "index" }, values[0].getCameraRegexKey());
		assertEquals(2, values[0].getRegexdataType());
	}

	@Test
	public void saveAnswersWhatTheEngineSays() {
		ImagePairingRegexInfos infos = ImagePairingRegexTool.getImagePairingRegexInfos();
		infos.clear();
		assertFalse(infos.save());

		ImagePairingRegexInfo rule = rule(CameraType.NAD, CameraType.FWD);
		infos.addRegexInfo(rule);
		rule.dispose();

		assertFalse(ImagePairingRegexTool.saveImagePairingRegexInfos(infos));
	}

	@Test
	public void aRuleNeedsTwoValuesOfDifferentCameras() {
		ImagePairingRegexInfos infos = ImagePairingRegexTool.getImagePairingRegexInfos();

		assertThrows(NullPointerException.class, () -> infos.addRegexInfo(null));
		assertRejected(NullPointerException.class, "setCameraMatch1", "Global_ArgumentNull", () -> infos.addRegexInfo(new ImagePairingRegexInfo()));
		ImagePairingRegexInfo single = new ImagePairingRegexInfo();
		single.addImagePairingRegexValue(value(CameraType.PAN));
		assertRejected(IllegalArgumentException.class, "ImagePairingRegexValues length", "ArgumentInvalid", () -> infos.addRegexInfo(single));
		assertRejected(IllegalArgumentException.class, "ImagePairingRegexValues CameraType is Equal", "ArgumentInvalid",
				() -> infos.addRegexInfo(rule(CameraType.FWD, CameraType.FWD)));
		assertTrue(infos.addRegexInfo(rule(CameraType.NAD, CameraType.BWD)));
	}

	@Test
	public void valueSettersCheckTheirArguments() {
		ImagePairingRegexValue value = new ImagePairingRegexValue();

		assertRejected(IllegalArgumentException.class, "setCameraType1", "Global_ArgumentTypeInvalid", () -> value.setCameraType(CameraType.UNSUPPORTED));
		assertThrows(NullPointerException.class, () -> value.setCameraRegex(""));
		assertThrows(NullPointerException.class, () -> value.setCameraMatchRegexKey(new String[0]));
		assertRejected(IllegalArgumentException.class, "value", "Global_ArgumentOutOfBounds", () -> value.setRegexdataType(3));
		value.setRegexdataType(0);
		assertEquals(0, value.getRegexdataType());
	}

	private static ImagePairingRegexInfo rule(CameraType first, CameraType second) {
		ImagePairingRegexInfo rule = new ImagePairingRegexInfo();
		rule.addImagePairingRegexValue(value(first));
		rule.addImagePairingRegexValue(value(second));
		return rule;
	}

	private static ImagePairingRegexValue value(CameraType camera) {
		return new ImagePairingRegexValue(camera, "(\\w+)-[A-Z]{3}(\\d)", new String[] { "scene", "index" }, null, null, 2);
	}
}
