/*
 * Opens a new RemindersFragment from the settings screen on click, using the same showFragment
 * flags as the terms and privacy handlers.
 */
package app.ui.settings;

import android.view.View;

import ui.reminders.RemindersFragment;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public OpenFragmentClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showFragment(new RemindersFragment(), true, false);
    }
}
