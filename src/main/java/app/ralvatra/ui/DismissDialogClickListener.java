/*
 * Click handler that closes a dialog and clears the reward type saved in the activity's prefs.
 */
package app.ralvatra.ui;

import android.app.Dialog;
import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.base.BaseActivity;
import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final /* synthetic */ Dialog dialog;
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ DismissDialogClickListener(Dialog dialog, RalvaTraActivity ralvaTraActivity) {
        this.dialog = dialog;
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        BaseActivity activity = this.activity;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Dismissed first, so the dialog closes even when storage is absent.
        dialog.dismiss();
        AppPrefs appPrefs = activity.getStorage();
        // Unlike the token listeners, this one tolerates missing storage and then leaves the
        // reward type as it was.
        if (appPrefs != null) {
            // Null is stored here, not an empty string.
            appPrefs.setRewardType((String)null);
        }
    }
}
