/*
 * Callback that puts the fragment back into state 0, the same value EyeLostRunnable sets. It
 * changes no other flag or view, and requireNonNull throws if it was built with a null fragment.
 */
package app.ui.programs.depression.tasks;

import java.util.Objects;

import app.core.callbacks.ActionCallback;

public final class ResetCounterCallback implements ActionCallback {
    public final FragmentDepression fragment;

    @Override
    public void perform() {
        FragmentDepression fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.currentState = 0;
    }

    public ResetCounterCallback(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
