/*
 * Returns the fragment to its pre-session state and schedules the sleep screen. It clears the
 * state flags, stores ShowSleepStateRunnable in returnPendingRunnable and posts it one second
 * later on the owner's handler, then fades the listen progress bar out.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;

public final class ResetStateRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ResetStateRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        // With state -1 and both sessionStarted and cameraReady false, DataUpdateRunnable neither
        // starts the looked-away sequence nor stores a new sample.
        owner.state = -1;
        owner.sessionStarted = false;
        owner.cameraReady = false;
        ShowSleepStateRunnable showSleepState = new ShowSleepStateRunnable(owner);
        owner.returnPendingRunnable = showSleepState;
        Handler handler = owner.handler;
        handler.postDelayed(showSleepState, 1000L);
        ContentBindingImpl binding = (ContentBindingImpl) owner.binding;
        ProgressBaseBinding listenLayout;
        View progressBar;
        ViewPropertyAnimator animator;
        // The null-safe walk can only yield a null animator, which requireNonNull then rejects; by
        // that point the flags are reset and the sleep step is already posted.
        if (binding != null && (listenLayout = binding.listenLayout) != null && (progressBar = listenLayout.progressBar) != null) {
            animator = progressBar.animate();
        } else {
            animator = null;
        }
        Objects.requireNonNull(animator);
        animator.alpha(0.0F);
    }
}
