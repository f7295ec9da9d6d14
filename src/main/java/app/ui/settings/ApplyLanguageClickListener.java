/*
 * Applies the language picked in the bottom-sheet dialog. On click it closes the dialog and writes
 * the code from the shared holder to the session preferences, once through setLanguage and once
 * directly under langCodeKey. It then finishes the hosting activity and starts a fresh
 * RalvaTraActivity, so the screen is rebuilt from scratch.
 */
package app.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.prefs.AppPrefs;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ApplyLanguageClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final SettingsFragment fragment;
    /**
     * Holder shared with the dialog's check listeners; element is read only at click time, so it
     * carries the last option checked.
     */
    public final ObjectRef lang;

    public ApplyLanguageClickListener(BottomSheetDialog dialog, SettingsFragment fragment, ObjectRef lang) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.lang = lang;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        SettingsFragment fragment = this.fragment;
        ObjectRef lang = this.lang;
        dialog.dismiss();
        AppPrefs prefs = fragment.getSession();
        prefs.setLanguage((String) lang.element);
        AppPrefs langPrefs = fragment.getSession();
        String langCode = (String) lang.element;
        SharedPreferences preferences = langPrefs.sharedPreferences;
        // apply() queues the write asynchronously, so it is already queued before the activity is
        // finished below.
        preferences.edit().putString(langPrefs.langCodeKey, langCode).apply();
        RalvaTraActivity activity = fragment.activity;
        Intent intent = new Intent(activity, RalvaTraActivity.class);
        fragment.activity.finish();
        fragment.startActivity(intent);
    }
}
