/*
 * Callback that puts the fragment back at stage 0 when performed. ShowListenStateTask hands it to
 * the user-missing dialog.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import app.core.callbacks.ActionCallback;

public final class ResetStepCallback implements ActionCallback {

    public final FragmentTrauma fragment;

    public ResetStepCallback(FragmentTrauma fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        fragment.currentStage = 0;
    }
}
