/*
 * Stand-in for the native library brjclnt, the client of a network-management server that can't
 * be had here. It holds no logic: JNI_OnLoad asks the Java stand-in for every native method of
 * JsdkRemoteJNI and JsdkJNI and registers one generic forwarder for each, a libffi closure that
 * calls the static method of the same name and descriptor on the stand-in class of that package
 * (JsdkRemoteStub, JsdkStub). An exception thrown there passes through unchanged.
 * Build: gcc -shared -fPIC -I$JDK/include -I$JDK/include/linux brjclnt.c -lffi -o libbrjclnt.so
 */
#include <jni.h>
#include <ffi.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    jclass target;
    jmethodID method;
    char ret;
    int nargs;
    char *args;
    ffi_type **types;
    ffi_cif cif;
} forwarder;

/* The descriptor's argument kinds, one letter each; 'L' stands for any reference. */
static char *kinds(const char *desc, char *ret) {
    char *res = calloc(strlen(desc) + 1, 1);
    int n = 0;
    const char *p = desc + 1;
    while (*p != ')') {
        char k = *p;
        while (*p == '[') {
            p++;
            k = 'L';
        }
        if (*p == 'L') {
            p = strchr(p, ';');
            k = 'L';
        }
        res[n++] = k;
        p++;
    }
    *ret = (p[1] == '[') ? 'L' : p[1];
    return res;
}

static ffi_type *ffi_of(char k) {
    switch (k) {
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

static void forward(ffi_cif *cif, void *ret, void **args, void *data) {
    forwarder *f = data;
    JNIEnv *env = *(JNIEnv **) args[0];
    jvalue *v = calloc(f->nargs + 1, sizeof(jvalue));
    for (int i = 0; i < f->nargs; i++) {
        void *a = args[i + 2];
        switch (f->args[i]) {
            case 'Z': v[i].z = *(jboolean *) a; break;
            case 'B': v[i].b = *(jbyte *) a; break;
            case 'C': v[i].c = *(jchar *) a; break;
            case 'S': v[i].s = *(jshort *) a; break;
            case 'I': v[i].i = *(jint *) a; break;
            case 'J': v[i].j = *(jlong *) a; break;
            case 'F': v[i].f = *(jfloat *) a; break;
            case 'D': v[i].d = *(jdouble *) a; break;
            default: v[i].l = *(jobject *) a; break;
        }
    }
    switch (f->ret) {
        case 'V': (*env)->CallStaticVoidMethodA(env, f->target, f->method, v); break;
        case 'Z': *(ffi_arg *) ret = (*env)->CallStaticBooleanMethodA(env, f->target, f->method, v); break;
        case 'B': *(ffi_sarg *) ret = (*env)->CallStaticByteMethodA(env, f->target, f->method, v); break;
        case 'C': *(ffi_arg *) ret = (*env)->CallStaticCharMethodA(env, f->target, f->method, v); break;
        case 'S': *(ffi_sarg *) ret = (*env)->CallStaticShortMethodA(env, f->target, f->method, v); break;
        case 'I': *(ffi_sarg *) ret = (*env)->CallStaticIntMethodA(env, f->target, f->method, v); break;
        case 'J': *(jlong *) ret = (*env)->CallStaticLongMethodA(env, f->target, f->method, v); break;
        case 'F': *(jfloat *) ret = (*env)->CallStaticFloatMethodA(env, f->target, f->method, v); break;
        case 'D': *(jdouble *) ret = (*env)->CallStaticDoubleMethodA(env, f->target, f->method, v); break;
        default: *(jobject *) ret = (*env)->CallStaticObjectMethodA(env, f->target, f->method, v); break;
    }
    free(v);
}

/* Registers owner.name(desc) to call target.name(desc). */
static int bind_native(JNIEnv *env, jclass owner, jclass target, const char *name, const char *desc) {
    forwarder *f = calloc(1, sizeof(forwarder));
    f->target = (*env)->NewGlobalRef(env, target);
    f->method = (*env)->GetStaticMethodID(env, target, name, desc);
    if (f->method == NULL) {
        (*env)->ExceptionClear(env);
        fprintf(stderr, "brjclnt stand-in: no %s%s\n", name, desc);
        return -1;
    }
    f->args = kinds(desc, &f->ret);
    f->nargs = strlen(f->args);
    f->types = calloc(f->nargs + 2, sizeof(ffi_type *));
    f->types[0] = &ffi_type_pointer;
    f->types[1] = &ffi_type_pointer;
    for (int i = 0; i < f->nargs; i++) {
        f->types[i + 2] = ffi_of(f->args[i]);
    }
    void *code;
    ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
    if (closure == NULL
            || ffi_prep_cif(&f->cif, FFI_DEFAULT_ABI, f->nargs + 2, ffi_of(f->ret), f->types) != FFI_OK
            || ffi_prep_closure_loc(closure, &f->cif, forward, f, code) != FFI_OK) {
        return -1;
    }
    JNINativeMethod m = {(char *) name, (char *) desc, code};
    return (*env)->RegisterNatives(env, owner, &m, 1);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK) {
        return JNI_ERR;
    }
    /* Each entry: the class with the natives, the stand-in class, the name, the descriptor. */
    jclass stub = (*env)->FindClass(env, "ru/bralatec/mibsdk/remote/JsdkRemoteStub");
    if (stub == NULL) {
        return JNI_ERR;
    }
    jmethodID natives = (*env)->GetStaticMethodID(env, stub, "natives", "()[Ljava/lang/Object;");
    jobjectArray list = (*env)->CallStaticObjectMethod(env, stub, natives);
    if (list == NULL || (*env)->ExceptionCheck(env)) {
        return JNI_ERR;
    }
    jsize n = (*env)->GetArrayLength(env, list);
    for (jsize i = 0; i + 3 < n; i += 4) {
        jclass owner = (*env)->GetObjectArrayElement(env, list, i);
        jclass target = (*env)->GetObjectArrayElement(env, list, i + 1);
        jstring name = (*env)->GetObjectArrayElement(env, list, i + 2);
        jstring desc = (*env)->GetObjectArrayElement(env, list, i + 3);
        const char *cname = (*env)->GetStringUTFChars(env, name, NULL);
        const char *cdesc = (*env)->GetStringUTFChars(env, desc, NULL);
        bind_native(env, owner, target, strdup(cname), strdup(cdesc));
        (*env)->ReleaseStringUTFChars(env, name, cname);
        (*env)->ReleaseStringUTFChars(env, desc, cdesc);
        (*env)->DeleteLocalRef(env, owner);
        (*env)->DeleteLocalRef(env, target);
        (*env)->DeleteLocalRef(env, name);
        (*env)->DeleteLocalRef(env, desc);
    }
    return JNI_VERSION_1_8;
}
