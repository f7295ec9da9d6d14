/*
 * Handles a back tap on the fatigue screen by first stopping tracking on the fragment and then
 * asking the fragment's activity to navigate back. checkNotNull throws if the fragment has no
 * activity, and by then tracking has already been stopped.
 */
package app.ralvatra.session.tasks2;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements android.view.View.OnClickListener {

    public final FatigueFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        FatigueFragment fragment = this.fragment;
        fragment.stopTracking();
        RalvaTraActivity activity = fragment.activity;
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }

    public BackClickListener(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
