/*
 * Runnable that ends the listening phase. It sets state to -1 and clears userDetected and
 * isTimerRunning, schedules PostAudioRunnable on the fragment's handler one second later, and
 * fades the progress bar out.
 */
package app.ralvelor;

import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBinding;
import app.databinding.ProgressBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the session state, schedules the post-session audio and fades out the progress bar.
 */
public final class ResetProgressRunnable implements Runnable {
   public final RalveLorFragment fragment;

   public ResetProgressRunnable(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      RalveLorFragment fragment = this.fragment;
      // -1 is distinct from the 0 that LookedAwayRunnable and ResetCounterCallback write.
      fragment.state = -1;
      fragment.userDetected = false;
      fragment.isTimerRunning = false;
      PostAudioRunnable postAudio = new PostAudioRunnable(fragment);
      // The task is stored in pendingRunnable as well as posted, so the fragment holds a reference
      // to whatever is waiting on the handler.
      fragment.pendingRunnable = postAudio;
      Handler handler = fragment.handler;
      Intrinsics.checkNotNull(postAudio);
      handler.postDelayed(postAudio, 1000L);
      ViewDataBinding binding = fragment.binding;
      ViewPropertyAnimator animator = null;
      View progressView;
      if (binding != null) {
         ProgressBaseBinding layout = ((ActivityBinding)binding).listenLayout;
         if (layout != null) {
            progressView = layout.progressBar;
            if (progressView != null) {
               animator = progressView.animate();
            }
         }
      }

      // If the binding, layout or progress bar is missing, the animator stays null and this throws
      // after the post-audio task is already scheduled.
      Intrinsics.checkNotNull(animator);
      animator.alpha(0.0F);
   }
}
