/*
 * Begins the eye-tracking stage of the fatigue screen. The bouncing frame starts and the lottie
 * animation resumes. The laugh clip plays until the user looks away, and the progress timer
 * starts.
 */
package app.ralvatra.session.tasks2;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StartSessionRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((ContentBindingImpl) viewDataBinding).listenLayout.bouncingFrame.startBounce();
        fragment.lookedAway = true;
        // Setting lookedAway together with PHASE_EYE_TRACK lets UpdateDataRunnable's eye-track
        // branch act, since it returns early unless lookedAway is true.
        fragment.phase = fragment.PHASE_EYE_TRACK;

        ViewDataBinding viewDataBinding2 = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding2);
        ((ContentBindingImpl) viewDataBinding2).listenLayout.lottieView.resumeAnimation();
        fragment.playAudioUntilLookedAway(R.raw.bably_laugh);

        fragment.startProgressTimer();
    }

    public StartSessionRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
