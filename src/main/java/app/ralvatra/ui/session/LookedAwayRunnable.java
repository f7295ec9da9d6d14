/*
 * Runnable that puts a FragmentTrauma session back to stage 0 and records an eye event. It clears
 * the looking-away flag, releases the preview player, stops any running Lottie animation in the
 * listen layout and hands the looked-away raw resource to showSessionAfter. It then empties and
 * fades out the progress ring, cancels the countdown, and saves an "eye_events" bundle through the
 * view model. Every binding lookup except the first is null-tolerant and simply skips its step.
 */
package app.ralvatra.ui.session;

import kotlin.reflect.KProperty;
import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.progress.CircleProgressBar;

import app.audio.player.AudioPlayer;
import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LookedAwayRunnable implements Runnable {
    public final FragmentTrauma host;

    public LookedAwayRunnable(FragmentTrauma host) {
        this.host = host;
    }

    @Override
    public final void run() {
        FragmentTrauma fragment = this.host;

        KProperty<Object>[] delegates = FragmentTrauma.delegates;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.lookingAway = false;
        AudioPlayer audioPlayer = fragment.previewController;
        if (audioPlayer != null) {
            audioPlayer.release();
        }

        // The stage goes back to 0 here, whereas ResetStateRunnable sets it to -1.
        fragment.currentStage = 0;

        ViewDataBinding binding = fragment.binding;

        Boolean isAnimating = null;
        if (binding != null) {
            ProgressBaseBinding base = ((ContentBindingImpl) binding).listenLayout;
            if (base != null) {
                LottieAnimationView lottie = base.lottieView;
                if (lottie != null) {
                    isAnimating = lottie.isAnimating();
                }

            }
        }
        // Although each link is checked for null, a missing binding, listen layout or Lottie view
        // leaves isAnimating null and this check throws, so that chain must exist when this runs.
        Intrinsics.checkNotNull(isAnimating);

        // Unboxes the Boolean; only an animation that is currently playing is cancelled.
        if (isAnimating) {
            ViewDataBinding binding1 = fragment.binding;
            if (binding1 != null) {

                ProgressBaseBinding base = ((ContentBindingImpl) binding1).listenLayout;
                if (base != null) {
                    LottieAnimationView lottie = base.lottieView;
                    if (lottie != null) {
                        lottie.cancelAnimation();
                    }

                }

            }
        }

        // Called only after any running listen animation is cancelled, so that animation has
        // stopped before showSessionAfter receives the resource.
        fragment.showSessionAfter(R.raw.ic_user_looked_away);



        ViewDataBinding binding2 = fragment.binding;


        CircleProgressBar circleProgressBar = null;
        if (binding2 != null) {
            ProgressBaseBinding base = ((ContentBindingImpl) binding2).listenLayout;
            if (base != null) {
                circleProgressBar = base.progressBar;

            }
        }
        if (circleProgressBar != null) {
            // Progress is reset to 0 before the ring fades out, so the ring is empty while it
            // fades.
            circleProgressBar.setProgress(0.0f);

        }

        ViewDataBinding binding3 = fragment.binding;


        ViewPropertyAnimator propAnimator = null;
        if (binding3 != null) {
            ProgressBaseBinding base = ((ContentBindingImpl) binding3).listenLayout;
            if (base != null) {
                View view = base.progressBar;
                if (view != null) {
                    propAnimator = view.animate();
                }
            }
        }
        if (propAnimator != null) {
            propAnimator.alpha(0.0f);

        }
        // Cancelling stops any further tick or finish callbacks of the fragment's CountDownTimer.
        CountDownTimer countDownTimer = fragment.countDownTimer;
        if (countDownTimer != null) {

            countDownTimer.cancel();
        }

        // Builds the payload from the "looked_away" and "tracked" pair and stores it under
        // "eye_events" through the view model returned by createViewModel.
        Bundle bundle = GeneralUtils.newBundleWithString("looked_away", "tracked");

        fragment.createViewModel().saveBundle(bundle, "eye_events");


    }

}
