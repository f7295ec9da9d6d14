/*
 * Receives the SKU details answer for the query started in BillingStateListener. It hands handling
 * to the UI thread by posting an ApplySkuDetailsRunnable that carries the result, the list and the
 * activity.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final RalvaTraActivity activity;

    public SkuDetailsListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(ralvaTraActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "skuDetailsList");
        // Posting keeps the write to the activity's skuDetailsList on the UI thread, even if the
        // billing library calls back on another thread; when already on the UI thread,
        // runOnUiThread runs it at once.
        Runnable applySkuDetailsRunnable = new ApplySkuDetailsRunnable(billingResult, list, ralvaTraActivity);
        ralvaTraActivity.runOnUiThread(applySkuDetailsRunnable);
    }
}
