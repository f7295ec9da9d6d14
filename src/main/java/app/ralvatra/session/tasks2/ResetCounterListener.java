/*
 * Callback that ShowListenPreviewTask passes to the user-missing dialog; when performed, it sets
 * the fragment's phase back to 0.
 */
package app.ralvatra.session.tasks2;

import app.core.callbacks.ActionCallback;

public final class ResetCounterListener implements ActionCallback {

    public final FatigueFragment fragment;

    @Override
    public void perform() {
        FatigueFragment fragment = this.fragment;
        fragment.phase = 0;
    }

    public ResetCounterListener(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
