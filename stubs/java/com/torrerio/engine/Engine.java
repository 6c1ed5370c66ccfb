/*
 * Stand-in for the vendor's native engine (not to be had, not rebuilt): its Java side.
 *
 * load() loads stubs/native/wrapj.c (libwrapj.so, next to the classes) and binds every
 * `native` method of the classes of com.torrerio.image.processing to it. Each call then
 * reaches dispatch(..), which gives plain answers:
 * - a per-native override, when the class com.torrerio.engine.<SimpleName of the *Native
 *   class> declares a static method of the same name and parameters;
 * - Delete/Dispose forget the handle; Set<P>(handle, v) stores P; Get<P>/Is<P> (any case)
 *   answer the stored P, else the type's default; GetRawPointerHandle* answers the handle
 *   itself, so each object is its own; Clone copies the object;
 * - any other native that answers a long makes a new engine object (a property map holding
 *   the call's arguments under their parameter names) and answers its handle;
 * - anything else answers what lets the caller go on: true, 0, "", an empty array.
 */
package com.torrerio.engine;

import com.torrerio.data.InternalHandle;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Engine extends InternalHandle {
	private static final String BOUND_PACKAGE = "com.torrerio.image.processing";
	private static final String OVERRIDE_PACKAGE = "com.torrerio.engine.";
	private static final Map<Method, Object> OVERRIDES = new ConcurrentHashMap<Method, Object>();
	private static final Map<Long, Map<String, Object>> PROPERTIES = new ConcurrentHashMap<Long, Map<String, Object>>();
	private static boolean loaded;

	private Engine() {
	}

	private static native void bind(Class<?> target, Method[] methods, String[] names, String[] signatures, String[] kinds);

	/** Loads the native stand-in once and binds every class of the library that declares natives. */
	public static synchronized void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		try {
			URL library = Engine.class.getResource("/libwrapj.so");
			if (library == null || !"file".equals(library.getProtocol())) {
				throw new UnsatisfiedLinkError("libwrapj.so is not on the class path as a file");
			}
			System.load(new File(library.toURI()).getPath());
			ClassLoader loader = Engine.class.getClassLoader();
			Enumeration<URL> folders = loader.getResources(BOUND_PACKAGE.replace('.', '/'));
			while (folders.hasMoreElements()) {
				URL folder = folders.nextElement();
				String[] files = "file".equals(folder.getProtocol()) ? new File(folder.toURI()).list() : null;
				for (int i = 0; files != null && i < files.length; i++) {
					if (files[i].endsWith(".class")) {
						bind(Class.forName(BOUND_PACKAGE + "." + files[i].substring(0, files[i].length() - 6), false, loader));
					}
				}
			}
		} catch (Exception e) {
			throw new UnsatisfiedLinkError("the native engine stand-in could not be loaded: " + e);
		}
	}

	private static void bind(Class<?> type) {
		List<Method> natives = new ArrayList<Method>();
		for (Method method : type.getDeclaredMethods()) {
			if (Modifier.isNative(method.getModifiers())) {
				natives.add(method);
			}
		}
		int count = natives.size();
		if (count == 0) {
			return;
		}
		String[] names = new String[count];
		String[] signatures = new String[count];
		String[] kinds = new String[count];
		for (int i = 0; i < count; i++) {
			Method method = natives.get(i);
			StringBuilder signature = new StringBuilder("(");
			StringBuilder kind = new StringBuilder();
			for (Class<?> parameter : method.getParameterTypes()) {
				signature.append(descriptor(parameter));
				kind.append(parameter.isPrimitive() ? descriptor(parameter) : "L");
			}
			Class<?> result = method.getReturnType();
			names[i] = method.getName();
			signatures[i] = signature.append(')').append(descriptor(result)).toString();
			kinds[i] = kind.append(result.isPrimitive() ? descriptor(result) : "L").toString();
		}
		bind(type, natives.toArray(new Method[count]), names, signatures, kinds);
	}

	private static String descriptor(Class<?> type) {
		if (type.isArray()) {
			return type.getName().replace('.', '/');
		}
		if (!type.isPrimitive()) {
			return "L" + type.getName().replace('.', '/') + ";";
		}
		if (type == boolean.class) {
			return "Z";
		}
		if (type == long.class) {
			return "J";
		}
		return type == void.class ? "V" : type.getName().substring(0, 1).toUpperCase();
	}

	/** Called by the native stand-in for every native call. */
	static long dispatch(Method method, long[] primitives, Object[] objects, Object[] result) throws Throwable {
		Class<?>[] types = method.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			args[i] = types[i].isPrimitive() ? box(types[i], primitives[i]) : objects[i];
		}
		Object answer;
		Method override = overrideOf(method);
		if (override != null) {
			try {
				answer = override.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		} else {
			answer = answer(method, args);
		}
		Class<?> type = method.getReturnType();
		if (!type.isPrimitive()) {
			result[0] = answer;
			return 0;
		}
		return type == void.class ? 0 : raw(convert(answer, type));
	}

	private static Method overrideOf(Method method) {
		Object found = OVERRIDES.get(method);
		if (found == null) {
			found = Boolean.FALSE;
			try {
				Class<?> standIn = Class.forName(OVERRIDE_PACKAGE + method.getDeclaringClass().getSimpleName());
				Method override = standIn.getDeclaredMethod(method.getName(), method.getParameterTypes());
				override.setAccessible(true);
				found = override;
			} catch (ClassNotFoundException e) {
			} catch (NoSuchMethodException e) {
			}
			OVERRIDES.put(method, found);
		}
		return found instanceof Method ? (Method) found : null;
	}

	private static Object answer(Method method, Object[] args) {
		String name = method.getName().replaceFirst("^jni_", "").replaceFirst("^Result_", "");
		Class<?> type = method.getReturnType();
		int index = handleIndex(method);
		long handle = index < 0 ? 0 : (Long) args[index];
		if (startsWith(name, "Delete") || startsWith(name, "Dispose")) {
			removeObject(handle);
			PROPERTIES.remove(handle);
			return null;
		}
		if (startsWith(name, "Set") && index >= 0 && index + 1 < args.length) {
			Map<String, Object> properties = properties(handle);
			properties.put(key(name.substring(3)), args[index + 1]);
			for (int i = index + 2; i < args.length; i++) {
				properties.put(key(method.getParameters()[i].getName()), args[i]);
			}
			return convert(null, type);
		}
		if (startsWith(name, "GetRawPointerHandle") && index >= 0) {
			return convert(handle, type);
		}
		String property = startsWith(name, "Get") ? name.substring(3) : startsWith(name, "Is") ? name.substring(2) : null;
		if (property != null && index >= 0) {
			return convert(handle == 0 ? null : properties(handle).get(key(property)), type);
		}
		if (startsWith(name, "Clone") && index >= 0) {
			return newObject(new LinkedHashMap<String, Object>(properties(handle)));
		}
		if (type == long.class) {
			Map<String, Object> properties = new LinkedHashMap<String, Object>();
			for (int i = 0; i < args.length; i++) {
				properties.put(key(method.getParameters()[i].getName()), args[i]);
			}
			return newObject(properties);
		}
		if (type == boolean.class) {
			return Boolean.TRUE;
		}
		if (type == String.class) {
			return "";
		}
		return type.isArray() ? Array.newInstance(type.getComponentType(), 0) : convert(null, type);
	}

	/** A new engine object: a property map under a fresh handle. */
	static long newObject(Map<String, Object> properties) {
		return newHandle(properties);
	}

	/** The properties of the object a handle stands for (for a data object, the ones the engine stored). */
	@SuppressWarnings("unchecked")
	static Map<String, Object> properties(long handle) {
		Object object = getObject(handle);
		if (object instanceof Map) {
			return (Map<String, Object>) object;
		}
		Map<String, Object> properties = PROPERTIES.get(handle);
		if (properties == null) {
			properties = new LinkedHashMap<String, Object>();
			PROPERTIES.put(handle, properties);
		}
		return properties;
	}

	/** The object a handle resolves to, or null. */
	static Object object(long handle) {
		return getObject(handle);
	}

	/** The handle of a data object. */
	static long handleOf(InternalHandle object) {
		return object == null ? 0 : getHandle(object);
	}

	private static int handleIndex(Method method) {
		Class<?>[] types = method.getParameterTypes();
		for (int i = 0; i < types.length; i++) {
			if (types[i] == long.class) {
				return i;
			}
		}
		return -1;
	}

	private static boolean startsWith(String name, String prefix) {
		return name.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	/** Property names match in any case, with a leading "is" of a boolean dropped. */
	private static String key(String name) {
		if (name.length() > 2 && name.startsWith("is") && Character.isUpperCase(name.charAt(2))) {
			name = name.substring(2);
		}
		return name.toLowerCase();
	}

	private static Object box(Class<?> type, long raw) {
		if (type == boolean.class) {
			return raw != 0;
		}
		if (type == float.class) {
			return Float.intBitsToFloat((int) raw);
		}
		if (type == double.class) {
			return Double.longBitsToDouble(raw);
		}
		if (type == char.class) {
			return (char) raw;
		}
		return convert(raw, type);
	}

	private static long raw(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value ? 1 : 0;
		}
		if (value instanceof Character) {
			return (Character) value;
		}
		if (value instanceof Float) {
			return Float.floatToRawIntBits((Float) value);
		}
		if (value instanceof Double) {
			return Double.doubleToRawLongBits((Double) value);
		}
		return ((Number) value).longValue();
	}

	/** The value as the given type: numbers converted, anything else of a wrong type gives the type's default. */
	static Object convert(Object value, Class<?> type) {
		if (!type.isPrimitive()) {
			return type.isInstance(value) ? value : null;
		}
		if (type == boolean.class) {
			return value instanceof Boolean ? value : Boolean.FALSE;
		}
		if (type == char.class) {
			return value instanceof Character ? value : Character.valueOf((char) 0);
		}
		Number number = value instanceof Number ? (Number) value : Integer.valueOf(0);
		if (type == int.class) {
			return number.intValue();
		}
		if (type == long.class) {
			return number.longValue();
		}
		if (type == double.class) {
			return number.doubleValue();
		}
		if (type == float.class) {
			return number.floatValue();
		}
		if (type == short.class) {
			return number.shortValue();
		}
		if (type == byte.class) {
			return number.byteValue();
		}
		return null;
	}
}
