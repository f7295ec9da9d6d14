/*
 * Stand-in for PRDownloader (com.downloader), which no registry serves: the calls this app makes, over OkHttp.
 * A request downloads its URL into dirPath/fileName on a background thread and reports start, progress, completion
 * and failure to its listeners on the main looper. A running download can be cancelled by its id; there is no pause or resume, and no
 * database of partial downloads.
 */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {

    private PRDownloader() {
    }

    /** Nothing to set up: the stand-in keeps no database and reads no other setting. */
    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Cancels the running download with this id (the id start() returned). */
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
