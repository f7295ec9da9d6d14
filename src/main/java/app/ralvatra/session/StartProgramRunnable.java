/*
 * Finishes the current step. It releases the owner's resources and puts programInfo into a bundle
 * under "x-program-data". It then shows a new fragment attached with that bundle, chosen by the
 * result of addProgramCount.
 */
package app.ralvatra.session;

import android.os.Bundle;

import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;
import app.util.GeneralUtils;

public final class StartProgramRunnable implements Runnable {
    public final ExamAnxietyFragment owner;

    @Override
    public final void run() {
        final ExamAnxietyFragment owner = this.owner;
        owner.releaseResources();
        Bundle bundle = new Bundle();
        bundle.putSerializable("x-program-data", owner.programInfo);
        // When addProgramCount(programInfo, 1) returns 6, SessionCompleteFragment is shown. Any
        // other result, for example 3, shows ResultFragment.
        owner.showFragment(owner.attachFragment(GeneralUtils.addProgramCount(owner.programInfo, 1) == 6 ? new SessionCompleteFragment() : new ResultFragment(), bundle), true, true);
    }

    public StartProgramRunnable(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
