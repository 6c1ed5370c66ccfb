/*
 * Stand-in for the project store and the project processors of the vendor's native engine (own
 * code; the vendor's is not to be had): the geometric and DOM projects saved in this process,
 * found again by their root folder (save and load copy every engine object the project holds by
 * handle, so the caller's own objects stay its own), and the run of a processor on a geometric
 * project. A run computes nothing: it makes the processor's result folder in the project root
 * and reports it.
 */
package com.torrerio.engine;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Projects {
	private static final Map<String, Map<String, Object>> SAVED = new ConcurrentHashMap<String, Map<String, Object>>();

	private Projects() {
	}

	/** A new project object with its root folder, configuration and image packages. */
	static long create(String root, long config, long[] packages) {
		Map<String, Object> project = new LinkedHashMap<String, Object>();
		project.put("projectrootpath", root);
		project.put("config", config);
		project.put("imagepackages", packages.clone());
		return Engine.newObject(project);
	}

	/** Keeps a copy of the state of a project under its kind and root folder; answers an empty status. */
	static String save(String kind, long project) {
		Map<String, Object> properties = Engine.properties(project);
		SAVED.put(kind + ":" + properties.get("projectrootpath"), copy(properties, new HashMap<Long, Long>()));
		return "";
	}

	/** A new project object with a copy of the state saved for the root folder, or 0 and the reason in error[0]. */
	static long load(String kind, String root, String[] error) {
		Map<String, Object> saved = SAVED.get(kind + ":" + root);
		if (saved == null) {
			error[0] = "No " + kind + " project is saved in " + root;
			return 0;
		}
		return Engine.newObject(copy(saved, new HashMap<Long, Long>()));
	}

	/** The properties with every engine object they hold by handle copied in turn (data objects are kept). */
	private static Map<String, Object> copy(Map<String, Object> properties, Map<Long, Long> copies) {
		Map<String, Object> copy = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : properties.entrySet()) {
			copy.put(entry.getKey(), copy(entry.getValue(), copies));
		}
		return copy;
	}

	@SuppressWarnings("unchecked")
	private static Object copy(Object value, Map<Long, Long> copies) {
		if (value instanceof long[]) {
			long[] handles = ((long[]) value).clone();
			for (int i = 0; i < handles.length; i++) {
				handles[i] = (Long) copy(handles[i], copies);
			}
			return handles;
		}
		Object object = value instanceof Long ? Engine.object((Long) value) : null;
		if (!(object instanceof Map)) {
			return value;
		}
		Long copy = copies.get(value);
		if (copy == null) {
			Map<String, Object> properties = new LinkedHashMap<String, Object>();
			copy = Engine.newObject(properties);
			copies.put((Long) value, copy);
			properties.putAll(copy((Map<String, Object>) object, copies));
		}
		return copy;
	}

	/**
	 * Runs a processor on the geometric project set to it: makes the folder named after the
	 * processor's class in the project root and reports it as the result directory (and as the
	 * RPC directory when the processor writes RPC files).
	 */
	static boolean process(Object processor, long handle, boolean writesRpc) {
		Map<String, Object> properties = Engine.properties(handle);
		Object project = properties.get("project");
		Object state = project instanceof Long ? Engine.object((Long) project) : null;
		Object root = state instanceof Map ? ((Map<?, ?>) state).get("projectrootpath") : null;
		if (!(root instanceof String)) {
			properties.put("errormsg", "The geometric project of the processor is not open");
			return false;
		}
		File folder = new File((String) root, processor.getClass().getSimpleName());
		if (!folder.isDirectory() && !folder.mkdirs()) {
			properties.put("errormsg", "Cannot make the result folder " + folder);
			return false;
		}
		properties.put("success", true);
		properties.put("resultdir", folder.getPath());
		if (writesRpc) {
			properties.put("resultrpcdir", folder.getPath());
		}
		return true;
	}
}
