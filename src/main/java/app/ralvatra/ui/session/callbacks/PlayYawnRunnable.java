package app.ralvatra.ui.session.callbacks;

import com.raldevia.ralvatra.R;

import app.audio.player.AudioPlayer;
import app.core.mindreset.databinding.MindResetBinding;

import n.a.q0;

/**
 * Makes the session active, plays the yawn sound and starts the countdown.
 */
public final class PlayYawnRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public PlayYawnRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        e.m.a.b.G(q0.p, null, null, new CompareAudios4Coroutine(null), 3, null);
        ((MindResetBinding) owner.viewDataBinding).listenLayout.bouncingFrame.a();
        // Together these let DataUpdateRunnable start flagging looking away.
        owner.sessionStarted = true;
        owner.state = owner.stateActive;
        ((MindResetBinding) owner.viewDataBinding).listenLayout.lottieView.h();
        AudioPlayer soundPlayer = owner.soundPlayer;
        // Without a sound player the yawn and its LookedAwayListener are skipped, but the
        // countdown still starts.
        if (soundPlayer != null) {
            soundPlayer.playResource(R.raw.ic_yawn, new LookedAwayListener(owner));
        }
        owner.startCountdown();
    }
}
