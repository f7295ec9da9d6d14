/*
 * Runnable that fades the listen layout and bouncing frame in while hiding the linear root, loads
 * a randomly chosen animation into the Lottie view, plays the interruption audio for the current
 * count and starts the bounce.
 */
package app.stress.tasks;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.databinding.ContentBindingImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Brings the listen layout back, restarts its animation and plays the matching audio.
 */
public final class ShowResultsTask implements Runnable {
    private final StressFragment fragment;

    public ShowResultsTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        ContentBindingImpl binding = (ContentBindingImpl) this$0.getViewDataBinding();
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.relativeRoot.animate().alpha(1.0f);
        binding.listenLayout.bouncingFrame.animate().alpha(1.0f);
        binding.listenLayout.linearRoot.animate().alpha(0.0f);
        // currentIndex holds the resource returned by getRandomEmojiRes, not a position, and is
        // passed straight to setAnimation.
        this$0.currentIndex = this$0.getRandomEmojiRes();
        binding.listenLayout.lottieView.pauseAnimation();
        binding.listenLayout.lottieView.setAnimation(this$0.currentIndex);
        String audio;
        if (this$0.audioPaths != null) {
            ProgramsInformation information = this$0.programInfo;
            Intrinsics.checkNotNull(information);
            audio = this$0.audioPaths.getInterruptionAudio(this$0.screenName, information.getCount());
        } else {
            audio = null;
        }
        // A null audioPaths leaves audio null and this check throws, so in that case no audio
        // plays and the bounce never starts.
        Intrinsics.checkNotNull(audio);
        this$0.playAudio(audio);
        binding.listenLayout.bouncingFrame.startBounce();
    }
}
