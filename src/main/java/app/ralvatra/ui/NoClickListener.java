/*
 * Wires the No button of a bottom sheet: a click reports through the MessageCallback and then
 * closes the sheet.
 */
package app.ralvatra.ui;

import android.view.View;

import app.core.callbacks.MessageCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class NoClickListener implements View.OnClickListener {
    
    public final BottomSheetDialog dialog;
    public final MessageCallback listener;
    
    public NoClickListener(MessageCallback listener, BottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        MessageCallback l = listener;
        BottomSheetDialog d = dialog;
        Intrinsics.checkNotNullParameter(l, "$listener");
        Intrinsics.checkNotNullParameter(d, "$dialog");
        // No is delivered as onSuccess with fixed text, while YesClickListener uses onError.
        // Callers tell the buttons apart by which method fires.
        l.onSuccess("On No Click");
        d.dismiss();
    }
}
