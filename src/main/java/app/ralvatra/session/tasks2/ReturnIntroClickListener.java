/*
 * Handles a tap on the rewind screen's return control. Tracking is stopped first, and then the
 * hosting activity's back handling runs, which needs the fragment's activity to be set.
 */
package app.ralvatra.session.tasks2;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnIntroClickListener implements View.OnClickListener {
    public final RewindFragment fragment;

    @Override
    public final void onClick(View view) {
        RewindFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.stopTracking();
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        // A null activity throws here after tracking has already been stopped, so onBackPressed is
        // not reached.
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }

    public ReturnIntroClickListener(RewindFragment fragment) {
        this.fragment = fragment;
    }
}
