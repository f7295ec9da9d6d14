package app.download;

public final class DefaultCallbackHolder implements e.e.b {
    /**
     * One shared instance; the class has no state of its own.
     */
    public static final DefaultCallbackHolder INSTANCE = new DefaultCallbackHolder();
}
