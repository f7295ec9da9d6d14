/*
 * Action callback that sets the fragment's tracking state back to 0 when performed;
 * ShowListenStateTask hands it to the user-missing dialog.
 */
package app.stress.tasks;

import app.core.callbacks.ActionCallback;

/**
 * Callback that resets the tracking state.
 */
public final class ResetCallback implements ActionCallback {
    private final StressFragment fragment;

    public ResetCallback(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        StressFragment this$0 = fragment;
        this$0.trackingState = 0;
    }
}
