/*
 * Runnable that plays the end-of-session clip for a RewindFragment and records a
 * "SessionCompleted" event with the program code and a one-based session count. The clip is
 * resolved from the program count through RewindAudioPaths.getAllEndAudioPath and is played only
 * when the fragment has an audio player.
 */
package app.ralvatra.ui.session;

import kotlin.reflect.KProperty;
import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import android.os.Bundle;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.audio.player.AudioPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCompletedRunnable implements Runnable {
    public final RewindFragment host;

    public SessionCompletedRunnable(RewindFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        RewindFragment fragment = this.host;

        KProperty<Object>[] delegates = RewindFragment.delegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        RewindAudioPaths messages = fragment.messages;

        String audio = null;
        if (messages != null) {
            String lang = fragment.screenName;

            ProgramsInformation programsInformation = fragment.programInfo;
            Intrinsics.checkNotNull(programsInformation);

            // A count of 9 selects all-end-10.mp3, any other count all-end-2-9.mp3.
            audio = messages.getAllEndAudioPath(lang, programsInformation.getCount());
        }
        // A null messages field leaves audio null and this throws; a missing audio folder yields
        // "" and passes.
        Intrinsics.checkNotNull(audio);
        AudioPlayer audioPlayer = fragment.audioPlayer;

        // The player's presence only gates the call; the clip itself goes to the fragment's
        // playAudio.
        if (audioPlayer != null) {
            fragment.playAudio(audio);

        }
        Bundle bundle = new Bundle();

        ProgramsInformation programsInformation = fragment.programInfo;
        Intrinsics.checkNotNull(programsInformation);

        String programCode = fragment.getProgramCode(programsInformation);
        bundle.putString("ProgramName", programCode);

        ProgramsInformation programsInformation1 = fragment.programInfo;
        Integer count = null;
        if (programsInformation1 != null) {
            count = programsInformation1.getCount();
        }
        Intrinsics.checkNotNull(count);

        // Stored one-based: a count of 0 is reported as "1", a count of 9 as "10".
        bundle.putString("SessionCount", String.valueOf(count + 1));

        fragment.createViewModel().saveBundle(bundle, "SessionCompleted");

    }
}
