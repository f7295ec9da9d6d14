/*
 * Shows the sleeping interruption. It launches CompareAudios3Coroutine on GlobalScope, fades the
 * listen root and bouncing frame in, and fades the linear root out. It plays the listen lottie
 * view and sets sleeping_emoji on it, plays the interruption audio chosen by screen name and
 * program count, and starts the bounce. PlayYawnRunnable later stops that bounce.
 */
package app.ralvatra.ui.session.callbacks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

import app.databinding.ContentBindingImpl;

import kotlinx.coroutines.GlobalScope;

public final class ShowSleepingRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ShowSleepingRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // Stays null unless audioPlayer is present, and then holds the interruption audio for the
        // current screen name and program count.
        String audio = null;
        // Launched on GlobalScope before any view changes.
        BuildersKt.launch(globalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompareAudios3Coroutine(null));
        ((ContentBindingImpl) owner.binding).listenLayout.relativeRoot.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).listenLayout.bouncingFrame.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).listenLayout.linearRoot.animate().alpha(0.0F);
        ((ContentBindingImpl) owner.binding).listenLayout.lottieView.playAnimation();
        ((ContentBindingImpl) owner.binding).listenLayout.lottieView.setAnimation(R.raw.sleeping_emoji);
        SleeplessnessAudioPaths audioPaths = owner.audioPlayer;
        // With no audioPlayer, requireNonNull throws before startBounce, so the bouncing frame is
        // faded in but never starts bouncing.
        if (audioPaths != null) {
            String screenName = owner.screenName;
            ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
            audio = audioPaths.getInterruptionAudio(screenName, programInfo.getCount());
        }
        owner.playAudio(Objects.requireNonNull(audio));
        ((ContentBindingImpl) owner.binding).listenLayout.bouncingFrame.startBounce();
    }
}
