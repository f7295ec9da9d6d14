/*
 * Button listener that dismisses its bottom sheet and then runs the ActionCallback's perform, so
 * the action starts after the sheet is told to close.
 */
package app.dialog;

import android.view.View;

import app.core.callbacks.ActionCallback;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissConfirmClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ActionCallback callback;

    public DismissConfirmClickListener(BottomSheetDialog dialog, ActionCallback actionCallback) {
        this.dialog = dialog;
        this.callback = actionCallback;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog bottomSheetDialog = this.dialog;
        ActionCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        // The callback is fixed at construction; a null one throws NullPointerException here on
        // click, not earlier.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        bottomSheetDialog.dismiss();
        callback.perform();
    }
}
