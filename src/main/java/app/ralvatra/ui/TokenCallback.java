/*
 * Consume response listener that, whatever the billing result code, posts NotifyCallbackRunnable
 * to the UI thread so the activity's selected program reaches its selection listener.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.ConsumeResponseListener;

import com.android.billingclient.api.BillingResult;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TokenCallback implements ConsumeResponseListener {
    public final RalvaTraActivity activity;

    public TokenCallback(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(ralvaTraActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        // The returned purchase token must be non-null, but neither it nor the result code is used
        // further, so a failed consume also triggers the notification.
        Intrinsics.checkNotNullParameter(str, "outToken");
        ralvaTraActivity.runOnUiThread(new NotifyCallbackRunnable(ralvaTraActivity));
    }
}
