/*
 * Stand-in for the native library "logic" that SplashPresenter loads. The real library is not in
 * the repository. This one holds no host: getHost, getRemoteUpdatePath and getRemoteContentPath
 * all return the base URL of the content server stand-in, read from the Java system property
 * "content.url" (README), or http://localhost:8000/ when it is unset. init() does nothing.
 */
#include <jni.h>

static jstring content_url(JNIEnv *env) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "content.url");
    jstring fallback = (*env)->NewStringUTF(env, "http://localhost:8000/");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, key, fallback);
}

JNIEXPORT void JNICALL
Java_com_brilavel_downloader_ui_activities_splash_SplashPresenter_init(JNIEnv *env, jobject self) {
}

JNIEXPORT jstring JNICALL
Java_com_brilavel_downloader_ui_activities_splash_SplashPresenter_getHost(JNIEnv *env, jobject self) {
    return content_url(env);
}

JNIEXPORT jstring JNICALL
Java_com_brilavel_downloader_ui_activities_splash_SplashPresenter_getRemoteUpdatePath(JNIEnv *env, jobject self) {
    return content_url(env);
}

JNIEXPORT jstring JNICALL
Java_com_brilavel_downloader_ui_activities_splash_SplashPresenter_getRemoteContentPath(JNIEnv *env, jobject self) {
    return content_url(env);
}
