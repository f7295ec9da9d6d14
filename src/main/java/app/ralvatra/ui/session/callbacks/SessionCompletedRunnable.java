/*
 * Shows the end of a session. It fades the listen layout in and the camera preview out, then plays
 * the end audio chosen by screen name and program count. It saves a SessionCompleted bundle with
 * the program code and the next session number through the view model. A null audioPlayer or
 * programInfo ends in NullPointerException.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.os.Bundle;
import android.util.Log;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

import app.databinding.ContentBindingImpl;

public final class SessionCompletedRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public SessionCompletedRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        ((ContentBindingImpl) owner.binding).listenLayout.relativeRoot.animate().alpha(1.0F);
        ((ContentBindingImpl) owner.binding).cameraLayout.rlCameraPreview.animate().alpha(0.0F);
        SleeplessnessAudioPaths audioPaths = owner.audioPlayer;
        Integer count = null;
        String audio;
        // getAllEndAudio receives programInfo.getCount() unchanged, while the saved SessionCount
        // adds one to it.
        if (audioPaths != null) {
            String screenName = owner.screenName;
            ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
            audio = audioPaths.getAllEndAudio(screenName, programInfo.getCount());
        } else {
            audio = null;
        }
        // Audio playback starts before the bundle is built, so a null programInfo further down
        // throws only after the end audio is already playing.
        owner.playAudio(Objects.requireNonNull(audio));
        Bundle bundle = new Bundle();
        ProgramsInformation programInfo = Objects.requireNonNull(owner.programInfo);
        bundle.putString("ProgramName", owner.getProgramCode(programInfo));
        ProgramsInformation currentInfo = owner.programInfo;
        if (currentInfo != null) {
            count = currentInfo.getCount();
        }
        Objects.requireNonNull(count);
        // Example: a stored count of 4 saves SessionCount "5"; a null programInfo leaves count
        // null, and requireNonNull throws.
        bundle.putString("SessionCount", String.valueOf(count.intValue() + 1));
        Log.e("SessionCompleted", "SessionCompleted");
        owner.createViewModel().saveBundle(bundle, "SessionCompleted");
    }
}
