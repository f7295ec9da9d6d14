/*
 * Click handler that stops the fragment's tracking and then triggers the activity's back
 * navigation, so tracking has ended before the screen is left.
 */
package app.stress.tasks;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

/**
 * Back-click listener that stops tracking before navigating back.
 */
public final class BackClickListener2 implements View.OnClickListener {
    private final StressFragment fragment;

    public BackClickListener2(StressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StressFragment this$0 = fragment;
        this$0.stopTracking();
        RalvaTraActivity activity = this$0.activity;
        // Throws if the fragment holds no activity, so back is never pressed on a null reference.
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }
}
