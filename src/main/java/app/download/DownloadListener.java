package app.download;

import e.e.h_2;

public interface DownloadListener {

    void onStart();

    /**
     * Receives the id of a queued download.
     */
    void onProgress(int downloadId);

    void onFailure(h_2 error);

    /**
     * CachedDownloader passes its dirPath here, not a file path.
     */
    void onFinished(String path);
}
