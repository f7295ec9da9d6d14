/*
 * Reacts to a file download for a BaseProgramFragment. Start, progress and failure only check
 * their arguments. Completion posts an AudioBackupRunnable, with the stored file and fragment, to
 * the activity's UI thread.
 */
package app.ralvatra.ui;

import com.downloader.Progress;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.download.DownloadListener;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadCallback implements DownloadListener {
    
    public final BaseProgramFragment fragment;
    public final File file;
    
    public FileDownloadCallback(BaseProgramFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }
    
    @Override
    public void onStart() {
        Intrinsics.checkNotNullParameter("downloadFile", "tag");
        Intrinsics.checkNotNullParameter("Started", "message");
    }
    
    @Override
    public void onFailure(@NonNull Progress error) {
        Intrinsics.checkNotNullParameter(error, "progress");
    }
    
    @Override
    public void onProgress(int progress) {
        String logMessage = "ID>>>>" + progress;
        Intrinsics.checkNotNullParameter("downloadFile", "tag");
        Intrinsics.checkNotNullParameter(logMessage, "message");
    }
    
    @Override
    public void onFinished(@NonNull String path1) {
        // The path the downloader reports is checked but not passed on; the runnable gets the File
        // given to the constructor.
        Intrinsics.checkNotNullParameter(path1, "path1");
        Activity activity = fragment.activity;
        // The fragment must still have its activity when the download ends, or this throws instead
        // of posting.
        Intrinsics.checkNotNull(activity);
        activity.runOnUiThread(new AudioBackupRunnable(file, fragment));
    }
}
