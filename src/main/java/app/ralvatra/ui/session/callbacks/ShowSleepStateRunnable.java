/*
 * Shows the sleeping emoji state; ResetStateRunnable posts this one second after a reset. It plays
 * the listen animation and fades it out. It sets sleeping_emoji on the intro container's animation
 * and animates the container's alpha to 0 and then to 1. Last, it plays the post audio chosen by
 * screen name and program count.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

import app.databinding.ContentBindingImpl;

public final class ShowSleepStateRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ShowSleepStateRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        ((ContentBindingImpl) owner.binding).listenLayout.lottieView.playAnimation();
        ((ContentBindingImpl) owner.binding).listenLayout.lottieView.animate().alpha(0.0F);
        ((ContentBindingImpl) owner.binding).introLayout.rlContainer.animate().alpha(0.0F);
        ((ContentBindingImpl) owner.binding).introLayout.imgJourneyStep.setAnimation(R.raw.sleeping_emoji);
        ((ContentBindingImpl) owner.binding).introLayout.imgJourneyStep.playAnimation();
        ((ContentBindingImpl) owner.binding).introLayout.rlContainer.animate().alpha(1.0F);
        SleeplessnessAudioPaths audioPaths = owner.audioPlayer;
        Integer count = null;
        // Stays null unless audioPlayer is present.
        String audio = null;
        if (audioPaths != null) {
            String screenName = owner.screenName;
            ProgramsInformation programInfo = owner.programInfo;
            if (programInfo != null) {
                count = programInfo.getCount();
            }
            // A null audioPlayer or programInfo leaves audio or count null, and requireNonNull
            // throws NullPointerException after the animations have already started.
            audio = audioPaths.getPostAudio(screenName, Objects.requireNonNull(count));
        }
        owner.playAudio(Objects.requireNonNull(audio));
    }
}
