package app.ralvatra.ui.session;

import android.os.Bundle;

import app.sessionresult.ResultFragment;

/**
 * Ends a RewindFragment session by stopping everything, then showing ResultFragment.
 */
public final class SessionFinishedTask implements Runnable {
    public final RewindFragment fragment;

    public SessionFinishedTask(RewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RewindFragment f = fragment;

        Logger.logInfo("compareAudios", "End");
        Logger.logInfo("Tag", "SessionFinished");

        f.stopAll();
        Bundle b = new Bundle();
        // The result screen receives programInfo under the x-program-data key.
        b.putSerializable("x-program-data", f.programInfo);
        ResultFragment fragment = f.attachFragment(new ResultFragment(), b);
        f.showFragment(fragment, true, true);
    }
}
