/*
 * Plays the opening audio for the trauma session, picked by screen name and the program's session
 * count.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

public final class SetSessionTextTask implements Runnable {
    public final FragmentTrauma fragment;

    public SetSessionTextTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        TraumaAudioPaths audioPaths = f.audioResolver;
        // Unlike SessionCompletedTask, there is no null branch here. A missing resolver or missing
        // program info throws a NullPointerException before any lookup.
        Intrinsics.checkNotNull(audioPaths);

        ProgramsInformation info = f.programInfo;
        Intrinsics.checkNotNull(info);

        f.playAudioUri(audioPaths.getTraumaOpeningAudioPath(f.screenName, info.getCount()));
    }
}
