package app.ralvatra.ui;

import android.os.Build;

import app.databinding.ProgressBindingBase;

public final class ProgressUpdateRunnable implements Runnable {
    public final e.e.h_2 progress;
    public final BaseProgramFragment owner;

    public ProgressUpdateRunnable(BaseProgramFragment baseProgramFragment, e.e.h_2 progress) {
        this.owner = baseProgramFragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        BaseProgramFragment baseProgramFragment = this.owner;
        e.e.h_2 progress = this.progress;
        ProgressBindingBase progressBindingBase = baseProgramFragment.binding2;
        if (progressBindingBase != null) {
            m.s.c.j_2.c(progressBindingBase);
            progressBindingBase.downloadProgress.setMax((int) progress.q);
            if (Build.VERSION.SDK_INT >= 24) {
                ProgressBindingBase progressBindingBase2 = baseProgramFragment.binding2;
                m.s.c.j_2.c(progressBindingBase2);
                progressBindingBase2.downloadProgress.setProgress((int) progress.p, true);
                return;
            }
            ProgressBindingBase progressBindingBase3 = baseProgramFragment.binding2;
            m.s.c.j_2.c(progressBindingBase3);
            progressBindingBase3.downloadProgress.setProgress((int) progress.p);
        }
    }
}
