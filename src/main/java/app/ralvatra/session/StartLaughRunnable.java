/*
 * Enters the listening state. It starts the frame bounce, sets lookedAway and sets currentState to
 * stateListening, which arms UmStateUpdateRunnable's look-away branch. It then resumes the Lottie
 * animation, plays R.raw.bably_laugh through waitForLookAway and starts the countdown.
 */
package app.ralvatra.session;

import com.raldevia.ralvatra.R;

import app.databinding.ImageHeaderBaseBinding;

public final class StartLaughRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.bouncingFrame.startBounce();
        this.owner.lookedAway = true;
        this.owner.currentState = this.owner.stateListening;
        ((ImageHeaderBaseBinding) this.owner.binding).lRipple.lottieView.resumeAnimation();
        this.owner.waitForLookAway(R.raw.bably_laugh);
        this.owner.startCountdown();
    }

    public StartLaughRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
