/*
 * Moves the fatigue fragment on once its session ends. Tracking is stopped and the program info is
 * packed into a bundle under the x-program-data key. Then either the session-complete screen or
 * the result screen is attached with that bundle and shown.
 */
package app.ralvatra.session.tasks2;

import android.os.Bundle;

import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NextScreenRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter("compareAudios", "tag");
        Intrinsics.checkNotNullParameter("End", "message");
        Intrinsics.checkNotNullParameter("Tag", "tag");
        Intrinsics.checkNotNullParameter("SessionFinished", "message");
        fragment.stopTracking();
        Bundle bundle = new Bundle();
        bundle.putSerializable("x-program-data", fragment.programInfo);
        // The value GeneralUtils.addProgramCount returns for a step of 1 picks the screen. Only
        // exactly 10 leads to SessionCompleteFragment, and every other value leads to
        // ResultFragment.
        boolean lastSession = GeneralUtils.addProgramCount(fragment.programInfo, 1) == 10;
        fragment.showFragment(fragment.attachFragment(lastSession ? new SessionCompleteFragment() : new ResultFragment(), bundle), true, true);
    }

    public NextScreenRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
