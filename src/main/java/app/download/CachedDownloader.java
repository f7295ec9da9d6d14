/*
 * Builds and starts a PRDownloader request in the constructor, so creating an instance starts the
 * download. Start or resume, progress and completion go to listener through DownloadTaskHolder,
 * TaskHolder and the inline listener. Pause and cancel go to shared single-instance holders.
 */
package app.download;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

/** Queues a download of url into dirPath/fileName and reports its id to the listener. */
public final class CachedDownloader {

    public final String url;
    public final String dirPath;
    public final String fileName;
    public final DownloadListener listener;

    public CachedDownloader(String url, String dirPath, String fileName, DownloadListener listener) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.listener = listener;
        DownloadRequestBuilder requestBuilder = PRDownloader.download(url, dirPath, fileName);
        DownloadRequest request = requestBuilder.build();
        request.setOnStartOrResumeListener(new DownloadTaskHolder(this));
        request.setOnPauseListener(DefaultPolicyHolder.INSTANCE);
        request.setOnCancelListener(DefaultCallbackHolder.INSTANCE);
        request.setOnProgressListener(new TaskHolder(this));
        // start returns the id of the queued request. On completion the listener gets dirPath, not
        // the full file path.
        int downloadId = request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                listener.onFinished(dirPath);
            }

            @Override
            public void onError(Error task) {}
        });

        // The id goes to onProgress right after start returns.
        listener.onProgress(downloadId);
    }
}
