/*
 * Consumes the back key on a dialog so its default back handling does not run; other keys pass
 * through.
 */
package app.ralvatra.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public static final BackKeyDismissListener instance = new BackKeyDismissListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        int defaultFlags = BindingDialogFragment.DEFAULT_FLAGS;
        // Key code 4 is KeyEvent.KEYCODE_BACK; returning true marks the event as handled, on both
        // press and release.
        return n == 4;
    }
}
