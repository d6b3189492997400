/*
 * Stand-in for the app's own native library "hello-jni", which holds the call server's address
 * and the TURN credentials out of a reader's sight. This one hands back the settings of this
 * machine from the environment: SIGNALING_URL, TURN_URL, TURN_USER and TURN_PASS (empty when
 * unset).
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL Java_com_ixlefen_random_match_RandomUtils_basewsUrl(JNIEnv *env, jclass type) {
    return setting(env, "SIGNALING_URL");
}

JNIEXPORT jstring JNICALL Java_com_ixlefen_random_match_RandomUtils_baseturn(JNIEnv *env, jclass type) {
    return setting(env, "TURN_URL");
}

JNIEXPORT jstring JNICALL Java_com_ixlefen_random_match_RandomUtils_baseuser(JNIEnv *env, jclass type) {
    return setting(env, "TURN_USER");
}

JNIEXPORT jstring JNICALL Java_com_ixlefen_random_match_RandomUtils_basepass(JNIEnv *env, jclass type) {
    return setting(env, "TURN_PASS");
}
