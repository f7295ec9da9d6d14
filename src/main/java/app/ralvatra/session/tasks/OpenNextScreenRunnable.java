/*
 * Ends a stress session screen. It releases the fragment's resources, then opens either the
 * session-complete screen or the result screen. In both cases programInfo is passed under the
 * "x-program-data" key.
 */
package app.ralvatra.session.tasks;

import android.os.Bundle;

import app.util.GeneralUtils;
import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OpenNextScreenRunnable implements Runnable {
    public final StressSessionFragment fragment;

    public OpenNextScreenRunnable(StressSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StressSessionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.releaseResources();
        Bundle bundle = new Bundle();

        bundle.putSerializable("x-program-data", fragment.programInfo);
        // The screen depends on the number returned by addProgramCount(programInfo, 1): exactly 10
        // opens SessionCompleteFragment, and any other value, such as 9, opens ResultFragment.
        int addProgramCount = GeneralUtils.addProgramCount(fragment.programInfo, 1);
        fragment.showFragment(fragment.attachFragment(addProgramCount == 10 ? new SessionCompleteFragment() : new ResultFragment(), bundle), true, true);
    }
}
