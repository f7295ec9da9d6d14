/*
 * Follows the download of a navigation file for a BaseProgramFragment. Progress is written
 * straight to the fragment. A failure is posted to the activity's UI thread as a
 * ProgressUpdateRunnable carrying the error Progress. Completion is posted as an
 * ExportFolderRunnable with the file, NavigationData, file name and bundle.
 */
package app.ralvatra.ui;

import com.downloader.Progress;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.download.DownloadListener;
import com.raldevia.ralvatra.model.NavigationData;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationDownloadCallback implements DownloadListener {
    
    public final BaseProgramFragment fragment;
    public final File file;
    public final NavigationData navigationData;
    public final String fileName;
    public final Bundle bundle;
    
    public NavigationDownloadCallback(
            BaseProgramFragment fragment,
            File file,
            NavigationData navigationData,
            String fileName,
            Bundle bundle
    ) {
        this.fragment = fragment;
        this.file = file;
        this.navigationData = navigationData;
        this.fileName = fileName;
        this.bundle = bundle;
    }
    
    @Override
    public void onStart() {
        Intrinsics.checkNotNullParameter("downloadFile", "tag");
        Intrinsics.checkNotNullParameter("Started", "message");
    }
    
    @Override
    public void onFailure(@NonNull Progress error) {
        Intrinsics.checkNotNullParameter(error, "progress");
        Activity activity = fragment.activity;
        // onFailure and onFinished both need the fragment's activity still attached; if it is null
        // they throw instead of posting.
        Intrinsics.checkNotNull(activity);
        activity.runOnUiThread(new ProgressUpdateRunnable(fragment, error));
    }
    
    @Override
    public void onProgress(int progress) {
        String logMessage = "ID>>>>" + progress;
        Intrinsics.checkNotNullParameter("downloadFile", "tag");
        Intrinsics.checkNotNullParameter(logMessage, "message");
        // Unlike failure and completion, this is not posted to the UI thread, so selectedProgram
        // is set on whichever thread reports progress.
        fragment.selectedProgram = progress;
    }
    
    @Override
    public void onFinished(@NonNull String path1) {
        Intrinsics.checkNotNullParameter(path1, "path1");
        Activity activity = fragment.activity;
        Intrinsics.checkNotNull(activity);
        // The path the downloader reports is checked but not used; fileName is the value given to
        // the constructor.
        activity.runOnUiThread(new ExportFolderRunnable(fragment, file, navigationData, fileName, bundle));
    }
}
