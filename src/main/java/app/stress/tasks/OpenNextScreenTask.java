/*
 * Runnable that ends tracking, chooses the next fragment from the program count and shows it with
 * the program data in its arguments.
 */
package app.stress.tasks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.GeneralUtils;
import app.sessionresult.ResultFragment;
import app.sessionresult.SessionCompleteFragment;

/**
 * Opens the next screen in the program flow.
 */
public final class OpenNextScreenTask implements Runnable {
    private final StressFragment fragment;

    public OpenNextScreenTask(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StressFragment this$0 = fragment;
        
        // Stop tracking before moving to the next program step
        this$0.stopTracking();

        Fragment programFragment;
        // The value returned by addProgramCount with a step of 1 is compared to 10: exactly 10
        // leads to the session-complete screen, and any other value, such as 9 or 11, leads to the
        // result screen.
        if (GeneralUtils.addProgramCount(this$0.programInfo, 1) == 10) {
            programFragment = new SessionCompleteFragment();
        } else {
            programFragment = new ResultFragment();
        }

        Bundle bundle = new Bundle();
        // The same programInfo object that was just passed to addProgramCount is handed to the
        // next screen under the x-program-data key.
        bundle.putSerializable("x-program-data", this$0.programInfo);
        Fragment fragment = this$0.attachFragment(programFragment, bundle);
        this$0.showFragment(fragment, true, true);
    }
}
