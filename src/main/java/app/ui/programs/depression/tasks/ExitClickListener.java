/*
 * Exit button handler that behaves exactly like the back handler: it stops the fragment's timers,
 * then delegates to the activity's back navigation.
 */
package app.ui.programs.depression.tasks;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {
    public final FragmentDepression fragment;

    @Override
    public final void onClick(View v) {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Stopping the timers first keeps any countdown from continuing after the screen is left.
        fragment.stopTimers();
        RalvaTraActivity activity = fragment.activity;
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }

    public ExitClickListener(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
