/*
 * Copies one download Progress snapshot onto the owning fragment's progress bar in binding2, and
 * does nothing when that binding is null.
 */
package app.ralvatra.ui;

import com.downloader.Progress;

import android.os.Build;

import app.databinding.ProgressBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdateRunnable implements Runnable {
    public final Progress progress;
    public final BaseProgramFragment owner;

    public ProgressUpdateRunnable(BaseProgramFragment baseProgramFragment, Progress progress) {
        this.owner = baseProgramFragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        BaseProgramFragment baseProgramFragment = this.owner;
        Progress progress = this.progress;
        ProgressBindingBase progressBindingBase = baseProgramFragment.binding2;
        if (progressBindingBase != null) {
            Intrinsics.checkNotNull(progressBindingBase);
            // Byte counts are cast from long to int, so values above Integer.MAX_VALUE lose their
            // high bits. The maximum is set before the progress, so the new value is measured
            // against the new maximum.
            progressBindingBase.downloadProgress.setMax((int) progress.totalBytes);
            // The animated setProgress(int, boolean) overload exists only from API 24, so older
            // versions use the plain setter.
            if (Build.VERSION.SDK_INT >= 24) {
                ProgressBindingBase progressBindingBase2 = baseProgramFragment.binding2;
                Intrinsics.checkNotNull(progressBindingBase2);
                progressBindingBase2.downloadProgress.setProgress((int) progress.currentBytes, true);
                return;
            }
            ProgressBindingBase progressBindingBase3 = baseProgramFragment.binding2;
            Intrinsics.checkNotNull(progressBindingBase3);
            progressBindingBase3.downloadProgress.setProgress((int) progress.currentBytes);
        }
    }
}
