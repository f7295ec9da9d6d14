package app.download;

import e.e.i_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Queues a download of url into dirPath/fileName and reports its id to the listener. */
public final class CachedDownloader {

    public final String url;
    public final String dirPath;
    public final String fileName;
    public final DownloadListener listener;

    /**
     * Constructing the object queues the download at once; onProgress runs before the constructor
     * returns.
     */
    public CachedDownloader(String url, String dirPath, String fileName, DownloadListener listener) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.listener = listener;
        e.e.o.e_2 requestBuilder = new e.e.o.e_2(url, dirPath, fileName);
        e.e.o.a request = new e.e.o.a(requestBuilder);
        request.m_3 = new DownloadTaskHolder(this);
        request.n = DefaultPolicyHolder.INSTANCE;
        request.o = DefaultCallbackHolder.INSTANCE;
        request.k = new TaskHolder(this);
        request.l = new e.e.c() {
            @Override
            public void a() {
                // Reports the directory only, not dirPath joined with fileName.
                listener.onFinished(dirPath);
            }

            @Override
            public void b(e.e.a task) {}
        };

        // the download id is the hash of the hex MD5 of url/dirPath/fileName
        String key = e.c.c.a.a.r(e.c.c.a.a.v(request.a_4), File.separator, request.b_3, File.separator, request.c);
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
        request.p = sb.toString().hashCode();

        e.e.n.b queue = e.e.n.b.a();
        // The request is stored under its id before it is submitted.
        queue.a.put(request.p, request);
        request.q = i_2.QUEUED;
        request.d = queue.b.incrementAndGet();
        request.e_4 = ((e.e.j.b) e.e.j.a.a().a).a.submit(new e.e.n.c(request));

        // Passes the download id, not an amount of progress.
        listener.onProgress(request.p);
    }
}
