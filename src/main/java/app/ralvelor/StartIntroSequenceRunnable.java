/*
 * Starts the intro once a user is found. It stops the listen ripple, sets userDetected and the
 * STATE_ACTIVE state, plays the emoji animation and the laugh sound, and then calls
 * scheduleNextStep.
 */
package app.ralvelor;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.databinding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StartIntroSequenceRunnable implements Runnable {
    public final RalveLorFragment intro;

    public StartIntroSequenceRunnable(RalveLorFragment eyeAndZoomIntroFragment) {
        this.intro = eyeAndZoomIntroFragment;
    }

    @Override
    public final void run() {
        RalveLorFragment eyeAndZoomIntroFragment = this.intro;
        KProperty<Object>[] properties = RalveLorFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(eyeAndZoomIntroFragment, "this$0");
        ViewDataBinding binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityBinding) binding).listenLayout.listenAnimation.stopRippleAnimation();
        // These two assignments make StateUpdateRunnable's STATE_ACTIVE branch eligible to
        // calibrate. It still also needs the timer stopped, no earlier calibration, and tracking
        // active.
        eyeAndZoomIntroFragment.userDetected = true;
        eyeAndZoomIntroFragment.state = eyeAndZoomIntroFragment.STATE_ACTIVE;
        ViewDataBinding binding2 = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding2);
        ((ActivityBinding) binding2).listenLayout.listenEmoji.playAnimation();
        eyeAndZoomIntroFragment.playSound(R.raw.bably_laugh);
        // The next step is scheduled only after the state has been switched, so it runs against
        // the active state.
        eyeAndZoomIntroFragment.scheduleNextStep();
    }
}
