/*
 * Wires the Yes button of a bottom sheet: a click reports through the MessageCallback and then
 * closes the sheet.
 */
package app.ralvatra.ui;

import android.view.View;

import app.core.callbacks.MessageCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class YesClickListener implements View.OnClickListener {
    
    public final BottomSheetDialog dialog;
    public final MessageCallback listener;
    
    public YesClickListener(MessageCallback listener, BottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        MessageCallback l = listener;
        BottomSheetDialog d = dialog;
        Intrinsics.checkNotNullParameter(l, "$listener");
        Intrinsics.checkNotNullParameter(d, "$dialog");
        // Yes arrives as onError with fixed text, the mirror of NoClickListener's onSuccess, so
        // the caller's onError branch is the confirm path.
        l.onError("On Yes Clicked");
        d.dismiss();
    }
}
