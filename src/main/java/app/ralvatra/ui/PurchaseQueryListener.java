package app.ralvatra.ui;

import androidx.annotation.NonNull;

import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.base.AccessType;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decides whether a queried purchase list needs a subscription status check before the result
 * callback runs.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    
    public final ProgramsInformation program;
    public final RalvaTraActivity activity;
    public final RalvaTraActivity.ResultCallback callback;
    
    public PurchaseQueryListener(
            ProgramsInformation program,
            RalvaTraActivity activity,
            RalvaTraActivity.ResultCallback callback
    ) {
        this.program = program;
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List purchaseList) {
        ProgramsInformation data = program;
        RalvaTraActivity host = activity;
        RalvaTraActivity.ResultCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // An empty purchase list goes straight to onSuccess.
        if (purchaseList.size() != 0) {
            // Payment types are compared with the enum's toString. For EXPIRE or LOCKED,
            // checkSubscriptionStatus takes the callback and onSuccess is not called here.
            if (Intrinsics.areEqual(data.getPaymentType(), AccessType.EXPIRE.toString()) || Intrinsics.areEqual(data.getPaymentType(), AccessType.LOCKED.toString())) {
                RalvaTraViewModel viewModel = host.createViewModel();
                viewModel.checkSubscriptionStatus(data, callback);
                return;
            }
            String title = "subscriptionBillingClientExpire";
            // Other payment types only build and null-check a message, for example " 2" for two
            // purchases, then fall through to onSuccess.
            String message = new StringBuilder().append(' ').append(purchaseList.size()).toString();
            Intrinsics.checkNotNullParameter(title, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
        }
        callback.onSuccess();
    }
}
