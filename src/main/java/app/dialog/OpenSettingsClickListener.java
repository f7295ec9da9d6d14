/*
 * Positive button of the settings dialog. It cancels the dialog and then, unless the activity is
 * finishing, opens this package's app details page in system settings with request code 101.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final CameraPermissionHelper owner;

    public OpenSettingsClickListener(CameraPermissionHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CameraPermissionHelper owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        dialogInterface.cancel();
        if (owner.activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", owner.activity.getPackageName(), null));
        owner.activity.startActivityForResult(intent, 101);
    }
}
