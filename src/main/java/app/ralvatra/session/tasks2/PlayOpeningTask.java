/*
 * Plays the opening clip for the current program, resolving it with the fragment's screenName as
 * language and the program's count as session number. A missing resolver or missing program info
 * throws, while a missing audio folder gives playAudio an empty path.
 */
package app.ralvatra.session.tasks2;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

public final class PlayOpeningTask implements Runnable {

    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        AudioFileResolver resolver = fragment.audioSelector;
        Intrinsics.checkNotNull(resolver);
        String language = fragment.screenName;
        ProgramsInformation information = fragment.programInfo;
        Intrinsics.checkNotNull(information);
        fragment.playAudio(resolver.getOpeningAudio(language, information.getCount()));
    }

    public PlayOpeningTask(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
