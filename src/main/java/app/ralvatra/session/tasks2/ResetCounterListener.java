package app.ralvatra.session.tasks2;

import app.core.callbacks.ActionCallback;

/**
 * Dialog callback that only zeroes trackingCount, the same reset LookedAwayTask applies.
 */
public final class ResetCounterListener implements ActionCallback {

    public final FragmentTrauma fragment;

    @Override
    public void perform() {
        FragmentTrauma fragment = this.fragment;
        fragment.trackingCount = 0;
    }

    public ResetCounterListener(FragmentTrauma fragment) {
        this.fragment = fragment;
    }
}
