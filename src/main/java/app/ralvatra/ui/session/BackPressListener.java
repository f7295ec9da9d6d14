package app.ralvatra.ui.session;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

/**
 * Stops the fragment's work, then passes the click to the activity's back handling.
 */
public final class BackPressListener implements View.OnClickListener {
    public final TraumaRewindFragment fragment;

    public BackPressListener(TraumaRewindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TraumaRewindFragment fragment = this.fragment;
        m.v.g<Object>[] properties = TraumaRewindFragment.propertyRefs;
        m.s.c.j_2.e(fragment, "this$0");
        // stopAll runs before onBackPressed, so whatever it stops is already stopped when the
        // activity navigates away.
        fragment.stopAll();
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        m.s.c.j_2.c(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }
}
