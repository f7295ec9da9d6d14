/*
 * Forwards a tap to the hosting activity's back handling, so this control acts like the system
 * back button.
 */
package app.ui.settings;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public BackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RalvaTraActivity activity = this.fragment.activity;
        activity.onBackPressed();
    }
}
