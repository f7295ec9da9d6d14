/*
 * Ends a session screen: it releases the fragment's resources, then shows either the completion
 * fragment or the result fragment, carrying the program data in a bundle.
 */
package app.ralvatra.ui.session.callbacks;

import app.util.GeneralUtils;
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.os.Bundle;

import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;

public final class NavigateToResultRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public NavigateToResultRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        owner.releaseResources();
        Bundle bundle = new Bundle();
        // The same bundle goes to whichever fragment is chosen; addProgramCount(programInfo, 1)
        // returning 10 picks SessionCompleteFragment, while 9 or 11 picks ResultFragment.
        bundle.putSerializable("x-program-data", owner.programInfo);
        // The tenth session leads to the completion screen, every other one to the result screen
        owner.showFragment(owner.attachFragment(GeneralUtils.addProgramCount(owner.programInfo, 1) == 10 ? new SessionCompleteFragment() : new ResultFragment(), bundle), true, true);
    }
}
