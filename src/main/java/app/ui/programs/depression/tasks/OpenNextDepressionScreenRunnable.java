/*
 * Stops the depression fragment's timers and opens the next screen, passing programInfo under the
 * "x-program-data" key. The screen is chosen from the count returned by
 * GeneralUtils.addProgramCount.
 */
package app.ui.programs.depression.tasks;

import android.os.Bundle;

import app.util.GeneralUtils;
import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OpenNextDepressionScreenRunnable implements Runnable{

    public final FragmentDepression fragment;

    public OpenNextDepressionScreenRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.stopTimers();
        Bundle bundle = new Bundle();

        bundle.putSerializable("x-program-data", fragment.programInfo);
        int addProgramCount = GeneralUtils.addProgramCount(fragment.programInfo, 1);
        // The choice depends only on exactly 10: a returned count of 10 opens
        // SessionCompleteFragment, and 9, 11 or any other value opens ResultFragment.
        boolean z2 = addProgramCount == 10;
        fragment.showFragment(fragment.attachFragment(z2 ? new SessionCompleteFragment() : new ResultFragment(), bundle), true, true);
    }
}
