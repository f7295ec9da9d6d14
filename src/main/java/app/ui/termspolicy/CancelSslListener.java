/*
 * Dialog button handler that cancels the stored SSL error handler when clicked, whichever button
 * was pressed, and does nothing if the handler is null.
 */
package app.ui.termspolicy;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class CancelSslListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public CancelSslListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (handler != null) {
            handler.cancel();
        }
    }
}
