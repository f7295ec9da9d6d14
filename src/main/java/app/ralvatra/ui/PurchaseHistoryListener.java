/*
 * Acknowledges every purchase in the delivered list through the activity's BillingClient, or hides
 * the activity's loader when there is nothing to acknowledge.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.android.billingclient.api.Purchase;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Iterator;
import java.util.List;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PurchaseHistoryListener implements PurchasesUpdatedListener {
    public final RalvaTraActivity activity;

    public PurchaseHistoryListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        BillingResult lastResult = ralvaTraActivity.lastBillingResult;
        // The test reads the activity's stored lastBillingResult, not the billingResult argument,
        // so the outcome depends on what was saved there earlier. Response code 0 is
        // BillingResponseCode.OK, and a null list or any other code goes to the else branch.
        if (lastResult != null && lastResult.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                String originalJson = purchase.getOriginalJson();
                String purchaseToken = purchase.getPurchaseToken();
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                BillingClient billingClient = ralvaTraActivity.billingClient;
                Intrinsics.checkNotNull(billingClient);
                // Each purchase gets its own acknowledge call and a new BillingSetupListener. If
                // the client is null, checkNotNull throws and the remaining purchases are not
                // processed.
                billingClient.acknowledgePurchase(params, new BillingSetupListener(ralvaTraActivity));
            }
        } else {
            // Hiding the loader is posted through runOnUiThread, so the view change happens on the
            // main thread whichever thread delivers this callback.
            ralvaTraActivity.runOnUiThread(new PurchaseCancelledHideLoaderTask(ralvaTraActivity));
        }
    }
}
