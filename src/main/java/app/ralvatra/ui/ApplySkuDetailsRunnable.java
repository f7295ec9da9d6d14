/*
 * Posted to the UI thread by SkuDetailsListener; stores a successful SKU details query on the
 * activity. It holds the billing result and list captured when the callback fired, and copies the
 * list into BaseActivity.skuDetailsList only when the response code is 0 (OK) and the list has
 * entries.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.List;

import app.core.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ApplySkuDetailsRunnable implements Runnable {
    public final BillingResult billingResult;
    public final List skuDetailsList;
    public final RalvaTraActivity activity;

    public ApplySkuDetailsRunnable(BillingResult billingResult, List list, RalvaTraActivity ralvaTraActivity) {
        this.billingResult = billingResult;
        this.skuDetailsList = list;
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void run() {
        BillingResult billingResult = this.billingResult;
        List list = this.skuDetailsList;
        BaseActivity baseActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(billingResult, "$billingResult");
        Intrinsics.checkNotNullParameter(list, "$skuDetailsList");
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // On an error code or an empty list the field keeps its previous value, so earlier details
        // are not replaced by nothing.
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            Intrinsics.checkNotNullParameter("loadSinglePurchaseSkuClient", "tag");
            Intrinsics.checkNotNullParameter("Client Sucess", "message");
            // Each pass assigns the whole list reference rather than the current item, so with
            // three entries the field ends up holding that same three-entry list.
            for (SkuDetails skuDetails : (List<SkuDetails>) list) {
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                baseActivity.skuDetailsList = list;
            }
        }
    }
}
