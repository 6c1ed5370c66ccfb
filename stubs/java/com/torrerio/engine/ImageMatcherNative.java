/*
 * Stand-in for the vendor engine's image matcher natives (not to be had): the name indices and
 * the partition of the matching into tasks, built from what the matcher was given.
 *
 * - jni_SetNameIndices keeps the given image name -> index pairs; jni_GetNameIndices answers the
 *   index kept for each asked name, else its position among the asked names (the matched images).
 * - jni_PartitionTPTask answers one tie-point task per pair of matched images, flat:
 *   [a0, b0, a1, b1, ...] with a < b (positions in the matched images).
 * - jni_PartitionGCPTask answers, per matched image, the positions of the given reference images
 *   as rows [length, index...] one after another.
 */
package com.torrerio.engine;

import java.util.LinkedHashMap;
import java.util.Map;

final class ImageMatcherNative {
	private static final String NAME_INDICES = "nameindices";
	private static final String MATCHED_IMAGES = "matchedimages";

	private ImageMatcherNative() {
	}

	static void jni_SetNameIndices(long nHandle, String[] names, int[] indices) {
		Map<String, Integer> kept = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < names.length && i < indices.length; i++) {
			kept.put(names[i], indices[i]);
		}
		Engine.properties(nHandle).put(NAME_INDICES, kept);
	}

	@SuppressWarnings("unchecked")
	static int[] jni_GetNameIndices(long nHandle, String[] names) {
		Object kept = Engine.properties(nHandle).get(NAME_INDICES);
		Map<String, Integer> indices = kept instanceof Map ? (Map<String, Integer>) kept : new LinkedHashMap<String, Integer>();
		int[] result = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			Integer index = indices.get(names[i]);
			result[i] = index != null ? index : i;
		}
		return result;
	}

	static int[] jni_PartitionTPTask(long nHandle) {
		int count = matchedImageCount(nHandle);
		int[] tasks = new int[count * (count - 1)];
		int next = 0;
		for (int a = 0; a < count; a++) {
			for (int b = a + 1; b < count; b++) {
				tasks[next++] = a;
				tasks[next++] = b;
			}
		}
		return tasks;
	}

	static int[] jni_PartitionGCPTask(long nHandle, long[] images) {
		int count = matchedImageCount(nHandle);
		int[] rows = new int[count * (images.length + 1)];
		int next = 0;
		for (int i = 0; i < count; i++) {
			rows[next++] = images.length;
			for (int r = 0; r < images.length; r++) {
				rows[next++] = r;
			}
		}
		return rows;
	}

	private static int matchedImageCount(long nHandle) {
		return ImagePairingRegexInfoNative.handles(nHandle, MATCHED_IMAGES).length;
	}
}
