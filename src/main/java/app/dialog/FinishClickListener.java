package app.dialog;

import android.app.Activity;
import android.view.View;

import m.s.c.j_2;

/**
 * Finishes the activity it was built with, whichever view is clicked.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final j.b.c.h_2 activity;

    public FinishClickListener(j.b.c.h_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        j_2.e(activity, "$activity");
        activity.finish();
    }
}
