/*
 * Runnable that resets the session to phase -1 with the look-away recovery and countdown flags
 * cleared. It schedules PostAudioRunnable one second later on the fragment's UI handler and fades
 * out the listen progress bar.
 */
package app.ralvatra.session.tasks;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/** Resets the tracking state, schedules the next step after a second and hides the progress bar. */
  public final class StartMonitorTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.phase = -1;
      fragment.recoveringFromLookAway = false;
      fragment.countdownRunning = false;
      // pendingRunnable is the same field StartListenClickListener uses for DelayedStartTask, so
      // this assignment replaces any reference held there.
      fragment.pendingRunnable = new PostAudioRunnable(fragment);
      fragment.uiHandler.postDelayed(fragment.pendingRunnable, 1000L);
      ContentBindingImpl binding = (ContentBindingImpl) fragment.binding;
      View view = null;
      ProgressBaseBinding progressBaseBinding = binding == null ? null : binding.listenLayout;
      if (progressBaseBinding != null) {
        view = progressBaseBinding.progressBar;
      }
      ViewPropertyAnimator animate = view == null ? null : view.animate();
      // Unlike in LookedAwayTask, a missing binding, listen layout or progress bar is not skipped:
      // the null animator makes checkNotNull throw after the runnable is already scheduled.
      Intrinsics.checkNotNull(animate);
      animate.alpha(0.0f);
    }

    public StartMonitorTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
