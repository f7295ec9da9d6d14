package app.ralvatra.reset;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.prefs.AppPrefs;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceDismissClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        HomeFragment sessionDismiss = owner;
        Dialog contextDismiss = dialog;
        AppPrefs prefs = sessionDismiss.getSession();
        Unit unit = null;
        if (prefs != null) {
            SharedPreferences edit = prefs.prefs;
            Intrinsics.checkNotNull(edit);
            edit.edit().putBoolean(prefs.liAlertShownKey, true).apply();
            unit = Unit.INSTANCE;
        }
        Intrinsics.checkNotNull(unit);
        contextDismiss.dismiss();
    }

    public PreferenceDismissClickListener(HomeFragment segment, Dialog cls) {
        owner = segment;
        dialog = cls;
    }
}
