/*
 * One shared instance, set as the cancel listener of each CachedDownloader request.
 */
package app.download;

import com.downloader.OnCancelListener;

public final class DefaultCallbackHolder implements OnCancelListener {
    public static final DefaultCallbackHolder INSTANCE = new DefaultCallbackHolder();
}
