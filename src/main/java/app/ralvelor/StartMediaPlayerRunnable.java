/*
 * Deferred task that calls showListenPhase on the fragment; StartSessionClickListener posts it 500
 * ms after a start click when the user was lost.
 */
package app.ralvelor;

import kotlin.jvm.internal.Intrinsics;

public final class StartMediaPlayerRunnable implements Runnable {
    public final RalveLorFragment intro;

    public StartMediaPlayerRunnable(RalveLorFragment eyeAndZoomIntroFragment) {
        this.intro = eyeAndZoomIntroFragment;
    }

    @Override
    public final void run() {
        RalveLorFragment eyeAndZoomIntroFragment = this.intro;
        Intrinsics.checkNotNullParameter(eyeAndZoomIntroFragment, "this$0");
        eyeAndZoomIntroFragment.showListenPhase();
    }
}
