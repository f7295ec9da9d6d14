/*
 * Connection callback for the activity's billing client. On a successful setup it records the
 * result on the activity and starts an asynchronous SKU details query for productList. The answer
 * travels to SkuDetailsListener and then to ApplySkuDetailsRunnable on the UI thread. Failed
 * setups and disconnects only pass through non-null checks.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BillingStateListener implements BillingClientStateListener {
    public final RalvaTraActivity activity;

    public BillingStateListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            RalvaTraActivity ralvaTraActivity = this.activity;
            // The field named billingConnectionListener receives the BillingResult object itself.
            ralvaTraActivity.billingConnectionListener = billingResult;
            BillingClient readyClient = ralvaTraActivity.billingClient;
            Intrinsics.checkNotNull(readyClient);
            // If the client reports not ready despite code 0, the query is skipped and only a
            // console line is printed; nothing here retries the query.
            if (readyClient.isReady()) {
                SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
                // The query uses whatever productList holds at the moment setup finishes.
                newBuilder.setSkusList(ralvaTraActivity.productList);
                SkuDetailsParams build = newBuilder.build();
                Intrinsics.checkNotNullExpressionValue(build, "newBuilder()\n           …ist)\n            .build()");
                BillingClient billingClient = ralvaTraActivity.billingClient;
                Intrinsics.checkNotNull(billingClient);
                billingClient.querySkuDetailsAsync(build, new SkuDetailsListener(ralvaTraActivity));
                return;
            }
            System.out.println("Billing Client not ready");
            return;
        }
        // A non-zero setup code ends here: the debug message is fetched and null-checked, but
        // nothing is shown to the user.
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        Intrinsics.checkNotNullParameter("billingResult", "tag");
        Intrinsics.checkNotNullParameter(debugMessage, "message");
    }

    @Override
    public void onBillingServiceDisconnected() {
        Intrinsics.checkNotNullParameter("onBillingServiceDisconnected", "tag");
        Intrinsics.checkNotNullParameter("Service Disconnected", "message");
    }
}
