package app.sessionresult;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

/**
 * Sends a click on the result screen's footer layout to the activity's footer handler. The
 * fragment must still hold its activity.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final ResultFragment fragment;

    public ToolbarClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultFragment fragment = this.fragment;
        m.v.g<Object>[] properties = ResultFragment.delegatedProperties;
        m.s.c.j_2.e(fragment, "this$0");
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        m.s.c.j_2.c(ralvaTraActivity);
        ralvaTraActivity.onFooterClick();
    }
}
