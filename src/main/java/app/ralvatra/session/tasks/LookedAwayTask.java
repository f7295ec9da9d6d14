/*
 * Runnable that ends a tracked stretch when UmDataUpdateTask sees the eyes drift in the tracking
 * phase; that task posts it to the UI thread after setting phase 0 itself. It clears the look-away
 * recovery flag and releases the audio player. It also stops a running listen animation and plays
 * the looked-away sound. Then it zeroes and fades out the progress bar, cancels the countdown
 * timer and saves a bundle under "eye_events" through the fragment's view model. All of this state
 * lives on the fragment and is shared with the other session tasks.
 */
package app.ralvatra.session.tasks;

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
import ui.programs.ProgramViewModel;
import app.util.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/** Reacts to the user looking away: stops playback, resets the progress and logs the event. */
public final class LookedAwayTask implements Runnable {
    public final StressSessionFragment fragment;

    @Override
    public final void run() {
      StressSessionFragment fragment = this.fragment;
      KProperty<Object>[] delegatedProperties = StressSessionFragment.delegatedProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.recoveringFromLookAway = false;
      // A missing player is skipped rather than treated as an error.
      AudioPlayer audioPlayer = fragment.eyeCameraController;
      if (audioPlayer != null) {
        audioPlayer.release();
      }
      fragment.phase = 0;
      // The lottie view is looked up null-safely, but checkNotNull then requires it. A missing
      // binding or listen layout therefore throws here.
      ContentBindingImpl binding = (ContentBindingImpl) fragment.binding;
      LottieAnimationView lottieAnimationView;
      if (binding == null) {
        lottieAnimationView = null;
      } else {
        ProgressBaseBinding progressBaseBinding = binding.listenLayout;
        lottieAnimationView = progressBaseBinding == null ? null : progressBaseBinding.lottieView;
      }
      Intrinsics.checkNotNull(lottieAnimationView);
      // Only a running animation is cancelled. The view is read again from the binding for the
      // cancel call.
      if (lottieAnimationView.isAnimating()) {
        ContentBindingImpl binding3 = (ContentBindingImpl) fragment.binding;
        LottieAnimationView lottieAnimationView2 = null;
        if (binding3 != null) {
          ProgressBaseBinding progressBaseBinding2 = binding3.listenLayout;
          lottieAnimationView2 = progressBaseBinding2 == null ? null : progressBaseBinding2.lottieView;
        }
        if (lottieAnimationView2 != null) {
          lottieAnimationView2.cancelAnimation();
        }
      }
      fragment.playLookAwayResponse(R.raw.ic_user_looked_away);
      ContentBindingImpl binding4 = (ContentBindingImpl) fragment.binding;
      // Unlike the lottie lookup, the progress-bar reset and fade skip silently when the binding,
      // layout or bar is null.
      CircleProgressBar circleProgressBar = null;
      ProgressBaseBinding progressBaseBinding3 = binding4 == null ? null : binding4.listenLayout;
      if (progressBaseBinding3 != null) {
        circleProgressBar = progressBaseBinding3.progressBar;
      }
      if (circleProgressBar != null) {
        circleProgressBar.setProgress(0.0f);
      }
      ContentBindingImpl binding5 = (ContentBindingImpl) fragment.binding;
      ProgressBaseBinding progressBaseBinding4 = binding5 == null ? null : binding5.listenLayout;
      View view = progressBaseBinding4 == null ? null : progressBaseBinding4.progressBar;
      ViewPropertyAnimator progressOutAnimator = view == null ? null : view.animate();
      if (progressOutAnimator != null) {
        progressOutAnimator.alpha(0.0f);
      }
      CountDownTimer countDownTimer = fragment.countdownTimer;
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      // The bundle built from "looked_away" and "tracked" is handed to the view model under the
      // "eye_events" name.
      Bundle bundle = GeneralUtils.newBundleWithString("looked_away", "tracked");
      ProgramViewModel createViewModel = fragment.createViewModel();
      createViewModel.saveBundle(bundle, "eye_events");
    }

    public LookedAwayTask(StressSessionFragment fragment) {
      this.fragment = fragment;
    }
}
