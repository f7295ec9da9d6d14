/*
 * Stand-in for the native head-tracking library raldevia_lib, which is not in this tree.
 * A plain replacement, built by the Maven build, so that RaldeviaJni and UMNativeCore load and run:
 *  - authenticate() always refuses (it stands for a licence check);
 *  - processNextFrame() looks at a camera frame (Y plane first, one byte a pixel) and reports
 *    state 1 (a face tracked) while tracking is started and the frame is lit, else state 0.
 *    The eye and gaze points are the frame's brightness centroid; 58 values, as HeadTracker reads.
 */
#include <jni.h>
#include <string.h>

#define RESULT_SIZE 58

static int frame_width = 0, frame_height = 0, started = 0;
static float scale = 1.0f;

JNIEXPORT void JNICALL Java_com_raldevia_lib_RaldeviaJni_init(JNIEnv *env, jobject self, jint width, jint height, jfloat s) {
    frame_width = width; frame_height = height; scale = s;
}

JNIEXPORT jboolean JNICALL Java_com_raldevia_lib_RaldeviaJni_authenticate(JNIEnv *env, jclass cls, jstring key) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_raldevia_lib_RaldeviaJni_start(JNIEnv *env, jobject self, jboolean enabled, jint a, jint b) {
    started = enabled ? 1 : 0;
}

JNIEXPORT jfloatArray JNICALL Java_com_raldevia_lib_RaldeviaJni_processNextFrame(JNIEnv *env, jobject self, jbyteArray frame) {
    float result[RESULT_SIZE];
    memset(result, 0, sizeof(result));
    jsize length = frame ? (*env)->GetArrayLength(env, frame) : 0;
    int width = frame_width > 0 ? frame_width : 1;
    jsize pixels = frame_width > 0 && frame_height > 0 && frame_width * frame_height <= length ? frame_width * frame_height : length;
    if (pixels > 0) {
        jbyte *bytes = (*env)->GetByteArrayElements(env, frame, NULL);
        double sum = 0, sx = 0, sy = 0;
        for (jsize i = 0; i < pixels; i++) {
            int v = (unsigned char) bytes[i];
            sum += v; sx += (double) v * (i % width); sy += (double) v * (i / width);
        }
        (*env)->ReleaseByteArrayElements(env, frame, bytes, JNI_ABORT);
        float mean = (float) (sum / pixels);
        if (started && mean > 16.0f) {
            float cx = (float) (sx / sum) * scale, cy = (float) (sy / sum) * scale;
            result[0] = 1;                                   /* tracking state */
            result[3] = cx - 10; result[4] = cy;             /* left eye */
            result[5] = cx + 10; result[6] = cy;             /* right eye */
            result[7] = cx - 10; result[8] = cy;             /* left pupil */
            result[9] = cx + 10; result[10] = cy;            /* right pupil */
            result[11] = 1; result[12] = 1;                  /* eyes open */
            result[22] = 8;                                  /* eye diameter */
            result[31] = cx; result[32] = cy; result[33] = 1; /* gaze point and state */
            result[40] = 0;                                  /* head turn */
            result[44] = cx; result[45] = cy;                /* head position */
        }
    }
    jfloatArray out = (*env)->NewFloatArray(env, RESULT_SIZE);
    (*env)->SetFloatArrayRegion(env, out, 0, RESULT_SIZE, result);
    return out;
}

JNIEXPORT void JNICALL Java_com_raldevia_all_UMNativeCore_InitNative(JNIEnv *env, jclass cls, jint width, jint height, jint format,
        jint rotation, jfloat s, jint mode, jint flags, jfloat tx, jfloat ty, jint level, jdouble bx, jdouble by, jfloat gx, jfloat gy, jint options) {
    frame_width = width; frame_height = height; scale = s;
}

JNIEXPORT void JNICALL Java_com_raldevia_all_UMNativeCore_Process(JNIEnv *env, jclass cls, jbyteArray frame, jfloatArray results, jint rotation, jlong timestamp) {
    jfloatArray computed = Java_com_raldevia_lib_RaldeviaJni_processNextFrame(env, NULL, frame);
    jsize n = (*env)->GetArrayLength(env, results);
    float values[RESULT_SIZE];
    (*env)->GetFloatArrayRegion(env, computed, 0, RESULT_SIZE, values);
    (*env)->SetFloatArrayRegion(env, results, 0, n < RESULT_SIZE ? n : RESULT_SIZE, values);
}

JNIEXPORT void JNICALL Java_com_raldevia_all_UMNativeCore_Start(JNIEnv *env, jclass cls) { started = 1; }

JNIEXPORT void JNICALL Java_com_raldevia_all_UMNativeCore_Stop(JNIEnv *env, jclass cls) { started = 0; }
