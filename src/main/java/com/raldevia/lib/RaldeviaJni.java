package com.raldevia.lib;

/**
 * Java Native Interface wrapper for the raldevia_lib library
 */
public final class RaldeviaJni {

    /**
     * Shared instance; the native methods keep no state on this object.
     */
    public static final RaldeviaJni INSTANCE = new RaldeviaJni();

    static {
        // Loaded once when the class is initialised; every native method below fails if this
        // library cannot be found.
        System.loadLibrary("raldevia_lib");
    }

    /**
     * Init the native library
     */
    public final native void init(int width, int height, float scale);

    /**
     * Authenticate with the given key
     */
    public static native boolean authenticate(String key);

    /**
     * Start processing
     */
    public final native void start(boolean enabled, int width, int height);

    /**
     * Process next frame
     */
    public final native float[] processNextFrame(byte[] frame);

}
