/*
 * Aborts the current waiting attempt on the UI thread after EyeStateUpdateRunnable judges that the
 * gaze was lost. It clears progressStarted, releases the audio player and sets the state to 0. It
 * then calls c() on the listening animation if f() reports true, and plays the looked-away prompt.
 * Finally it zeroes and fades out the progress ring, cancels the countdown and records the event
 * in the view model.
 */
package app.ui.programs.depression.tasks;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.progress.CircleProgressBar;

import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;
import app.audio.player.AudioPlayer;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EyeLostRunnable implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With progressStarted false, EyeStateUpdateRunnable's lost-gaze check cannot fire again
        // until PlayLaughRunnable starts a new attempt.
        fragment.progressStarted = false;
        AudioPlayer audioPlayer = fragment.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.release();
        }

        // The value 0 is the same one ResetCounterCallback sets.
        fragment.currentState = 0;
        ContentBindingImpl binding = (ContentBindingImpl) fragment.viewDataBinding;
        CircleProgressBar progressBar = null;
        ProgressBaseBinding listenLayout;
        LottieAnimationView lottieView;
        Boolean animating;
        if (binding != null && (listenLayout = binding.listenLayout) != null && (lottieView = listenLayout.lottieView) != null) {
            animating = lottieView.f();
        } else {
            animating = null;
        }
        // If the binding, layout or animation view is missing, animating stays null and this check
        // throws. The rest of the runnable therefore needs the view tree to be present.
        Intrinsics.checkNotNull(animating);
        if (animating) {
            ContentBindingImpl lottieBinding = (ContentBindingImpl) fragment.viewDataBinding;
            if (lottieBinding != null) {
                ProgressBaseBinding lottieLayout = lottieBinding.listenLayout;
                if (lottieLayout != null) {
                    LottieAnimationView animationView = lottieLayout.lottieView;
                    if (animationView != null) {
                        animationView.c();
                    }
                }
            }
        }

        fragment.playAudioAndWait(R.raw.ic_user_looked_away);
        ContentBindingImpl progressBinding = (ContentBindingImpl) fragment.viewDataBinding;
        if (progressBinding != null) {
            ProgressBaseBinding progressLayout = progressBinding.listenLayout;
            if (progressLayout != null) {
                progressBar = progressLayout.progressBar;
            }
        }

        // progressBar stays null when any link in the binding chain is missing, and the reset is
        // then skipped.
        if (progressBar != null) {
            progressBar.setProgress(0.0F);
        }

        ContentBindingImpl fadeBinding = (ContentBindingImpl) fragment.viewDataBinding;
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

        // Cancels the countdown that PlayLaughRunnable started with startCountdown, so it stops
        // with the aborted attempt.
        CountDownTimer countDownTimer = fragment.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Saved through the view model under the event name eye_events.
        Bundle bundle = GeneralUtils.newBundleWithString("looked_away", "tracked");
        fragment.createViewModel().saveBundle(bundle, "eye_events");
    }

    public EyeLostRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
