/*
 * Shared, stateless dialog button listener that cancels the dialog. Cancelling also fires any
 * cancel listener set on the dialog, unlike a plain dismiss; the button index is ignored.
 */
package app.ralvatra.ui;

import android.content.DialogInterface;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.reflect.KProperty;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        dialogInterface.cancel();
    }
}
