/*
 * Ends a trauma session. It logs the end, frees the fragment's resources, bumps the stored session
 * count for the program, and shows either the completion screen or the result screen with the
 * program data attached.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.os.Bundle;

import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;
import app.util.GeneralUtils;

public final class NavigateAfterSessionTask implements Runnable {
    public final FragmentTrauma fragment;

    public NavigateAfterSessionTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        GeneralUtils.showLogD("compareAudios", "End");
        GeneralUtils.showLogD("Tag", "SessionFinished");

        // Release happens before navigation, so the fragment's resources are freed before the next
        // screen replaces it.
        f.releaseResources();
        Bundle b = new Bundle();
        b.putSerializable("x-program-data", f.programInfo);
        // count is whatever addProgramCount returns for an increment of 1. Only exactly 10 picks
        // SessionCompleteFragment; 9 or 11 pick ResultFragment.
        int count = GeneralUtils.addProgramCount(f.programInfo, 1);
        // The tenth session leads to the completion screen
        f.showFragment(f.attachFragment(count == 10 ? new SessionCompleteFragment() : new ResultFragment(), b), true, true);
    }
}
