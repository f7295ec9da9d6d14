package app.ralvatra.ui.session.callbacks;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

import app.core.mindreset.databinding.MindResetBinding;

import n.a.q0;

/**
 * Shows the sleeping animation and plays the interruption audio for this session count.
 */
public final class ShowSleepingRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ShowSleepingRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        q0 globalScope = q0.p;
        String audio = null;
        // Launched on q0.p before any view changes.
        e.m.a.b.G(globalScope, null, null, new CompareAudios3Coroutine(null), 3, null);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.relativeRoot.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.bouncingFrame.animate().alpha(1.0F);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.linearRoot.animate().alpha(0.0F);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.lottieView.g();
        ((MindResetBinding) owner.viewDataBinding).listenLayout.lottieView.setAnimation(R.raw.sleeping_emoji);
        // Without an audio player, audio stays null and the requireNonNull at playAudio throws
        // instead of skipping playback.
        SleeplessnessAudioPaths audioPaths = owner.audioPlayer;
        if (audioPaths != null) {
            String screenName = owner.screenName;
            ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
            audio = audioPaths.getInterruptionAudio(screenName, programInfo.getCount());
        }
        owner.playAudio(Objects.requireNonNull(audio));
        ((MindResetBinding) owner.viewDataBinding).listenLayout.bouncingFrame.b();
    }
}
