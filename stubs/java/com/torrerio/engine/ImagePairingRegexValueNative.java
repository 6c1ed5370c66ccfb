/*
 * Stand-in for the engine's image-pairing rule value (com.torrerio.image.processing.
 * ImagePairingRegexValueNative): its set and get natives are written in lower case
 * (jni_setcameraType...), which the generic Set/Get answers do not take for properties, so they
 * are answered here: each set stores its value, each get reads it back (0, "" or an empty array
 * when unset).
 */
package com.torrerio.engine;

final class ImagePairingRegexValueNative {
	private ImagePairingRegexValueNative() {
	}

	static void jni_setcameraType(long handle, int cameraType) {
		Engine.properties(handle).put("cameratype", cameraType);
	}

	static void jni_setcameraRegex(long handle, String cameraRegex) {
		Engine.properties(handle).put("cameraregex", cameraRegex);
	}

	static void jni_setarrKey(long handle, String[] arrCameraRegexKey) {
		Engine.properties(handle).put("arrkey", arrCameraRegexKey.clone());
	}

	static void jni_setcameraMatchRegex(long handle, String cameraMatchRegex) {
		Engine.properties(handle).put("cameramatchregex", cameraMatchRegex);
	}

	static void jni_setarrMatchKey(long handle, String[] arrcameraMatchRegexKey) {
		Engine.properties(handle).put("arrmatchkey", arrcameraMatchRegexKey.clone());
	}

	static void jni_setregexdataType(long handle, int type) {
		Engine.properties(handle).put("regexdatatype", type);
	}

	static int jni_getcameraType(long handle) {
		return (Integer) Engine.convert(Engine.properties(handle).get("cameratype"), int.class);
	}

	static String jni_getcameraRegex(long handle) {
		return text(handle, "cameraregex");
	}

	static String[] jni_getarrKey(long handle) {
		return texts(handle, "arrkey");
	}

	static String jni_getcameraMatchRegex(long handle) {
		return text(handle, "cameramatchregex");
	}

	static String[] jni_getarrMatchKey(long handle) {
		return texts(handle, "arrmatchkey");
	}

	static int jni_getregexdataType(long handle) {
		return (Integer) Engine.convert(Engine.properties(handle).get("regexdatatype"), int.class);
	}

	private static String text(long handle, String key) {
		Object value = Engine.properties(handle).get(key);
		return value instanceof String ? (String) value : "";
	}

	private static String[] texts(long handle, String key) {
		Object value = Engine.properties(handle).get(key);
		return value instanceof String[] ? ((String[]) value).clone() : new String[0];
	}
}
