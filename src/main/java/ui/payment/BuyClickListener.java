/*
 * Click handler on the purchase-now screen that starts an in-app purchase for the program shown.
 * It calls notifyActivityStop, maps the program id to a product id and passes a
 * ProgramsDataListener to SetDialogCallbackRunnable on the UI thread. If the activity's last
 * billing result is OK, it then launches a billing flow for each matching entry in the activity's
 * cached product details. It relies on state kept on the activity: lastBillingResult, the product
 * details list, billingClient and selectedProgram.
 */
package ui.payment;

import android.view.View;

import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Collection;
import java.util.List;

import app.ralvatra.ui.SetDialogCallbackRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import kotlin.collections.CollectionsKt;

public final class BuyClickListener implements android.view.View.OnClickListener {
    public final PaymentPurchaseNowFragment fragment;

    public BuyClickListener(PaymentPurchaseNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String sku;
        PaymentPurchaseNowFragment fragment = this.fragment;
        // Called before any check, so it runs even when the billing result is not OK or no product
        // matches.
        fragment.notifyActivityStop();
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        ProgramsInformation programsInformation = fragment.programsInformation;
        Intrinsics.checkNotNull(programsInformation);
        // Store product id of the program's premium purchase.
        switch (programsInformation.getId()) {
            case 1:
                sku = "com.raldevia.ralvatra.stress_premium";
                break;
            case 2:
                sku = "com.raldevia.ralvatra.anxiety_premium";
                break;
            case 3:
                sku = "com.raldevia.sleeplessness_premium";
                break;
            case 4:
                sku = "com.raldevia.depression_premium";
                break;
            case 5:
                sku = "com.raldevia.chronic_fatigue_premium";
                break;
            case 6:
                sku = "com.raldevia.ralvatra.fast_reset_premium";
                break;
            case 7:
                sku = "com.raldevia.trauma_premium";
                break;
            default:
                sku = "";
                break;
        }
        // Read again after the switch; this record is stored as selectedProgram on each launch.
        ProgramsInformation programsInformation2 = fragment.programsInformation;
        Intrinsics.checkNotNull(programsInformation2);
        ProgramsDataListener programsDataListener = new ProgramsDataListener(fragment);
        // Clicks arrive on the UI thread, so runOnUiThread runs this at once, before the billing
        // checks below.
        ralvaTraActivity.runOnUiThread(new SetDialogCallbackRunnable(ralvaTraActivity, programsDataListener));
        BillingResult billingResult = ralvaTraActivity.lastBillingResult;
        // Throws if no billing result has been stored on the activity yet.
        Intrinsics.checkNotNull(billingResult);
        // When the response code is anything but 0, the click ends here, with the dialog callback
        // already set.
        if (billingResult.getResponseCode() == 0) {
            // getProgramProductDetails is read here and again for the loop, and the loop needs a
            // non-null list on that second read.
            Collection skuDetailsList = ralvaTraActivity.getProgramProductDetails();
            Boolean hasSkuDetails;
            if (skuDetailsList != null) {
                hasSkuDetails = !skuDetailsList.isEmpty();
            } else {
                hasSkuDetails = null;
            }
            // When the code is 0, the program product list must be non-null or checkNotNull throws. An
            // empty list simply does nothing.
            Intrinsics.checkNotNull(hasSkuDetails);
            if (hasSkuDetails) {
                // The loop does not stop at a match. Every entry whose productId equals sku sets
                // selectedProgram and launches its own billing flow.
                for (ProductDetails skuDetails : ralvaTraActivity.getProgramProductDetails()) {
                    String productId = skuDetails.getProductId();
                    if (Intrinsics.areEqual(productId, sku)) {
                        // Each flow carries exactly one product in its params list.
                        List<BillingFlowParams.ProductDetailsParams> list = CollectionsKt.listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build());
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();
                        // Written before launchBillingFlow, so it is already set when the billing
                        // UI takes over.
                        ralvaTraActivity.selectedProgram = programsInformation2;
                        Intrinsics.checkNotNull(skuDetails);
                        BillingClient billingClient = ralvaTraActivity.billingClient;
                        Intrinsics.checkNotNull(billingClient);
                        // The BillingResult this returns is not read here; the purchase outcome
                        // comes back through the client's purchases listener, not through this
                        // call.
                        billingClient.launchBillingFlow(ralvaTraActivity, flowParams);
                    }
                }
            }
        }
    }
}
