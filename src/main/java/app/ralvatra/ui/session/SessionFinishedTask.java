/*
 * Closes a rewind session. It logs the end, stops everything in the rewind fragment, and opens the
 * result screen with the program data in the bundle.
 */
package app.ralvatra.ui.session;

import app.util.GeneralUtils;
import com.example.ralvatra.ui.programs.trauma.RewindFragment;
import android.os.Bundle;

import app.sessionresult.ResultFragment;

public final class SessionFinishedTask implements Runnable {
    public final RewindFragment fragment;

    public SessionFinishedTask(RewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RewindFragment f = fragment;

        GeneralUtils.showLogD("compareAudios", "End");
        GeneralUtils.showLogD("Tag", "SessionFinished");

        // stopAll runs before the new fragment is attached, so the rewind screen's work is stopped
        // before it is replaced.
        f.stopAll();
        Bundle b = new Bundle();
        // Uses the same bundle key as NavigateAfterSessionTask, so both flows hand ResultFragment
        // the program data the same way.
        b.putSerializable("x-program-data", f.programInfo);
        ResultFragment fragment = (ResultFragment) f.attachFragment(new ResultFragment(), b);
        f.showFragment(fragment, true, true);
    }
}
