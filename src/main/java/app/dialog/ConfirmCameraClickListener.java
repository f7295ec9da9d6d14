package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.core.callbacks.StartStopCallback;
import app.prefs.AppPrefs;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import m.s.c.j_2;

/**
 * Confirm button of the camera-permission explanation sheet.
 */
public final class ConfirmCameraClickListener implements View.OnClickListener {
    public final e.g.a.e.g.d dialog;
    public final StartStopCallback callback;
    public final CameraPermissionHelper owner;

    public ConfirmCameraClickListener(e.g.a.e.g.d dialog, CameraPermissionHelper cameraPermissionHelper, StartStopCallback startStopCallback) {
        this.dialog = dialog;
        this.owner = cameraPermissionHelper;
        this.callback = startStopCallback;
    }

    @Override
    public final void onClick(View view) {
        j.b.c.q_2 bottomSheetDialog = this.dialog;
        CameraPermissionHelper owner = this.owner;
        StartStopCallback callback = this.callback;
        j_2.e(bottomSheetDialog, "$dialog");
        j_2.e(owner, "this$0");
        j_2.e(callback, "$callback");
        // The sheet closes first. The flag then records that the explanation was seen, so
        // checkCameraPermission goes straight to the system request from now on.
        bottomSheetDialog.dismiss();
        // This cast holds only while the helper's activity is a RalvaTraActivity.
        AppPrefs appPrefs = ((RalvaTraActivity) owner.activity).getStorage();
        if (appPrefs != null) {
            SharedPreferences prefs = appPrefs.prefs;
            j_2.c(prefs);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(appPrefs.permissionDialogKey, true);
            editor.apply();
        }
        // The request runs even when storage is unavailable; only the flag is skipped.
        owner.requestPermissions(callback);
    }
}
