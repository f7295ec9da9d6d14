/*
 * Plays the opening audio for the fragment's screenName, taking the index from
 * programInfo.getCount() and the path from the fragment's AudioPathProvider.
 */
package app.ralvatra.session.tasks;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

public final class OpeningAudioRunnable implements Runnable {
    public final StressSessionFragment fragment;

    public OpeningAudioRunnable(StressSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StressSessionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        AudioPathProvider audioPathProvider = fragment.audioCatalog;
        // Both audioCatalog and programInfo must be set before this runs, or the checks throw. A
        // count of 0 maps to An-opening-1.mp3.
        Intrinsics.checkNotNull(audioPathProvider);
        ProgramsInformation information = fragment.programInfo;
        Intrinsics.checkNotNull(information);
        fragment.playAudio(audioPathProvider.getOpeningAudio(fragment.screenName, information.getCount()));
    }
}
