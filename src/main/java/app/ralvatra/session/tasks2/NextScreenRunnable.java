package app.ralvatra.session.tasks2;

import android.os.Bundle;

import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;
import app.util.GeneralUtils;
import m.s.c.j_2;

/**
 * Ends a fatigue session and opens the next screen, passing the program info under
 * "x-program-data".
 */
public final class NextScreenRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        m.v.g<Object>[] properties = FatigueFragment.$$delegatedProperties;
        j_2.e(fragment, "this$0");
        j_2.e("compareAudios", "tag");
        j_2.e("End", "message");
        j_2.e("Tag", "tag");
        j_2.e("SessionFinished", "message");
        fragment.stopTracking();
        Bundle bundle = new Bundle();
        bundle.putSerializable("x-program-data", fragment.programInfo);
        // Only a result of exactly 10 from addProgramCount(programInfo, 1) opens
        // SessionCompleteFragment. Any other value, 11 included, opens ResultFragment.
        boolean lastSession = GeneralUtils.addProgramCount(fragment.programInfo, 1) == 10;
        fragment.showFragment(fragment.attachFragment(lastSession ? new SessionCompleteFragment() : new ResultFragment(), bundle), true, true);
    }

    public NextScreenRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
