package app.ralvatra.session.tasks2;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plays the opening audio, passing the program count as the session number. Throws if the resolver
 * or the program information is null.
 */
public final class PlayOpeningTask implements Runnable {

    public final FragmentTrauma fragment;

    @Override
    public final void run() {
        FragmentTrauma fragment = this.fragment;
        AudioFileResolver resolver = fragment.audioFileResolver;
        Intrinsics.checkNotNull(resolver);
        String language = fragment.language;
        ProgramsInformation information = fragment.programsInformation;
        Intrinsics.checkNotNull(information);
        fragment.playAudio(resolver.getOpeningAudio(language, information.getCount()));
    }

    public PlayOpeningTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }
}
