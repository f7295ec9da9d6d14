/*
 * Ends a rewind session. It stops tracking, puts the fragment's program information into a bundle
 * under the x-program-data key, and attaches and shows a new result screen with that bundle.
 */
package app.ralvatra.session.tasks2;

import android.os.Bundle;

import app.sessionresult.ResultFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NextSessionRunnable implements Runnable {
    public final RewindFragment fragment;

    @Override
    public final void run() {
        RewindFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter("compareAudios", "tag");
        Intrinsics.checkNotNullParameter("End", "message");
        Intrinsics.checkNotNullParameter("Tag", "tag");
        Intrinsics.checkNotNullParameter("SessionFinished", "message");
        fragment.stopTracking();
        Bundle bundle = new Bundle();
        bundle.putSerializable("x-program-data", fragment.programsInformation);
        // This path goes straight to the result screen and never checks the session count, unlike
        // the fatigue path.
        fragment.showFragment(fragment.attachFragment(new ResultFragment(), bundle), true, true);
    }

    public NextSessionRunnable(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
