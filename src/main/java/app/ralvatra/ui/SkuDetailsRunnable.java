/*
 * Stores the product details returned by a billing query on the activity, but only when the query
 * succeeded and returned at least one item. The billing result and the list are captured at
 * construction, so the work can run later on whatever thread runs this Runnable.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SkuDetailsRunnable implements Runnable {
    public final /* synthetic */ BillingResult billingResult;
    public final /* synthetic */ List skuDetailsList;
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ SkuDetailsRunnable(BillingResult billingResult, List list, RalvaTraActivity ralvaTraActivity) {
        this.billingResult = billingResult;
        this.skuDetailsList = list;
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void run() {
        BillingResult billingResult = this.billingResult;
        List skuDetailsList = this.skuDetailsList;
        RalvaTraActivity activity = this.activity;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(billingResult, "$billingResult");
        Intrinsics.checkNotNullParameter(skuDetailsList, "$skuDetailsList");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 0 is BillingResponseCode.OK, and isEmpty() ^ true means the list is not empty; a failed
        // or empty query leaves the previous purchases list unchanged.
        if (billingResult.getResponseCode() == 0 && (skuDetailsList.isEmpty() ^ true)) {
            for (SkuDetails skuDetail : (List<SkuDetails>) skuDetailsList) {
                Intrinsics.checkNotNullParameter(skuDetailsList, "<set-?>");
                // The whole list is stored, as the same reference on every pass of the loop.
                activity.purchases = skuDetailsList;
            }
        }
    }
}
