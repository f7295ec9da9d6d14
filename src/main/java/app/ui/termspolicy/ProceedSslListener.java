/*
 * Dialog button handler that tells the stored SSL error handler to proceed when clicked, whichever
 * button was pressed, and does nothing if it is null.
 */
package app.ui.termspolicy;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class ProceedSslListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public ProceedSslListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (handler != null) {
            handler.proceed();
        }
    }
}
