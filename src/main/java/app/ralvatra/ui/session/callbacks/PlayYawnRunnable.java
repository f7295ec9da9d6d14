/*
 * Starts the active listening phase. It launches CompareAudios4Coroutine on GlobalScope, stops the
 * bounce, marks the session started and STATE_ACTIVE, plays the lottie animation and the yawn
 * clip, then starts the countdown. DataUpdateRunnable's looked-away check needs both
 * sessionStarted and STATE_ACTIVE, which this sets.
 */
package app.ralvatra.ui.session.callbacks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import com.raldevia.ralvatra.R;

import app.audio.player.AudioPlayer;
import app.databinding.ContentBindingImpl;

import kotlinx.coroutines.GlobalScope;

public final class PlayYawnRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public PlayYawnRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompareAudios4Coroutine(null));
        ((ContentBindingImpl) owner.binding).listenLayout.bouncingFrame.stopBounce();
        owner.sessionStarted = true;
        owner.state = owner.STATE_ACTIVE;
        ((ContentBindingImpl) owner.binding).listenLayout.lottieView.playAnimation();
        AudioPlayer soundPlayer = owner.cameraView;
        // With no cameraView, the yawn clip and its LookedAwayListener are skipped, but the
        // countdown below still starts.
        if (soundPlayer != null) {
            soundPlayer.playResource(R.raw.ic_yawn, new LookedAwayListener(owner));
        }
        owner.startCountdown();
    }
}
