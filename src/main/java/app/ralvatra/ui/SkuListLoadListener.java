/*
 * Stores a SKU details query result in the activity's purchaseHistory field when the response code
 * is 0 and the list is non-empty. The write happens directly on the callback's thread, not posted
 * to the UI thread.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.List;

import app.core.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SkuListLoadListener implements SkuDetailsResponseListener {
    public final RalvaTraActivity activity;

    public SkuListLoadListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        BaseActivity baseActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "skuDetailsList");
        // Any error code or an empty list leaves purchaseHistory as it was.
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            // Each pass assigns the entire list, so the field holds the full list after the loop,
            // the same as one assignment; two entries give two identical writes.
            for (SkuDetails skuDetails : (List<SkuDetails>) list) {
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                baseActivity.purchaseHistory = list;
            }
        }
    }
}
