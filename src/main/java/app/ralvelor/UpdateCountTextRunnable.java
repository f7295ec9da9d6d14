/*
 * Plays the question clip: it builds the path with audioHelper's questionAudioPath from screenName
 * and the program count, then passes it to playAudio.
 */
package app.ralvelor;

import com.raldevia.ralvatra.model.ProgramsInformation;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCountTextRunnable implements Runnable {
    public final RalveLorFragment intro;

    public UpdateCountTextRunnable(RalveLorFragment eyeAndZoomIntroFragment) {
        this.intro = eyeAndZoomIntroFragment;
    }

    @Override
    public final void run() {
        RalveLorFragment examAnxietyFragment = this.intro;
        Intrinsics.checkNotNullParameter(examAnxietyFragment, "this$0");
        AudioPathResolver audioPathResolver = examAnxietyFragment.audioHelper;
        // A missing audioHelper throws before any path is built; a null programInfo throws
        // likewise just below.
        Intrinsics.checkNotNull(audioPathResolver);
        String str = examAnxietyFragment.screenName;
        ProgramsInformation programInfo = examAnxietyFragment.programInfo;
        Intrinsics.checkNotNull(programInfo);
        // An empty path from the resolver would be passed on to playAudio unchanged.
        examAnxietyFragment.playAudio(audioPathResolver.questionAudioPath(str, programInfo.getCount()));
    }
}
