package app.ralvatra.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.prefs.AppPrefs;

public final class RateAppClickListener implements View.OnClickListener {
    public final RalvaTraActivity activity;
    public final e.g.a.e.g.d dialog;

    public RateAppClickListener(RalvaTraActivity ralvaTraActivity, e.g.a.e.g.d dialog) {
        this.activity = ralvaTraActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        j.b.c.q_2 shownDialog = this.dialog;
        m.v.g<Object>[] properties = RalvaTraActivity.delegatedProperties;
        AppPrefs appPrefs = ralvaTraActivity.getStorage();
        if (appPrefs != null) {
            SharedPreferences sharedPreferences = appPrefs.prefs;
            m.s.c.j_2.c(sharedPreferences);
            sharedPreferences.edit().putBoolean(appPrefs.ratingStatusKey, true).apply();
        }
        String packageName = ralvaTraActivity.getPackageName();
        ralvaTraActivity.openStorePage(packageName);
        shownDialog.dismiss();
    }
}
