/*
 * Stand-in for the engine's image package (com.torrerio.image.processing.InputImagePackageNative),
 * for the natives whose answers are built from the input images:
 * - jni_PairImages pairs images by name. A name that ends in a camera mark (PAN, MUX, MSS, NAD,
 *   FWD or BWD, maybe after '-', '_' or '.' and before digits) belongs to the scene named by the
 *   rest. A scene with a PAN and a MUX/MSS image becomes a fusion package; one with two or more of
 *   NAD/FWD/BWD a stereo package. Each package is named after its scene; every input left out of
 *   a package is flagged in noPairedImages.
 */
package com.torrerio.engine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class InputImagePackageNative {
	private static final Pattern CAMERA = Pattern.compile("(.*?)[-_.]?(PAN|MUX|MSS|NAD|FWD|BWD)\\d*", Pattern.CASE_INSENSITIVE);

	private InputImagePackageNative() {
	}

	static long[] jni_PairImages(long[] inputImages, boolean[] noPairedImages) {
		Map<String, Map<String, Object>> scenes = new LinkedHashMap<String, Map<String, Object>>();
		for (long image : inputImages) {
			Object name = Engine.properties(image).get("name");
			Matcher matcher = CAMERA.matcher(name == null ? "" : name.toString());
			if (!matcher.matches()) {
				continue;
			}
			String camera = matcher.group(2).toUpperCase(Locale.ROOT);
			String key = matcher.group(1).toLowerCase(Locale.ROOT);
			Map<String, Object> scene = scenes.get(key);
			if (scene == null) {
				scene = new LinkedHashMap<String, Object>();
				scene.put("name", matcher.group(1));
				scenes.put(key, scene);
			}
			scene.put(camera.equals("MSS") ? "muximage" : camera.toLowerCase(Locale.ROOT) + "image", image);
		}
		List<Long> packages = new ArrayList<Long>();
		List<Object> paired = new ArrayList<Object>();
		for (Map<String, Object> scene : scenes.values()) {
			int stereo = (scene.containsKey("nadimage") ? 1 : 0) + (scene.containsKey("fwdimage") ? 1 : 0) + (scene.containsKey("bwdimage") ? 1 : 0);
			boolean fuse = scene.containsKey("panimage") && scene.containsKey("muximage");
			if (!fuse) {
				scene.remove("panimage");
				scene.remove("muximage");
			}
			if (stereo < 2) {
				scene.remove("nadimage");
				scene.remove("fwdimage");
				scene.remove("bwdimage");
			}
			if (fuse || stereo >= 2) {
				paired.addAll(scene.values());
				packages.add(Engine.newObject(scene));
			}
		}
		for (int i = 0; i < inputImages.length; i++) {
			noPairedImages[i] = !paired.contains(inputImages[i]);
		}
		long[] handles = new long[packages.size()];
		for (int i = 0; i < handles.length; i++) {
			handles[i] = packages.get(i);
		}
		return handles;
	}
}
