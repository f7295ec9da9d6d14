package app.ralvatra.session.tasks2;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import m.s.c.j_2;

/**
 * Exit button handler. It stops tracking first, then leaves through the activity's back
 * navigation, the same path as pressing back.
 */
public final class ExitButtonClickListener implements View.OnClickListener {
    public final FatigueFragment fragment;

    @Override
    public final void onClick(View view) {
        FatigueFragment fragment = this.fragment;
        m.v.g<Object>[] properties = FatigueFragment.$$delegatedProperties;
        j_2.e(fragment, "this$0");
        fragment.stopTracking();
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        j_2.c(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }

    public ExitButtonClickListener(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
