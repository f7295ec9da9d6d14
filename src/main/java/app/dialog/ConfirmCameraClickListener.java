/*
 * Confirm button of the camera explanation sheet. It closes the sheet, records in prefs that the
 * explanation was seen, then starts the system permission request with the same callback.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.core.callbacks.StartStopCallback;
import app.prefs.AppPrefs;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCameraClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final StartStopCallback callback;
    public final CameraPermissionHelper owner;

    /**
     * The argument order differs from the field order: dialog, helper, callback.
     */
    public ConfirmCameraClickListener(BottomSheetDialog dialog, CameraPermissionHelper cameraPermissionHelper, StartStopCallback startStopCallback) {
        this.dialog = dialog;
        this.owner = cameraPermissionHelper;
        this.callback = startStopCallback;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog bottomSheetDialog = this.dialog;
        CameraPermissionHelper owner = this.owner;
        StartStopCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Dismissed first, so the sheet is gone before the system prompt appears.
        bottomSheetDialog.dismiss();
        // This cast holds only while the helper's activity is a RalvaTraActivity.
        AppPrefs appPrefs = ((RalvaTraActivity) owner.activity).getStorage();
        // With no storage the flag is skipped, but the request still goes ahead.
        if (appPrefs != null) {
            SharedPreferences prefs = appPrefs.prefs;
            Intrinsics.checkNotNull(prefs);
            SharedPreferences.Editor editor = prefs.edit();
            // Once this is true, checkCameraPermission skips the sheet and requests at once; apply
            // writes to disk asynchronously.
            editor.putBoolean(appPrefs.permissionDialogKey, true);
            editor.apply();
        }
        owner.requestPermissions(callback);
    }
}
