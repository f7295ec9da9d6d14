package app.download;

/**
 * Keeps a reference to the downloader that built the request.
 */
public final class DownloadTaskHolder {
    public final CachedDownloader downloader;

    public DownloadTaskHolder(CachedDownloader downloader) {
        this.downloader = downloader;
    }
}
