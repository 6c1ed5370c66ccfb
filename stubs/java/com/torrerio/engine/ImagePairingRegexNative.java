/*
 * Stand-in for the engine's store of image-pairing rules (com.torrerio.image.processing.
 * ImagePairingRegexNative), kept in memory for the life of the process instead of the engine's
 * configuration:
 * - jni_save replaces the stored rules with copies of the given ones (each rule with copies of its
 *   values); it answers false, storing nothing, when a handle is not a live rule;
 * - jni_getInfos answers new rule objects (with new value objects) copied from the store.
 */
package com.torrerio.engine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImagePairingRegexNative {
	/** Each stored rule: its own properties followed by the properties of its values. */
	private static final List<List<Map<String, Object>>> RULES = new ArrayList<List<Map<String, Object>>>();

	private ImagePairingRegexNative() {
	}

	static synchronized long[] jni_getInfos(long handle) {
		long[] infos = new long[RULES.size()];
		for (int i = 0; i < infos.length; i++) {
			List<Map<String, Object>> rule = RULES.get(i);
			long info = Engine.newObject(new LinkedHashMap<String, Object>(rule.get(0)));
			for (Map<String, Object> value : rule.subList(1, rule.size())) {
				ImagePairingRegexInfoNative.jni_addImagePairingRegexValue(info, Engine.newObject(new LinkedHashMap<String, Object>(value)));
			}
			infos[i] = info;
		}
		return infos;
	}

	static synchronized boolean jni_save(long handle, long[] infos) {
		List<List<Map<String, Object>>> rules = new ArrayList<List<Map<String, Object>>>();
		for (long info : infos) {
			if (!(Engine.object(info) instanceof Map)) {
				return false;
			}
			List<Map<String, Object>> rule = new ArrayList<Map<String, Object>>();
			Map<String, Object> properties = new LinkedHashMap<String, Object>(Engine.properties(info));
			properties.remove(ImagePairingRegexInfoNative.VALUES);
			rule.add(properties);
			for (long value : ImagePairingRegexInfoNative.jni_getImagePairingRegexValues(info)) {
				rule.add(new LinkedHashMap<String, Object>(Engine.properties(value)));
			}
			rules.add(rule);
		}
		RULES.clear();
		RULES.addAll(rules);
		return true;
	}
}
