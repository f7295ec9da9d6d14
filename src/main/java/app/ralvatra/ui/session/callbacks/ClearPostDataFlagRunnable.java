/*
 * Clears owner.endRequested, so later DataUpdateRunnable runs stop forwarding samples to
 * updatePostData.
 */
package app.ralvatra.ui.session.callbacks;

import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;

public final class ClearPostDataFlagRunnable implements Runnable {

    public final SleeplessnessFragment owner;

    public ClearPostDataFlagRunnable(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SleeplessnessFragment owner = this.owner;
        owner.endRequested = false;
    }
}
