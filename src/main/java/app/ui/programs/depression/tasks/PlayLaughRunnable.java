/*
 * Starts a waiting attempt through the fragment's binding field: bounce animation, waiting state,
 * resumed animation, laugh sound and countdown.
 */
package app.ui.programs.depression.tasks;

import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

import app.databinding.ContentBindingImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlayLaughRunnable implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding frameBinding = fragment.binding;
        Intrinsics.checkNotNull(frameBinding);
        ((ContentBindingImpl) frameBinding).listenLayout.bouncingFrame.startBounce();
        // Setting progressStarted together with stateWaiting arms EyeStateUpdateRunnable's
        // lost-gaze check for this attempt.
        fragment.progressStarted = true;
        fragment.currentState = fragment.stateWaiting;
        ViewDataBinding lottieBinding = fragment.binding;
        Intrinsics.checkNotNull(lottieBinding);
        ((ContentBindingImpl) lottieBinding).listenLayout.lottieView.resumeAnimation();
        fragment.playRawAudio(R.raw.bably_laugh);
        fragment.startCountdown();
    }

    public PlayLaughRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
