/*
 * Logs a SKU details response at error level under the SkuDetailsResponse tag, formatted as the
 * response code, two spaces, then the debug message; the list is checked for null but never read.
 */
package app.ralvatra.ui;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LogSkuDetailsListener implements SkuDetailsResponseListener {
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        Intrinsics.checkNotNullParameter(list, "p1");
        Log.e("SkuDetailsResponse", billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
    }
}
