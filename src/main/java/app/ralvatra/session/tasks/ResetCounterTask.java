/*
 * An ActionCallback whose perform sets the stress fragment's phase back to 0. requireNonNull
 * throws if the task was built with a null fragment.
 */
package app.ralvatra.session.tasks;

import java.util.Objects;

import app.core.callbacks.ActionCallback;

public final class ResetCounterTask implements ActionCallback {
    public final StressSessionFragment fragment;

    public ResetCounterTask(StressSessionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void perform() {
        StressSessionFragment fragment2 = fragment;
        Objects.requireNonNull(fragment2);

        fragment2.phase = 0;
    }
}
