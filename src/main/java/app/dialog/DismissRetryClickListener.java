/*
 * Button listener that dismisses its bottom sheet and then calls the ViewCallbacks onDismiss
 * method; the sibling DismissCallbackClickListener calls onShow instead.
 */
package app.dialog;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissRetryClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ViewCallbacks callback;

    public DismissRetryClickListener(BottomSheetDialog dialog, ViewCallbacks viewCallbacks) {
        this.dialog = dialog;
        this.callback = viewCallbacks;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog bottomSheetDialog = this.dialog;
        ViewCallbacks callback = this.callback;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Dismiss comes first, so onDismiss runs after the sheet has been told to close.
        bottomSheetDialog.dismiss();
        callback.onDismiss();
    }
}
