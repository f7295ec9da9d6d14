package app.download;

public final class DefaultPolicyHolder implements e.e.d {
    /**
     * One shared instance; the class has no state of its own.
     */
    public static final DefaultPolicyHolder INSTANCE = new DefaultPolicyHolder();
}
