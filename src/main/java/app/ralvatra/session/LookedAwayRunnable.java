/*
 * Handles a look-away during listening and is posted to the UI thread by UmStateUpdateRunnable. It
 * clears lookedAway, releases the eye-tracking player, resets currentState and stops any playing
 * ripple animation. It then plays the looked-away sound through waitForLookAway, empties and fades
 * out the progress bar, cancels the countdown and saves an event. Every binding step is
 * null-checked, so a missing view skips that step instead of failing.
 */
package app.ralvatra.session;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.progress.CircleProgressBar;

import app.audio.player.AudioPlayer;
import app.databinding.ImageHeaderBaseBinding;
import app.databinding.ProgressBaseBinding;
import app.util.GeneralUtils;

public final class LookedAwayRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        // lookedAway is one of the conditions UmStateUpdateRunnable checks before posting this
        // runnable. Clearing it keeps that branch from firing again until StartLaughRunnable sets
        // the flag.
        this.owner.lookedAway = false;
        AudioPlayer player = this.owner.eyeTracker;
        if (player != null) {
            player.release();
        }

        this.owner.currentState = 0;
        ImageHeaderBaseBinding binding = this.owner.binding;
        Boolean animating = null;
        if (binding != null) {
            ProgressBaseBinding rippleBinding = binding.lRipple;
            if (rippleBinding != null) {
                LottieAnimationView lottieView = rippleBinding.lottieView;
                if (lottieView != null) {
                    animating = lottieView.isAnimating();
                }
            }
        }

        // Boolean.TRUE.equals treats a null result from any missing view as not animating. So
        // cancelAnimation is only called on an animation that is playing.
        if (Boolean.TRUE.equals(animating)) {
            binding = this.owner.binding;
            if (binding != null) {
                ProgressBaseBinding rippleBinding = binding.lRipple;
                if (rippleBinding != null) {
                    LottieAnimationView lottieView = rippleBinding.lottieView;
                    if (lottieView != null) {
                        lottieView.cancelAnimation();
                    }
                }
            }
        }

        this.owner.waitForLookAway(R.raw.ic_user_looked_away);
        binding = this.owner.binding;
        CircleProgressBar progressBar;
        if (binding != null) {
            ProgressBaseBinding rippleBinding = binding.lRipple;
            if (rippleBinding != null) {
                progressBar = rippleBinding.progressBar;
            } else {
                progressBar = null;
            }
        } else {
            progressBar = null;
        }

        if (progressBar != null) {
            progressBar.setProgress(0.0F);
        }

        binding = this.owner.binding;
        if (binding != null) {
            ProgressBaseBinding rippleBinding = binding.lRipple;
            if (rippleBinding != null) {
                View progressView = rippleBinding.progressBar;
                if (progressView != null) {
                    ViewPropertyAnimator animator = progressView.animate();
                    if (animator != null) {
                        animator.alpha(0.0F);
                    }
                }
            }
        }

        // Stops the countdown, if one exists, so it cannot keep running after the look-away has
        // been handled.
        CountDownTimer timer = this.owner.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Builds a bundle from the "looked_away" and "tracked" strings and saves it under
        // "eye_events" through a view model obtained from createViewModel.
        Bundle bundle = GeneralUtils.newBundleWithString("looked_away", "tracked");
        this.owner.createViewModel().saveBundle(bundle, "eye_events");
    }

    public LookedAwayRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
