package ui.payment;

import android.view.View;

import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Collection;
import java.util.List;

import app.ralvatra.ui.SetDialogCallbackRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Buy button on the purchase-now screen. It maps the program id to a store product id and passes
 * the SKU details whose productId matches to billingClient.c.
 */
public final class BuyClickListener implements android.view.View.OnClickListener {
    public final PaymentPurchaseNowFragment fragment;

    public BuyClickListener(PaymentPurchaseNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String sku;
        PaymentPurchaseNowFragment fragment = this.fragment;
        // notifyActivityStop runs before any billing check, even when no SKU ends up matching.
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
        ProgramsInformation programsInformation2 = fragment.programsInformation;
        Intrinsics.checkNotNull(programsInformation2);
        ProgramsDataListener programsDataListener = new ProgramsDataListener(fragment);
        // onClick runs on the UI thread, so runOnUiThread runs this right away, before the billing
        // check.
        ralvaTraActivity.runOnUiThread(new SetDialogCallbackRunnable(ralvaTraActivity, programsDataListener));
        e.c.a.a.g billingResult = ralvaTraActivity.billingConnectionListener;
        Intrinsics.checkNotNull(billingResult);
        // When a_4 is anything but 0, the click ends here, with the dialog callback already set.
        if (billingResult.a_4 == 0) {
            Collection skuDetailsList = ralvaTraActivity.skuDetailsList;
            Boolean hasSkuDetails;
            if (skuDetailsList != null) {
                hasSkuDetails = !skuDetailsList.isEmpty();
            } else {
                hasSkuDetails = null;
            }
            // When a_4 is 0, skuDetailsList must be non-null or checkNotNull throws. An empty list
            // simply does nothing.
            Intrinsics.checkNotNull(hasSkuDetails);
            if (hasSkuDetails) {
                // The loop does not stop at a match. Every entry whose productId equals sku sets
                // pendingProgram and makes its own billingClient.c call.
                for (e.c.a.a.i_2 skuDetails : ralvaTraActivity.skuDetailsList) {
                    String productId = skuDetails.c;
                    if (Intrinsics.areEqual(productId, sku)) {
                        e.c.a.a.f.b.a detailsParamsBuilder = new e.c.a.a.f.b.a();
                        detailsParamsBuilder.b(skuDetails);
                        List list = j.u.a.a_2.j(detailsParamsBuilder.a());
                        e.c.a.a.f.a flowParamsBuilder = new e.c.a.a.f.a();
                        flowParamsBuilder.b(list);
                        e.c.a.a.f flowParams = flowParamsBuilder.a();
                        ralvaTraActivity.pendingProgram = programsInformation2;
                        Intrinsics.checkNotNull(skuDetails);
                        e.c.a.a.c billingClient = ralvaTraActivity.billingClient;
                        Intrinsics.checkNotNull(billingClient);
                        billingClient.c(ralvaTraActivity, flowParams);
                    }
                }
            }
        }
    }
}
