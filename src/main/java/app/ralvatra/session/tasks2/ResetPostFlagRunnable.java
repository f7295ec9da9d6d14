/*
 * Clears the fatigue fragment's endAudioPlaying flag. UpdateDataRunnable reads that flag to decide
 * whether incoming head and eye samples go to the view model as post data.
 */
package app.ralvatra.session.tasks2;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPostFlagRunnable implements Runnable {
    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.endAudioPlaying = false;
    }

    public ResetPostFlagRunnable(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
