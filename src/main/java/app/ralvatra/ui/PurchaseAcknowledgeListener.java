/*
 * After a purchase is acknowledged, consumes that same purchase through the activity's
 * BillingClient so the item can be bought again, and passes the consume result to TokenCallback.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final /* synthetic */ String purchaseToken;
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ PurchaseAcknowledgeListener(String str, RalvaTraActivity ralvaTraActivity) {
        this.purchaseToken = str;
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        String purchaseToken = this.purchaseToken;
        RalvaTraActivity activity = this.activity;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // 0 is BillingResponseCode.OK; on any other code the purchase is neither consumed nor
        // retried here.
        if (billingResult.getResponseCode() == 0) {
            // The token captured at construction identifies which purchase to consume.
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            Intrinsics.checkNotNullExpressionValue(consumeParams, "newBuilder()\n           \u2026                 .build()");
            BillingClient billingClient = activity.billingClient;
            // Throws if the activity has no billing client by the time this answer arrives.
            Intrinsics.checkNotNull(billingClient);
            TokenCallback consumeListener = new TokenCallback(activity);
            // Asynchronous: TokenCallback receives the outcome once the billing service answers.
            billingClient.consumeAsync(consumeParams, consumeListener);
        }
    }
}
