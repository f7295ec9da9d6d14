package app.ralvatra.reset;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final boolean showMessage;
    public final HomeFragment owner;

    @Override
    public final void onClick(View view) {
        Dialog sessionDismiss = dialog;
        boolean limitMessage = showMessage;
        HomeFragment paymentfrag = owner;
        sessionDismiss.dismiss();

        if (!limitMessage) {
            HomeFragment.continueAfterDialog(paymentfrag);
        }
        // Users in Israel with English or Hebrew see the disclaimer once
        do {
            if (!StringsKt.equals(paymentfrag.createViewModel().getNetworkCountry(), "IL", true)) {
                break;
            }
            AppPrefs session = paymentfrag.getSession();
            if (!StringsKt.equals(session != null ? session.getSelectedLanguage() : null, "en", true)) {
                session = paymentfrag.getSession();
                if (!StringsKt.equals(session != null ? session.getSelectedLanguage() : null, "iw", true)) {
                    break;
                }
            }
            if (!HomeFragment.israelMessageShown) {
                paymentfrag.showIsraelDisclaimer();
                HomeFragment.israelMessageShown = true;
            }
        } while (false);

        AppPrefs appPrefs = paymentfrag.getSession();
        if (appPrefs != null) {
            SharedPreferences unmutedStore = appPrefs.prefs;
            Intrinsics.checkNotNull(unmutedStore);
            unmutedStore.edit()
                    .putBoolean(appPrefs.legalDisclaimerKey, true)
                    .apply();
        }
    }

    public DialogConfirmClickListener(Dialog cls, boolean flag, HomeFragment local2) {
        dialog = cls;
        showMessage = flag;
        owner = local2;
    }
}
