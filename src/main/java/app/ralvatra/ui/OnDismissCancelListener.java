/*
 * When a dialog closes, cancels the download whose id is held in the fragment's selectedProgram.
 */
package app.ralvatra.ui;

import android.content.DialogInterface;

import com.downloader.PRDownloader;

import kotlin.jvm.internal.Intrinsics;

public final class OnDismissCancelListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ BaseProgramFragment fragment;

    public /* synthetic */ OnDismissCancelListener(BaseProgramFragment baseProgramFragment) {
        this.fragment = baseProgramFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseProgramFragment baseProgramFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseProgramFragment, "this$0");
        int downloadId = baseProgramFragment.selectedProgram;
        // A value of -1 or lower means no download is tracked, so nothing is cancelled; 0 and
        // above are passed to PRDownloader as a download id.
        if (downloadId > -1) {
            PRDownloader.cancel(downloadId);
        }
    }
}
