/*
 * Moves a Play Billing SKU details reply onto the activity's UI thread, where SkuDetailsRunnable
 * receives the result, the list and the activity.
 */
package app.ralvatra.ui;

import androidx.annotation.NonNull;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    
    public final RalvaTraActivity activity;
    
    public SkuDetailsCallback(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSkuDetailsResponse(@NonNull BillingResult billingResult, @NonNull List skuDetailsList) {
        RalvaTraActivity host = activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(skuDetailsList, "skuDetailsList");
        // The response code is not checked here, so the runnable also receives failed replies and
        // empty lists.
        host.runOnUiThread(new SkuDetailsRunnable(billingResult, skuDetailsList, host));
    }
}
