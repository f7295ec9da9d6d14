/*
 * Closes the activity's loader, then shows a short toast with the localized purchase-cancelled
 * text.
 */
package app.ralvatra.ui;

import android.widget.Toast;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCancelledHideLoaderTask implements Runnable {
    
    public final RalvaTraActivity activity;
    
    public PurchaseCancelledHideLoaderTask(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        RalvaTraActivity host = activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.dismissLoader();
        // Duration 0 is Toast.LENGTH_SHORT. makeText needs a thread with a Looper, normally the UI
        // thread.
        Toast.makeText(host, host.getString(R.string.purchase_canceld), 0).show();
    }
}
