/*
 * Stand-in for the vendor's native engine (not to be had, not rebuilt).
 *
 * It lets the project's own `static native` declarations run unchanged: for each native
 * method of a class, com.torrerio.engine.Engine.bind(..) registers (RegisterNatives) one
 * libffi closure. The closure boxes the call's arguments (primitives as raw 64-bit values,
 * objects as they are), calls the Java dispatcher
 *     static long Engine.dispatch(Method m, long[] primitives, Object[] objects, Object[] result)
 * and unboxes its answer to the method's return type. An exception thrown by the dispatcher
 * stays pending and so propagates to the caller of the native method.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	jobject method;   /* global reference to the java.lang.reflect.Method */
	int count;        /* number of Java parameters */
	char *kinds;      /* one of ZBCSIJFDL per parameter, then the return kind (or V) */
	ffi_cif cif;
	ffi_type **types;
} binding;

static jclass engine_class;
static jclass object_class;
static jmethodID dispatch_method;

static ffi_type *ffi_type_of(char kind)
{
	switch (kind) {
	case 'Z': return &ffi_type_uint8;
	case 'B': return &ffi_type_sint8;
	case 'C': return &ffi_type_uint16;
	case 'S': return &ffi_type_sint16;
	case 'I': return &ffi_type_sint32;
	case 'J': return &ffi_type_sint64;
	case 'F': return &ffi_type_float;
	case 'D': return &ffi_type_double;
	case 'V': return &ffi_type_void;
	default: return &ffi_type_pointer;
	}
}

static void call(ffi_cif *cif, void *ret, void **args, void *data)
{
	binding *b = (binding *) data;
	JNIEnv *env = *(JNIEnv **) args[0];
	char kind = b->kinds[b->count];
	jlong raw = 0;
	jobject answer = NULL;
	jlong *values = calloc(b->count > 0 ? b->count : 1, sizeof(jlong));
	int i;

	if (values != NULL && (*env)->PushLocalFrame(env, 16) == 0) {
		jlongArray primitives = (*env)->NewLongArray(env, b->count);
		jobjectArray objects = (*env)->NewObjectArray(env, b->count, object_class, NULL);
		jobjectArray result = (*env)->NewObjectArray(env, 1, object_class, NULL);
		if (primitives != NULL && objects != NULL && result != NULL) {
			for (i = 0; i < b->count; i++) {
				void *arg = args[i + 2];
				switch (b->kinds[i]) {
				case 'Z': values[i] = *(jboolean *) arg; break;
				case 'B': values[i] = *(jbyte *) arg; break;
				case 'C': values[i] = *(jchar *) arg; break;
				case 'S': values[i] = *(jshort *) arg; break;
				case 'I': values[i] = *(jint *) arg; break;
				case 'J': values[i] = *(jlong *) arg; break;
				case 'F': { jint bits; memcpy(&bits, arg, sizeof(bits)); values[i] = bits; break; }
				case 'D': memcpy(&values[i], arg, sizeof(jlong)); break;
				default: (*env)->SetObjectArrayElement(env, objects, i, *(jobject *) arg); break;
				}
			}
			(*env)->SetLongArrayRegion(env, primitives, 0, b->count, values);
			raw = (*env)->CallStaticLongMethod(env, engine_class, dispatch_method, b->method,
					primitives, objects, result);
			if (!(*env)->ExceptionCheck(env) && kind == 'L') {
				answer = (*env)->GetObjectArrayElement(env, result, 0);
			}
		}
		answer = (*env)->PopLocalFrame(env, answer);
	}
	free(values);

	switch (kind) {
	case 'V': break;
	case 'Z': *(ffi_arg *) ret = raw != 0; break;
	case 'B': *(ffi_sarg *) ret = (jbyte) raw; break;
	case 'C': *(ffi_arg *) ret = (jchar) raw; break;
	case 'S': *(ffi_sarg *) ret = (jshort) raw; break;
	case 'I': *(ffi_sarg *) ret = (jint) raw; break;
	case 'J': *(jlong *) ret = raw; break;
	case 'F': { jint bits = (jint) raw; memcpy(ret, &bits, sizeof(bits)); break; }
	case 'D': memcpy(ret, &raw, sizeof(raw)); break;
	default: *(jobject *) ret = answer; break;
	}
}

static void throw_error(JNIEnv *env, const char *message)
{
	jclass error = (*env)->FindClass(env, "java/lang/UnsatisfiedLinkError");
	if (error != NULL) {
		(*env)->ThrowNew(env, error, message);
	}
}

/*
 * Engine.bind(Class target, Method[] methods, String[] names, String[] signatures, String[] kinds)
 */
JNIEXPORT void JNICALL Java_com_torrerio_engine_Engine_bind(JNIEnv *env, jclass engine,
		jclass target, jobjectArray methods, jobjectArray names, jobjectArray signatures, jobjectArray kinds)
{
	jsize n = (*env)->GetArrayLength(env, methods);
	jsize m;

	if (engine_class == NULL) {
		jclass object = (*env)->FindClass(env, "java/lang/Object");
		dispatch_method = (*env)->GetStaticMethodID(env, engine, "dispatch",
				"(Ljava/lang/reflect/Method;[J[Ljava/lang/Object;[Ljava/lang/Object;)J");
		if (object == NULL || dispatch_method == NULL) {
			return;
		}
		object_class = (*env)->NewGlobalRef(env, object);
		engine_class = (*env)->NewGlobalRef(env, engine);
	}

	for (m = 0; m < n; m++) {
		jstring jname = (*env)->GetObjectArrayElement(env, names, m);
		jstring jsignature = (*env)->GetObjectArrayElement(env, signatures, m);
		jstring jkinds = (*env)->GetObjectArrayElement(env, kinds, m);
		const char *kind = (*env)->GetStringUTFChars(env, jkinds, NULL);
		binding *b = calloc(1, sizeof(binding));
		void *code = NULL;
		ffi_closure *closure;
		jobject jmethod;
		int i;

		b->count = (int) strlen(kind) - 1;
		b->kinds = strdup(kind);
		b->types = calloc(b->count + 2, sizeof(ffi_type *));
		b->types[0] = &ffi_type_pointer;
		b->types[1] = &ffi_type_pointer;
		for (i = 0; i < b->count; i++) {
			b->types[i + 2] = ffi_type_of(kind[i]);
		}
		(*env)->ReleaseStringUTFChars(env, jkinds, kind);
		jmethod = (*env)->GetObjectArrayElement(env, methods, m);
		b->method = (*env)->NewGlobalRef(env, jmethod);

		closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
		if (closure == NULL
				|| ffi_prep_cif(&b->cif, FFI_DEFAULT_ABI, b->count + 2, ffi_type_of(b->kinds[b->count]), b->types) != FFI_OK
				|| ffi_prep_closure_loc(closure, &b->cif, call, b, code) != FFI_OK) {
			throw_error(env, "the native engine stand-in could not prepare a closure");
			return;
		} else {
			JNINativeMethod native;
			const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
			const char *signature = (*env)->GetStringUTFChars(env, jsignature, NULL);
			jint status;
			native.name = (char *) name;
			native.signature = (char *) signature;
			native.fnPtr = code;
			status = (*env)->RegisterNatives(env, target, &native, 1);
			(*env)->ReleaseStringUTFChars(env, jname, name);
			(*env)->ReleaseStringUTFChars(env, jsignature, signature);
			if (status != 0) {
				return;
			}
		}
		(*env)->DeleteLocalRef(env, jname);
		(*env)->DeleteLocalRef(env, jsignature);
		(*env)->DeleteLocalRef(env, jkinds);
		(*env)->DeleteLocalRef(env, jmethod);
	}
}
