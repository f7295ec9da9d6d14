/*
 * Plays the opening audio for the current screen name and program count; ShowListenPhaseRunnable
 * stores this in returnPendingRunnable and posts it one second later.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

public final class UpdateMessageRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public UpdateMessageRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        // A null audioPlayer or programInfo throws NullPointerException, and no audio plays.
        SleeplessnessAudioPaths audioPaths = Objects.requireNonNull(owner.audioPlayer);
        String screenName = owner.screenName;
        ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
        owner.playAudio(audioPaths.getOpeningAudio(screenName, programInfo.getCount()));
    }
}
