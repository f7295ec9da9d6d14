/*
 * Opens TermsPolicyFragment on click, with an argument bundle attached through attachFragment.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.View;

import app.ui.termspolicy.TermsPolicyFragment;

public final class TermsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public TermsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Bundle bundle = new Bundle();
        // Value 2 under "x-terms-privacy" selects the terms screen; the privacy handler passes 1.
        bundle.putInt("x-terms-privacy", 2);
        fragment.showFragment(fragment.attachFragment(new TermsPolicyFragment(), bundle), true, false);
    }
}
