package app.ralvatra.ui;

import android.content.DialogInterface;

/**
 * Shared stateless instance for places that need a dismiss listener where dismissal should do
 * nothing.
 */
public final class NoOpDismissListener implements DialogInterface.OnDismissListener {

    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Nothing to do when the dialog is dismissed.
    }
}
