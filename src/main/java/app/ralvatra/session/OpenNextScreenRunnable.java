/*
 * Ends a session by releasing the fragment's resources, passing programInfo to the next screen in
 * a bundle, and choosing that screen from the program count after it is increased by one. The
 * chosen fragment goes through attachFragment and is then shown.
 */
package app.ralvatra.session;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OpenNextScreenRunnable implements Runnable {
    public final ExamAnxietyFragment fragment;

    public OpenNextScreenRunnable(ExamAnxietyFragment examAnxietyFragment) {
        this.fragment = examAnxietyFragment;
    }

    @Override
    public final void run() {
        ExamAnxietyFragment examAnxietyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(examAnxietyFragment, "this$0");
        // These tag and message strings are only null-checked; nothing here writes them to a log.
        String str = "compareAudios";
        Intrinsics.checkNotNullParameter(str, "tag");
        String str2 = "End";
        Intrinsics.checkNotNullParameter(str2, "message");
        Intrinsics.checkNotNullParameter("Tag", "tag");
        Intrinsics.checkNotNullParameter("SessionFinished", "message");
        examAnxietyFragment.releaseResources();
        Bundle bundle = new Bundle();
        // Both possible next screens receive the same program data under "x-program-data".
        bundle.putSerializable("x-program-data", examAnxietyFragment.programInfo);
        int addProgramCount = GeneralUtils.addProgramCount(examAnxietyFragment.programInfo, 1);
        // Only a returned count of exactly 6 opens the completion screen. Any other value, for
        // example 5 or 7, opens the result screen.
        Fragment sessionCompleteFragment = addProgramCount == 6 ? new SessionCompleteFragment() : new ResultFragment();
        // The fragment that attachFragment returns, built with the bundle, is the one passed to
        // showFragment.
        sessionCompleteFragment = examAnxietyFragment.attachFragment(sessionCompleteFragment, bundle);
        examAnxietyFragment.showFragment(sessionCompleteFragment, true, true);
    }
}
