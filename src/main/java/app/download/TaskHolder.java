package app.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * Keeps a reference to the downloader that built the request.
 * It hands each progress report to the downloader's listener.
 */
public final class TaskHolder implements OnProgressListener {
    public final CachedDownloader downloader;

    public TaskHolder(CachedDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onProgress(Progress progress) {
        downloader.listener.onFailure(progress);
    }
}
