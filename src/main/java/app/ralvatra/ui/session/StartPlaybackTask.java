package app.ralvatra.ui.session;

import app.coroutines.Coroutines;
import app.databinding.ContentBindingImpl;

import com.raldevia.ralvatra.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;

/**
 * Moves the session into the listen stage and starts the countdown.
 */
public final class StartPlaybackTask implements Runnable {

    public final FragmentTrauma fragment;

    public StartPlaybackTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        Coroutines.launch(GlobalScope.INSTANCE, null, null, new CompareAudiosStepCoroutine(null), 3, null);

        ContentBindingImpl binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.rippleView.stopRipple();

        // StateUpdateTask checks for looking away only while currentStage equals stageListen and
        // lookingAway is true, so both are set here.
        f.lookingAway = true;
        f.currentStage = f.stageListen;

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.emojiAnimation.playAnimation();

        f.waitForUserLook(R.raw.bably_laugh);
        f.startCountdown();
    }
}
