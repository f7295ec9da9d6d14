/*
 * Button listener that dismisses its bottom sheet and then calls the ViewCallbacks onShow method,
 * so the callback runs with the sheet already closing.
 */
package app.dialog;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissCallbackClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;
    public final ViewCallbacks callback;

    public DismissCallbackClickListener(BottomSheetDialog dialog, ViewCallbacks viewCallbacks) {
        this.dialog = dialog;
        this.callback = viewCallbacks;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog bottomSheetDialog = this.dialog;
        ViewCallbacks callback = this.callback;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        bottomSheetDialog.dismiss();
        // Calls onShow, unlike DismissRetryClickListener, which calls onDismiss on the same
        // interface.
        callback.onShow();
    }
}
