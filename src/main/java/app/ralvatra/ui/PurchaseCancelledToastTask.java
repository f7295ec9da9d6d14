/*
 * Shows a short "Purchase Cancelled" toast on the activity; ExistingPurchasesListener posts it
 * through runOnUiThread.
 */
package app.ralvatra.ui;

import android.widget.Toast;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCancelledToastTask implements Runnable {
    
    public final RalvaTraActivity activity;
    
    public PurchaseCancelledToastTask(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        RalvaTraActivity host = activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // The text is fixed English, unlike the string resource in
        // PurchaseCancelledHideLoaderTask; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(host, "Purchase Cancelled", 0).show();
    }
}
