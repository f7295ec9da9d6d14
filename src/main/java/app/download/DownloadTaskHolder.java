package app.download;

import com.downloader.OnStartOrResumeListener;

/**
 * Keeps a reference to the downloader that built the request.
 * It tells the downloader's listener when the download starts.
 */
public final class DownloadTaskHolder implements OnStartOrResumeListener {
    public final CachedDownloader downloader;

    public DownloadTaskHolder(CachedDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onStartOrResume() {
        downloader.listener.onStart();
    }
}
