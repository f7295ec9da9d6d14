/*
 * Wraps showListenStage so it can be posted as a Runnable. EyeStateUpdateRunnable calls the same
 * method directly on the first eye event.
 */
package app.ui.programs.depression.tasks;

import kotlin.jvm.internal.Intrinsics;

public final class StartMediaRunnable implements Runnable {
    public final FragmentDepression fragment;

    @Override
    public final void run() {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showListenStage();
    }

    public StartMediaRunnable(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
