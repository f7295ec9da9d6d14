/*
 * Runnable that clears the tracking flags, schedules ShowResultTextTask one second later on the
 * fragment's main handler, and fades the listen layout's progress bar out.
 */
package app.stress.tasks;

import android.view.ViewPropertyAnimator;

import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the tracking flags and schedules the post audio.
 */
public final class ResetStateTask implements Runnable {
    private final StressFragment fragment;

    public ResetStateTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        
        this$0.trackingState = -1;
        this$0.userLookedAway = false;
        this$0.timerRunning = false;
        
        // Post audio after a delay
        Runnable lookAwayTask = new ShowResultTextTask(this$0);
        // The queued instance is also stored in pendingRunnable, so that exact object can be
        // removed from mainHandler before the 1000 ms delay ends.
        this$0.pendingRunnable = lookAwayTask;
        this$0.mainHandler.postDelayed(lookAwayTask, 1000);
        
        // Fade out the progress bar
        ContentBindingImpl binding = (ContentBindingImpl) this$0.getViewDataBinding();
        ProgressBaseBinding progressBaseBinding = binding != null ? binding.listenLayout : null;
        ViewPropertyAnimator animator = progressBaseBinding != null && progressBaseBinding.progressBar != null ? progressBaseBinding.progressBar.animate() : null;
        // Despite the null-safe chain above, a missing binding, listen layout or progress bar
        // still ends in an exception here, after the audio has already been scheduled.
        Intrinsics.checkNotNull(animator);
        animator.alpha(0.0f);
    }
}
