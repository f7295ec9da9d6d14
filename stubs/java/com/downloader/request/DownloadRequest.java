/*
 * Stand-in for PRDownloader's DownloadRequest (see com.downloader.PRDownloader): downloads url into
 * dirPath/fileName with OkHttp on a background thread; every listener is called on the main looper.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });

    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private volatile boolean cancelled;
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    /** Queues the download and returns its id, the same for the same url, dirPath and fileName. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        int id = uniqueId(url, dirPath, fileName);
        RUNNING.put(id, this);
        EXECUTOR.submit(() -> {
            try {
                download();
            } finally {
                RUNNING.remove(id, this);
            }
        });
        return id;
    }

    /** Stops the running download with this id, if any; its partial file is deleted and no listener is called. */
    public static void cancel(int id) {
        DownloadRequest request = RUNNING.get(id);
        if (request != null) {
            request.cancelled = true;
        }
    }

    private void download() {
        if (onStartOrResumeListener != null) {
            post(onStartOrResumeListener::onStartOrResume);
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            new File(dirPath).mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                byte[] buffer = new byte[8192];
                long written = 0;
                for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                    Progress progress = new Progress(written, total);
                    if (onProgressListener != null) {
                        post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (cancelled) {
                new File(dirPath, fileName).delete();
                return;
            }
            post(onDownloadListener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            post(() -> onDownloadListener.onError(new Error(e)));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The hash of the hex MD5 of url/dirPath/fileName. */
    static int uniqueId(String url, String dirPath, String fileName) {
        String key = url + File.separator + dirPath + File.separator + fileName;
        byte[] md5;
        try {
            // MD5 and UTF-8 must be present on every Java platform, so neither catch is expected
            // to run.
            md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException("NoSuchAlgorithmException", ex);
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("UnsupportedEncodingException", ex);
        }

        // Two hex digits per byte; a 16-byte digest gives 32 characters, and byte 0x0a becomes
        // "0a".
        StringBuilder sb = new StringBuilder(md5.length * 2);
        for (byte b : md5) {
            int i = b & 0xff;
            if (i < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i)); // If i < 0x10, omitting leading '0'.
        }
        // The same url, dirPath and fileName always produce the same id.
        return sb.toString().hashCode();
    }
}
