/*
 * Click handler that closes the Dialog it was built with; each instance is tied to a single
 * dialog.
 */
package app.programs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener
{
    public final Dialog dialog;
    
    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
