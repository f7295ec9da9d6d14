/*
 * One shared instance, set as the pause listener of each CachedDownloader request.
 */
package app.download;

import com.downloader.OnPauseListener;

public final class DefaultPolicyHolder implements OnPauseListener {
    public static final DefaultPolicyHolder INSTANCE = new DefaultPolicyHolder();
}
