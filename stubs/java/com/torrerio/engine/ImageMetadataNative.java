/*
 * Stand-in for the engine's image metadata (com.torrerio.image.processing.ImageMetadataNative), for
 * the natives that tie metadata to a dataset or hold its bands:
 * - jni_SetImageMetadataToDataset keeps a copy of the metadata with the dataset, and
 *   jni_GetDatasetImageMetadata answers a new metadata object copied from it (0 when the dataset
 *   has none);
 * - jni_GetAcquisitionTime answers "" when no time was set;
 * - jni_AddBandData appends a band (answering its index), jni_GetBandCount, jni_GetBandData and
 *   jni_RemoveBandData (answering the number of bands removed) read and edit that list.
 */
package com.torrerio.engine;

import java.util.LinkedHashMap;
import java.util.Map;

final class ImageMetadataNative {
	static final String METADATA = "imagemetadata";
	private static final String BANDS = "bands";

	private ImageMetadataNative() {
	}

	static void jni_SetImageMetadataToDataset(long handle, long datasetImage) {
		Engine.properties(datasetImage).put(METADATA, new LinkedHashMap<String, Object>(Engine.properties(handle)));
	}

	@SuppressWarnings("unchecked")
	static long jni_GetDatasetImageMetadata(long handle) {
		Object metadata = Engine.properties(handle).get(METADATA);
		return metadata == null ? 0 : Engine.newObject(new LinkedHashMap<String, Object>((Map<String, Object>) metadata));
	}

	static String jni_GetAcquisitionTime(long handle) {
		Object time = Engine.properties(handle).get("acquisitiontime");
		return time == null ? "" : time.toString();
	}

	static int jni_GetBandCount(long handle) {
		return bands(handle).length;
	}

	static long jni_GetBandData(long handle, int index) {
		long[] bands = bands(handle);
		return index >= 0 && index < bands.length ? bands[index] : 0;
	}

	static int jni_AddBandData(long handle, long bandMetaHandle) {
		long[] bands = bands(handle);
		Engine.properties(handle).put(BANDS, ImagePairingRegexInfoNative.append(bands, bandMetaHandle));
		return bands.length;
	}

	static int jni_RemoveBandData(long handle, int index) {
		long[] bands = bands(handle);
		if (index < 0 || index >= bands.length) {
			return 0;
		}
		Engine.properties(handle).put(BANDS, ImagePairingRegexInfoNative.remove(bands, index));
		return 1;
	}

	private static long[] bands(long handle) {
		return ImagePairingRegexInfoNative.handles(handle, BANDS);
	}
}
