/*
 * Runnable that asks audioPaths for the question audio matching the screen name and the program's
 * current count, then plays it through the fragment.
 */
package app.stress.tasks;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plays the instruction audio for the current program count.
 */
public final class ShowCountTextTask implements Runnable {
    private final StressFragment fragment;

    public ShowCountTextTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        // Both audioPaths and programInfo must be non-null, or the task throws before any audio
        // starts.
        Intrinsics.checkNotNull(this$0.audioPaths);
        String screenName = this$0.screenName;
        ProgramsInformation information = this$0.programInfo;
        Intrinsics.checkNotNull(information);
        this$0.playAudio(this$0.audioPaths.getQuestionAudio(screenName, information.getCount()));
    }
}
