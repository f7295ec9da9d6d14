/*
 * Resets the fatigue fragment's tracking state and schedules the next screen step. The phase
 * becomes -1, and the look-away and timer flags are cleared. A ProgressTextRunnable is posted to
 * run one second later, and the listening progress bar fades out.
 */
package app.ralvatra.session.tasks2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleHideRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.phase = -1;
        fragment.lookedAway = false;
        fragment.timerActive = false;
        fragment.pendingTask = new ProgressTextRunnable(fragment);
        // The delay of 1000L is in milliseconds, as Handler.postDelayed expects.
        fragment.handler.postDelayed(fragment.pendingTask, 1000L);
        ContentBindingImpl binding = (ContentBindingImpl) fragment.binding;
        ProgressBaseBinding listenLayout;
        View progressBar;
        ViewPropertyAnimator animator;
        // Any missing link in the binding chain leaves animator null. The check below then throws
        // after the delayed task has already been posted.
        if (binding != null && (listenLayout = binding.listenLayout) != null && (progressBar = listenLayout.progressBar) != null) {
            animator = progressBar.animate();
        } else {
            animator = null;
        }
        Intrinsics.checkNotNull(animator);
        animator.alpha(0.0f);
    }

    public ScheduleHideRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
