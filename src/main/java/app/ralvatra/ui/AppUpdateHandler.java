/*
 * Callbacks for an input dialog on the activity. onInput stores the received message under the
 * version-update preference key. onCancel opens a bottom sheet built from the app-update layout.
 * Both paths read the activity's storage, which must be non-null or checkNotNull throws.
 */
package app.ralvatra.ui;

import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Objects;

import app.databinding.DialogAppUpdateBinding;
import app.prefs.AppPrefs;
import app.core.callbacks.InputListener;
import app.util.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AppUpdateHandler implements InputListener {
    public final RalvaTraActivity activity;

    public AppUpdateHandler(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public void onInput(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AppPrefs appPrefs = this.activity.getStorage();
        Intrinsics.checkNotNull(appPrefs);
        SharedPreferences preferences = appPrefs.preferences;
        Intrinsics.checkNotNull(preferences);
        // A missing key reads back as "", so an empty message on first use writes nothing, while
        // any non-empty message is stored.
        String storedMessage = preferences.getString(appPrefs.versionUpdateKey, "");
        Intrinsics.checkNotNull(storedMessage);
        // Writes only when the value changed, which avoids a redundant preferences edit; apply()
        // saves asynchronously and does not block the caller.
        if (!Intrinsics.areEqual(storedMessage, message)) {
            AppPrefs appPrefs2 = this.activity.getStorage();
            Intrinsics.checkNotNull(appPrefs2);
            Intrinsics.checkNotNullParameter(message, "message");
            SharedPreferences preferences2 = appPrefs2.preferences;
            Intrinsics.checkNotNull(preferences2);
            preferences2.edit().putString(appPrefs2.versionUpdateKey, message).apply();
        }
    }

    @Override
    public void onCancel() {
        RalvaTraActivity ralvaTraActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Objects.requireNonNull(ralvaTraActivity);
        // Inflated with a null parent and attachToRoot false because the bottom sheet, not an
        // existing view tree, hosts the layout; the cast below depends on this layout producing a
        // DialogAppUpdateBinding.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(ralvaTraActivity), R.layout.dialog_app_update, null, false);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ralvaTraActivity, R.style.AppBottomSheetDialogTheme);
        DialogAppUpdateBinding appUpdateDialogBinding = (DialogAppUpdateBinding) inflate;
        GeneralUtils.configureDialog(bottomSheetDialog, appUpdateDialogBinding.contentLayout, false, false);
        // The click handler gets the activity itself, not the dialog, so the handler has no
        // reference to this sheet.
        appUpdateDialogBinding.actionButton.setOnClickListener(new RateAppClickListener2(ralvaTraActivity));
        bottomSheetDialog.show();
    }
}
