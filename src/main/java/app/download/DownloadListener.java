package app.download;

import com.downloader.Progress;

public interface DownloadListener {

    void onStart();

    /**
     * Receives the id of a queued download.
     */
    void onProgress(int downloadId);

    /**
     * Receives the download's progress, as it goes.
     */
    void onFailure(Progress progress);

    /**
     * CachedDownloader passes its dirPath here, not a file path.
     */
    void onFinished(String path);
}
