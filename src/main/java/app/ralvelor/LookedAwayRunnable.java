/*
 * Runnable for the moment the user looks away. It clears userDetected, releases the eye audio,
 * resets state to 0, cancels a running Lottie animation and plays the looked-away raw clip. It
 * then zeroes and fades out the progress bar, cancels the countdown timer and saves an
 * "eye_events" bundle through a view model. Unlike the other UI steps, which skip missing views,
 * the animating check throws when the binding chain is null.
 */
package app.ralvelor;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.databinding.ViewDataBinding;

import app.audio.player.AudioPlayer;

import app.databinding.ActivityBinding;
import app.databinding.ProgressBaseBinding;

import app.util.GeneralUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.progress.CircleProgressBar;

import kotlin.jvm.internal.Intrinsics;

import ui.programs.ProgramViewModel;

/**
 * Runs when the user looks away: stops the eye audio, plays the looked-away
 * animation, resets the progress bar, cancels the timer and logs the event.
 */
public final class LookedAwayRunnable implements Runnable {
   public final RalveLorFragment fragment;

   public LookedAwayRunnable(RalveLorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      RalveLorFragment fragment = this.fragment;
      // Cleared first, so the fragment no longer treats the user as present while the rest of this
      // handler runs.
      fragment.userDetected = false;
      AudioPlayer eyeAudio = fragment.eyeAudio;
      if (eyeAudio != null) {
         eyeAudio.release();
      }

      // 0 is the same reset value that ResetCounterCallback writes, unlike the -1 set by
      // ResetProgressRunnable.
      fragment.state = 0;
      ViewDataBinding binding = fragment.binding;
      CircleProgressBar progressBar = null;
      ProgressBaseBinding listenLayout;
      LottieAnimationView lottieView;
      Boolean animating;
      if (binding != null && (listenLayout = ((ActivityBinding)binding).listenLayout) != null
            && (lottieView = listenLayout.lottieView) != null) {
         animating = lottieView.isAnimating();
      } else {
         animating = null;
      }

      // animating is null only when the binding, listen layout or Lottie view is missing, and
      // checkNotNull then throws. The null-safe chain above guards only the read.
      Intrinsics.checkNotNull(animating);
      if (animating) {
         binding = fragment.binding;
         if (binding != null) {
            ProgressBaseBinding layout = ((ActivityBinding)binding).listenLayout;
            if (layout != null) {
               LottieAnimationView view = layout.lottieView;
               if (view != null) {
                  view.cancelAnimation();
               }
            }
         }
      }

      // The looked-away clip plays even when no animation was running.
      fragment.playRawAudio(R.raw.ic_user_looked_away);
      binding = fragment.binding;
      if (binding != null) {
         ProgressBaseBinding layout = ((ActivityBinding)binding).listenLayout;
         if (layout != null) {
            progressBar = layout.progressBar;
         }
      }

      if (progressBar != null) {
         // Zeroing the progress before fading it out means the bar starts empty when it is shown
         // again.
         progressBar.setProgress(0.0F);
      }

      binding = fragment.binding;
      if (binding != null) {
         ProgressBaseBinding layout = ((ActivityBinding)binding).listenLayout;
         if (layout != null) {
            View progressView = layout.progressBar;
            if (progressView != null) {
               ViewPropertyAnimator animator = progressView.animate();
               if (animator != null) {
                  animator.alpha(0.0F);
               }
            }
         }
      }

      CountDownTimer timer = fragment.countDownTimer;
      if (timer != null) {
         // A cancelled CountDownTimer delivers no further ticks and no finish callback, so the
         // session cannot complete from this countdown.
         timer.cancel();
      }

      // The event bundle is built from "looked_away" and "tracked" and saved under the
      // "eye_events" name.
      Bundle bundle = GeneralUtils.newBundleWithString("looked_away", "tracked");
      ProgramViewModel viewModel = fragment.createViewModel();
      viewModel.saveBundle(bundle, "eye_events");
   }
}
