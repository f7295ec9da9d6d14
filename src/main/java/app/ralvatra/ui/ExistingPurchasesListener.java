/*
 * Acknowledges purchases reported by Play Billing. Each purchase token becomes an
 * AcknowledgePurchaseParams sent through the activity's billingClient. A
 * PurchaseAcknowledgeListener holding that token and the activity receives each reply. When the
 * stored billing state is not usable, a cancelled toast is posted to the UI thread instead.
 */
package app.ralvatra.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.internal.Intrinsics;

public final class ExistingPurchasesListener implements PurchasesUpdatedListener {
    
    public final RalvaTraActivity activity;
    
    public ExistingPurchasesListener(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List list) {
        RalvaTraActivity host = activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        BillingResult connectionResult = host.lastBillingResult;
        // The test reads the activity's stored lastBillingResult, not the billingResult passed in;
        // code 0 is BillingResponseCode.OK. With OK and an empty list, nothing is acknowledged and
        // no toast appears.
        if ((connectionResult != null && connectionResult.getResponseCode() == 0 ? 1 : 0) != 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           \u2026ken)\n            .build()");
                BillingClient acknowledgeClient = host.billingClient;
                // billingClient must be set on the activity. If it is null, this throws partway
                // through the loop, and any later purchases in the list are not acknowledged.
                Intrinsics.checkNotNull(acknowledgeClient);
                acknowledgeClient.acknowledgePurchase(params, new PurchaseAcknowledgeListener(purchaseToken, host));
            }
        } else {
            host.runOnUiThread(new PurchaseCancelledToastTask(host));
        }
    }
}
