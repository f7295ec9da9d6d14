/*
 * Starts the listen stage. It launches an empty coroutine on the global scope, stops the bouncing
 * frame, sets lookingAway and the listen stage, plays the Lottie animation, calls showSessionAfter
 * with a raw sound resource, and stops the timer.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.databinding.ContentBindingImpl;

import com.raldevia.ralvatra.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;

public final class StartPlaybackTask implements Runnable {

    public final FragmentTrauma fragment;

    public StartPlaybackTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        // The launched coroutine does nothing, and the null completion is replaced by launch when
        // it creates the running instance.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompareAudiosStepCoroutine(null));

        ContentBindingImpl binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.bouncingFrame.stopBounce();

        // lookingAway and stageListen together arm the looked-away check in StateUpdateTask; both
        // must be set for that check to fire.
        f.lookingAway = true;
        f.currentStage = f.stageListen;

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        // This plays the animation that ShowSessionIntroTask loaded into the Lottie view.
        binding.listenLayout.lottieView.playAnimation();

        f.showSessionAfter(R.raw.bably_laugh);
        f.stopTimerAndAnimate();
    }
}
