package app.sessionresult;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

/**
 * Sends a click on the session-complete screen to the activity's back handling. The fragment must
 * still hold its activity when clicked.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final SessionCompleteFragment fragment;

    public ExitClickListener(SessionCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionCompleteFragment fragment = this.fragment;
        m.v.g<Object>[] properties = SessionCompleteFragment.delegatedProperties;
        m.s.c.j_2.e(fragment, "this$0");
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        m.s.c.j_2.c(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }
}
