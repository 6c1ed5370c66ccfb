/*
 * Stand-in for the engine's image-pairing rule (com.torrerio.image.processing.
 * ImagePairingRegexInfoNative): a rule holds the handles of its values in order;
 * jni_addImagePairingRegexValue appends one, jni_getImagePairingRegexValues answers them all,
 * jni_getImagePairingRegexValue one by index, jni_removeImagePairingRegexValue removes one and
 * answers it (0 for an index out of range). Its handle-list helpers serve ImageMetadataNative too.
 */
package com.torrerio.engine;

final class ImagePairingRegexInfoNative {
	static final String VALUES = "imagepairingregexvalues";

	private ImagePairingRegexInfoNative() {
	}

	static void jni_addImagePairingRegexValue(long objectHandle, long obj) {
		Engine.properties(objectHandle).put(VALUES, append(values(objectHandle), obj));
	}

	static long[] jni_getImagePairingRegexValues(long objectHandle) {
		return values(objectHandle).clone();
	}

	static long jni_getImagePairingRegexValue(long objectHandle, int index) {
		long[] values = values(objectHandle);
		return index >= 0 && index < values.length ? values[index] : 0;
	}

	static long jni_removeImagePairingRegexValue(long objectHandle, int index) {
		long[] values = values(objectHandle);
		if (index < 0 || index >= values.length) {
			return 0;
		}
		Engine.properties(objectHandle).put(VALUES, remove(values, index));
		return values[index];
	}

	/** The handles kept under key; each change replaces the array, so a copied object keeps its own list. */
	static long[] handles(long objectHandle, String key) {
		Object handles = Engine.properties(objectHandle).get(key);
		return handles instanceof long[] ? (long[]) handles : new long[0];
	}

	static long[] append(long[] handles, long handle) {
		long[] added = new long[handles.length + 1];
		System.arraycopy(handles, 0, added, 0, handles.length);
		added[handles.length] = handle;
		return added;
	}

	static long[] remove(long[] handles, int index) {
		long[] left = new long[handles.length - 1];
		System.arraycopy(handles, 0, left, 0, index);
		System.arraycopy(handles, index + 1, left, index, left.length - index);
		return left;
	}

	private static long[] values(long objectHandle) {
		return handles(objectHandle, VALUES);
	}
}
