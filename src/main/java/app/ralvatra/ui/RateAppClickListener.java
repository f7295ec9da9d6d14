/*
 * Click handler for the rate-app bottom sheet. It records in preferences that rating was done,
 * opens the store page for this app's package and dismisses the sheet.
 */
package app.ralvatra.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.prefs.AppPrefs;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RateAppClickListener implements View.OnClickListener {
    public final RalvaTraActivity activity;
    public final BottomSheetDialog dialog;

    public RateAppClickListener(RalvaTraActivity ralvaTraActivity, BottomSheetDialog dialog) {
        this.activity = ralvaTraActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        AppCompatDialog shownDialog = this.dialog;
        AppPrefs appPrefs = ralvaTraActivity.getStorage();
        // When storage is null the flag is skipped but the store still opens. apply writes in the
        // background, so the flag may not be on disk yet when the store opens.
        if (appPrefs != null) {
            SharedPreferences sharedPreferences = appPrefs.prefs;
            Intrinsics.checkNotNull(sharedPreferences);
            sharedPreferences.edit().putBoolean(appPrefs.ratingStatusKey, true).apply();
        }
        String packageName = ralvaTraActivity.getPackageName();
        ralvaTraActivity.openStore(packageName);
        // The sheet is dismissed only after openStore returns.
        shownDialog.dismiss();
    }
}
