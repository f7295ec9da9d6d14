/*
 * Plays the opening clip for the current session. The path comes from audioPathProvider, with
 * screenName passed as the language and the program count as the session index. A null provider or
 * programInfo throws. An empty path from a missing folder is passed to playAudioUri unchanged.
 */
package app.ui.programs.depression.tasks;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

public final class PlayOpeningRunnable implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DepressionAudioPaths depressionAudioPaths = fragment.audioPathProvider;
        Intrinsics.checkNotNull(depressionAudioPaths);
        String str = fragment.screenName;
        ProgramsInformation programsInformation = fragment.programInfo;
        Intrinsics.checkNotNull(programsInformation);
        fragment.playAudioUri(depressionAudioPaths.getOpeningAudio(str, programsInformation.getCount()));
    }

    public PlayOpeningRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
