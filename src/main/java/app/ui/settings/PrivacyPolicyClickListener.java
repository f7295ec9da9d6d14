/*
 * Opens TermsPolicyFragment on click, with an argument bundle attached through attachFragment.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.View;

import app.ui.termspolicy.TermsPolicyFragment;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrivacyPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Bundle bundle = new Bundle();
        // Value 1 under "x-terms-privacy" selects the privacy screen; the terms handler passes 2
        // to the same fragment type.
        bundle.putInt("x-terms-privacy", 1);
        fragment.showFragment(fragment.attachFragment(new TermsPolicyFragment(), bundle), true, false);
    }
}
