package app.download;

/**
 * Keeps a reference to the downloader that built the request.
 */
public final class TaskHolder {
    public final CachedDownloader downloader;

    public TaskHolder(CachedDownloader downloader) {
        this.downloader = downloader;
    }
}
