/*
 * Reacts to the user looking away during a fatigue session. It clears the looked-away flag, stops
 * the current audio, resets the phase to 0 and cancels the listen animation. It then plays the
 * looked-away clip, empties and fades the progress ring, cancels the progress timer and saves an
 * eye_events record through the view model. All state lives on the fragment.
 */
package app.ralvatra.session.tasks2;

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

public final class LookedAwayTask implements Runnable {

    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        fragment.lookedAway = false;
        AudioPlayer player = fragment.videoPlayer;
        if (player != null) {
            player.stop();
        }
        // Same reset value that ResetCounterListener applies.
        fragment.phase = 0;
        ContentBindingImpl binding = fragment.binding;
        CircleProgressBar progressBar = null;
        ProgressBaseBinding ripple;
        LottieAnimationView animationView;
        Boolean isAnimating;
        if (binding != null && (ripple = binding.listenLayout) != null && (animationView = ripple.lottieView) != null) {
            isAnimating = animationView.isAnimating();
        } else {
            isAnimating = null;
        }
        // If the binding, listen layout or animation view is missing, isAnimating stays null and
        // this check throws, so the rest of the reset does not run.
        Intrinsics.checkNotNull(isAnimating);
        if (isAnimating) {
            ContentBindingImpl binding1 = fragment.binding;
            if (binding1 != null) {
                ProgressBaseBinding ripple1 = binding1.listenLayout;
                if (ripple1 != null) {
                    LottieAnimationView animationView1 = ripple1.lottieView;
                    if (animationView1 != null) {
                        // Stopped before the looked-away clip starts so the listen animation is
                        // not left running while it plays.
                        animationView1.cancelAnimation();
                    }
                }
            }
        }
        fragment.playAudioUntilLookedAway(R.raw.ic_user_looked_away);
        ContentBindingImpl binding2 = fragment.binding;
        if (binding2 != null) {
            ProgressBaseBinding ripple2 = binding2.listenLayout;
            if (ripple2 != null) {
                progressBar = ripple2.progressBar;
            }
        }
        if (progressBar != null) {
            // Progress is set to 0 and the ring is then faded to alpha 0; both steps are skipped
            // silently when any part of the binding is null.
            progressBar.setProgress(0.0F);
        }
        ContentBindingImpl binding3 = fragment.binding;
        if (binding3 != null) {
            ProgressBaseBinding ripple3 = binding3.listenLayout;
            if (ripple3 != null) {
                View progressView = ripple3.progressBar;
                if (progressView != null) {
                    ViewPropertyAnimator animator = progressView.animate();
                    if (animator != null) {
                        animator.alpha(0.0F);
                    }
                }
            }
        }
        CountDownTimer countDownTimer = fragment.progressTimer;
        if (countDownTimer != null) {
            // Cancelling stops the timer's remaining tick and finish callbacks.
            countDownTimer.cancel();
        }
        // The bundle holds the key looked_away with the value tracked, and is saved through a view
        // model obtained from createViewModel.
        Bundle bundle = GeneralUtils.newBundleWithString("looked_away", "tracked");
        fragment.createViewModel().saveBundle(bundle, "eye_events");
    }

    public LookedAwayTask(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
