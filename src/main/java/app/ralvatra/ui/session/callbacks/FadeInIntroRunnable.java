package app.ralvatra.ui.session.callbacks;

import app.core.mindreset.databinding.MindResetBinding;

/**
 * Fades the introduction text in by alpha only; its visibility is left as it is.
 */
public final class FadeInIntroRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public FadeInIntroRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((MindResetBinding) owner.viewDataBinding).introductionLayout.introScrollView.animate().alpha(1.0F);
    }
}
