/*
 * Resets a stress session after the user looked away. It clears the looked-away flag, releases the
 * audio player and sets tracking state to 0. It then stops the listening animation, sets the
 * response to the looked-away cue, empties and fades the progress bar, cancels the countdown and
 * records an eye event through the view model.
 */
package app.stress.tasks;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.progress.CircleProgressBar;

import app.audio.player.AudioPlayer;
import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LookedAwayResetTask implements Runnable {
   public final StressFragment fragment;

   public LookedAwayResetTask(StressFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      StressFragment current = this.fragment;
      current.userLookedAway = false;
      AudioPlayer tracker = current.audioPlayer;
      if (tracker != null) {
         // The player field is not cleared after release, so the same reference remains on the
         // fragment.
         tracker.release();
      }

      // Tracking state 0 is set before any view work.
      current.trackingState = 0;
      ContentBindingImpl binding = (ContentBindingImpl)current.binding;
      CircleProgressBar progressBar = null;
      ProgressBaseBinding listenLayout;
      LottieAnimationView lottieView;
      // Becomes null when the binding, listen layout or animation view is missing.
      Boolean animating;
      if (binding != null && (listenLayout = binding.listenLayout) != null
            && (lottieView = listenLayout.lottieView) != null) {
         animating = lottieView.isAnimating();
      } else {
         animating = null;
      }

      // A null result throws here, so the rest of the run requires a bound view with its animation
      // view present.
      Intrinsics.checkNotNull(animating);
      // cancelAnimation() is only called when isAnimating() returned true.
      if (animating) {
         ContentBindingImpl animatingBinding = (ContentBindingImpl)current.binding;
         if (animatingBinding != null) {
            ProgressBaseBinding animatingLayout = animatingBinding.listenLayout;
            if (animatingLayout != null) {
               LottieAnimationView animatingView = animatingLayout.lottieView;
               if (animatingView != null) {
                  animatingView.cancelAnimation();
               }
            }
         }
      }

      // The response is set to the looked-away raw resource id, the same cue that
      // LookedAwayListener reacts to.
      current.setResponse(R.raw.ic_user_looked_away);
      ContentBindingImpl progressBinding = (ContentBindingImpl)current.binding;
      if (progressBinding != null) {
         ProgressBaseBinding progressLayout = progressBinding.listenLayout;
         if (progressLayout != null) {
            progressBar = progressLayout.progressBar;
         }
      }

      if (progressBar != null) {
         // Progress is reset to 0 before the bar fades out, so it starts from empty when shown
         // again.
         progressBar.setProgress(0.0F);
      }

      ContentBindingImpl fadeBinding = (ContentBindingImpl)current.binding;
      if (fadeBinding != null) {
         ProgressBaseBinding fadeLayout = fadeBinding.listenLayout;
         if (fadeLayout != null) {
            View progressView = fadeLayout.progressBar;
            if (progressView != null) {
               ViewPropertyAnimator animator = progressView.animate();
               if (animator != null) {
                  animator.alpha(0.0F);
               }
            }
         }
      }

      // Cancelling the countdown stops its remaining ticks and its finish callback.
      CountDownTimer timer = current.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }

      // The bundle holds looked_away = tracked and is saved under the name eye_events.
      Bundle bundle = GeneralUtils.newBundleWithString("looked_away", "tracked");
      current.createViewModel().saveBundle(bundle, "eye_events");
   }
}
