/*
 * Loads the raldevia_lib native library once, when the class initializes, and declares static
 * native calls for setup, per-frame processing, start and stop.
 */
package com.raldevia.all;

import kotlin.jvm.internal.Intrinsics;

public class UMNativeCore {
    static {
        try {
            System.loadLibrary("raldevia_lib");
        } catch (Exception e) {
            String text = "" + e;
            Intrinsics.checkNotNullParameter("LIB", "tag");
            Intrinsics.checkNotNullParameter(text, "message");
        }
    }

    public static native void InitNative(int width, int height, int format, int rotation, float scale, int mode, int flags, float thresholdX, float thresholdY, int level, double baseX, double baseY, float gainX, float gainY, int options);

    /**
     * Passes each frame as raw bytes with its rotation and timestamp, along with a float array for
     * the native code.
     */
    public static native void Process(byte[] frame, float[] results, int rotation, long timestamp);

    public static native void Start();

    public static native void Stop();
}
