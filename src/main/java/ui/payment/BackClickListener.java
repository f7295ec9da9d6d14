/*
 * Click handler on the monthly/yearly payment screen that forwards a tap to the hosting activity's
 * back-press handling. The fragment's activity must be non-null when the tap arrives, or
 * checkNotNull throws.
 */
package ui.payment;

import android.view.View;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.ralvatra.ui.BaseProgramFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements android.view.View.OnClickListener {
    public final PaymentMonthlyYearlyFragment fragment;

    public BackClickListener(PaymentMonthlyYearlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseProgramFragment fragment = this.fragment;
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        ralvaTraActivity.onBackPressed();
    }
}
