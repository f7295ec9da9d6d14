/*
 * Clears the fragment's pending end flag and stops eye tracking when a camera controller exists.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;

public final class ResetPostFlagTask implements Runnable {
    public final FragmentTrauma fragment;

    public ResetPostFlagTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentTrauma f = fragment;

        // With endPending false, UpdateDataCoroutine stops writing post-session data for later
        // samples.
        f.endPending = false;
        if (f.cameraHandle != null) {
            f.cameraHandle.stopTracking();
        }
    }
}
