/*
 * Starts an interruption in the trauma session. It shows the listen layout's relative root and
 * hides its linear root, loads a random emoji animation into the Lottie view, plays the
 * interruption audio for the screen and session count, and starts the bouncing frame.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import app.databinding.ContentBindingImpl;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSessionIntroTask implements Runnable {
    public final FragmentTrauma fragment;

    public ShowSessionIntroTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        ContentBindingImpl binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.relativeRoot.animate().alpha(1.0F);

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.relativeRoot.animate().alpha(1.0F);

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.linearRoot.animate().alpha(0.0F);

        // lastState holds the picked animation resource, and the same value is passed to
        // setAnimation below.
        f.lastState = f.getRandomEmojiRes();

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        // Cancelling first stops any running animation before setAnimation swaps it out. Playback
        // of the new one starts later, in StartPlaybackTask.
        binding.listenLayout.lottieView.cancelAnimation();

        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        binding.listenLayout.lottieView.setAnimation(f.lastState);

        // A missing resolver leaves the path null, and the check below then throws after the views
        // and animation have already been changed.
        TraumaAudioPaths audioResolver = f.audioResolver;
        String audioSessionIntro;
        if (audioResolver != null) {
            ProgramsInformation info = f.programInfo;
            Intrinsics.checkNotNull(info);
            audioSessionIntro = audioResolver.getTraumaInterruptionAudioPath(f.screenName, info.getCount());
        } else {
            audioSessionIntro = null;
        }

        Intrinsics.checkNotNull(audioSessionIntro);

        f.playAudioUri(audioSessionIntro);
        binding = (ContentBindingImpl) f.binding;
        Intrinsics.checkNotNull(binding);
        // The bounce keeps running until StartPlaybackTask calls stopBounce.
        binding.listenLayout.bouncingFrame.startBounce();
    }
}
