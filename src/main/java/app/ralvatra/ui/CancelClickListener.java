/*
 * Wires a bottom sheet button so that a click runs the ActionCallback and then closes the sheet.
 */
package app.ralvatra.ui;

import android.view.View;

import app.core.callbacks.ActionCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    
    public final BottomSheetDialog dialog;
    public final ActionCallback listener;
    
    public CancelClickListener(ActionCallback listener, BottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        ActionCallback l = listener;
        BottomSheetDialog d = dialog;
        Intrinsics.checkNotNullParameter(l, "$listener");
        Intrinsics.checkNotNullParameter(d, "$dialog");
        // The callback runs first, while the sheet is still showing. If perform throws, the
        // dismiss on the next line is skipped and the sheet stays open.
        l.perform();
        d.dismiss();
    }
}
