/*
 * Dexter result listener that requestPermissions uses on API 33 and above. It continues past
 * rationale prompts, calls onStart when every permission is granted, and on any permanent denial
 * shows the settings dialog and then calls onStop.
 */
package app.dialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.core.callbacks.StartStopCallback;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final StartStopCallback callback;
    public final CameraPermissionHelper helper;

    public CameraPermissionListener(StartStopCallback startStopCallback, CameraPermissionHelper cameraPermissionHelper) {
        this.callback = startStopCallback;
        this.helper = cameraPermissionHelper;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(list, "permissions");
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continues the request without showing any rationale, so the system prompt appears
        // directly.
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // When some permissions are denied but none permanently, neither callback runs.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.callback.onStart();
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            // The dialog is shown before onStop, so the callback runs while the dialog is open.
            CameraPermissionHelper.showSettingsDialog(this.helper);
            this.callback.onStop();
        }
    }
}
