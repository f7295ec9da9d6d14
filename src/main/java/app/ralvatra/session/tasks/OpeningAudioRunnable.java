package app.ralvatra.session.tasks;

import com.raldevia.ralvatra.model.ProgramsInformation;

import m.s.c.j_2;
import m.v.g;

/**
 * Plays the opening clip for the current program count. screenName is used as the language part of
 * the path.
 */
public final class OpeningAudioRunnable implements Runnable {
    public final StressSessionFragment fragment;

    public OpeningAudioRunnable(StressSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StressSessionFragment fragment = this.fragment;
        g<Object>[] kPropertyArr = StressSessionFragment.delegatedProperties;
        j_2.e(fragment, "this$0");

        // Both audioCatalog and programInfo must be set before this runs.
        AudioPathProvider audioPathProvider = fragment.audioCatalog;
        j_2.c(audioPathProvider);
        ProgramsInformation information = fragment.programInfo;
        j_2.c(information);
        fragment.playAudio(audioPathProvider.getOpeningAudio(fragment.screenName, information.getCount()));
    }
}
