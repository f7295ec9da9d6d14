/*
 * Forwards a tap on any view to the back press of the activity held by the given
 * TermsPolicyFragment, reading that activity at click time rather than at construction.
 */
package app.ui.termspolicy;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class BackClickListener implements View.OnClickListener {
    public final TermsPolicyFragment fragment;

    public BackClickListener(TermsPolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TermsPolicyFragment owner = fragment;
        RalvaTraActivity ralvaTraActivity = owner.activity;
        ralvaTraActivity.onBackPressed();
    }
}
