/*
 * Takes the Uri delivered by a successful task and starts downloading it as a zip into the given
 * folder, with FileDownloadCallback receiving the fragment and that folder.
 */
package app.ralvatra.ui;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import app.download.CachedDownloader;
import kotlin.jvm.internal.Intrinsics;

public final class ZipShareUriListener implements OnSuccessListener {
    public final /* synthetic */ BaseProgramFragment fragment;
    public final /* synthetic */ File commonAudioPath;

    public /* synthetic */ ZipShareUriListener(BaseProgramFragment baseProgramFragment, File file) {
        this.fragment = baseProgramFragment;
        this.commonAudioPath = file;
    }

    @Override
    public final void onSuccess(Object object) {
        BaseProgramFragment baseProgramFragment = this.fragment;
        File file = this.commonAudioPath;
        Uri uri = (Uri)object;
        int defaultInt = BaseProgramFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(baseProgramFragment, "this$0");
        Intrinsics.checkNotNullParameter(file, "$commonAudioPath");
        // The file name comes from the fragment's screenName, so "Sleep" gives All-Sleep.zip; the
        // downloader object is not kept, so this line's only effect is whatever its constructor
        // does.
        new CachedDownloader(uri.toString(), file.toString(), "All-" + baseProgramFragment.screenName + ".zip", new FileDownloadCallback(baseProgramFragment, file));
    }
}
