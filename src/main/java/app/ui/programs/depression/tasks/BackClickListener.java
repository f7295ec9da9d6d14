/*
 * Click handler that leaves the depression screen: it stops the fragment's timers first and then
 * hands control to the hosting activity's back navigation.
 */
package app.ui.programs.depression.tasks;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final FragmentDepression fragment;

    @Override
    public final void onClick(View v) {
        FragmentDepression fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Timers are stopped before navigating, so no countdown is left running while the screen
        // is being left.
        fragment.stopTimers();
        RalvaTraActivity activity = fragment.activity;
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }

    public BackClickListener(FragmentDepression fragment) {
        this.fragment = fragment;
    }
}
