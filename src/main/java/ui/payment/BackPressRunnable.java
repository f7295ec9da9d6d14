/*
 * Runnable for the purchase-now screen that calls notifyActivityStart on the fragment and then
 * triggers the activity's back press. The activity must be set by the time it runs.
 */
package ui.payment;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressRunnable implements Runnable {
    public final PaymentPurchaseNowFragment fragment;

    public BackPressRunnable(PaymentPurchaseNowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PaymentPurchaseNowFragment fragment = this.fragment;
        fragment.notifyActivityStart();
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }
}
