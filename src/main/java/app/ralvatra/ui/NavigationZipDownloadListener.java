/*
 * Runs when a download URI for a navigation zip is obtained. It derives a zip name, a relative
 * path and a target folder from the NavigationData file name and the activity's session audio
 * directory. It then builds a CachedDownloader whose NavigationDownloadCallback carries the
 * fragment, that directory, the data, the path and the bundle.
 */
package app.ralvatra.ui;

import android.net.Uri;
import android.os.Bundle;

import app.core.base.BaseActivity;
import app.download.CachedDownloader;
import com.raldevia.ralvatra.model.NavigationData;

import java.io.File;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationZipDownloadListener implements OnSuccessListener {
    
    public final BaseProgramFragment fragment;
    public final NavigationData data;
    public final Bundle bundle;
    
    public NavigationZipDownloadListener(
            BaseProgramFragment fragment,
            NavigationData data,
            Bundle bundle
    ) {
        this.fragment = fragment;
        this.data = data;
        this.bundle = bundle;
    }
    
    @Override
    public final void onSuccess(Object result) {
        BaseProgramFragment host = fragment;
        NavigationData data = this.data;
        Bundle bundle = this.bundle;
        // The result is cast to Uri without a check, so any other success value throws
        // ClassCastException.
        Uri uri = (Uri) result;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(bundle, "$bundle");
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "it.toString()");
        String extension = data.getFileName();
        String fileName = data.getFileName();
        // Both parts come from getFileName: a name of "intro" gives the path "intro/intro.zip"
        // and, below, the name "intro.zip".
        String path = extension + "/" + fileName + ".zip";
        fileName = data.getFileName();
        String name = fileName + ".zip";
        BaseActivity activity = host.activity;
        Intrinsics.checkNotNull(activity);
        File sessionAudioDir = activity.getSessionAudioDir();
        // The download target is the session audio directory joined with the bare file name, while
        // the callback receives the directory itself.
        fileName = sessionAudioDir.getAbsolutePath() + File.separator + data.getFileName();
        CachedDownloader cachedDownloader = new CachedDownloader(
                url, fileName, name, new NavigationDownloadCallback(host, sessionAudioDir, data, path, bundle)
        );
    }
}
