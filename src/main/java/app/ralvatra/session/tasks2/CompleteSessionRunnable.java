/*
 * Runs on the rewind fragment when a session finishes. It resolves the end audio for the current
 * screen and session count, asks the fragment's audio player to prepare it with a sitting-state
 * callback, and records a SessionCompleted event through the view model.
 */
package app.ralvatra.session.tasks2;

import android.os.Bundle;

import app.audio.player.AudioPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteSessionRunnable implements Runnable {
    public final RewindFragment fragment;

    @Override
    public final void run() {
        RewindFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AudioFileResolver audioFileResolver = fragment.audioFileResolver;
        // Without a resolver this yields null, and the check below then throws before the player
        // or the view model is reached.
        String allEndAudio = audioFileResolver != null ? audioFileResolver.getAllEndAudio(fragment.screenName, fragment.programsInformation.getCount()) : null;
        Intrinsics.checkNotNull(allEndAudio);
        AudioPlayer audioPlayer = fragment.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.prepare(allEndAudio, new RewindFragment.SittingStateCallback(fragment, allEndAudio));
        }
        Bundle bundle = new Bundle();
        bundle.putString("ProgramName", fragment.getProgramCode(fragment.programsInformation));
        // The count is stored one higher than the program's count, so a count of 2 is recorded as
        // session 3.
        bundle.putString("SessionCount", String.valueOf(fragment.programsInformation.getCount() + 1));
        fragment.createViewModel().saveBundle(bundle, "SessionCompleted");
    }

    public CompleteSessionRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
