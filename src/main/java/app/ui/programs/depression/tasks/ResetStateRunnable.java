/*
 * Ends an attempt. It sets the state to -1, clears both progress flags, schedules
 * PlayCompletionRunnable one second later on the fragment's handler, and fades out the progress
 * ring.
 */
package app.ui.programs.depression.tasks;

import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ResetStateRunnable implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The value -1 differs from the 0 set by EyeLostRunnable and ResetCounterCallback.
        fragment.currentState = -1;
        fragment.progressStarted = false;
        fragment.progressRunning = false;
        PlayCompletionRunnable completionRunnable = new PlayCompletionRunnable(fragment);
        // The scheduled completion is also kept in pendingRunnable, so the fragment holds a
        // reference to it.
        fragment.pendingRunnable = completionRunnable;
        Handler handler = fragment.handler;
        Intrinsics.checkNotNull(completionRunnable);
        handler.postDelayed(completionRunnable, 1000L);
        ContentBindingImpl binding = (ContentBindingImpl) fragment.viewDataBinding;
        ProgressBaseBinding listenLayout;
        View progressView;
        ViewPropertyAnimator animator;
        if (binding != null && (listenLayout = binding.listenLayout) != null && (progressView = listenLayout.progressBar) != null) {
            animator = progressView.animate();
        } else {
            animator = null;
        }
        // A missing binding, layout or progress view throws here, after the completion has already
        // been posted.
        Intrinsics.checkNotNull(animator);
        animator.alpha(0.0F);
    }

    public ResetStateRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
