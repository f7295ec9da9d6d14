/*
 * Receives a program selection and passes it, with the purchase-now fragment, to a
 * PurchaseRunnable on that fragment's activity UI thread.
 */
package ui.payment;

import android.app.Activity;

import app.core.callbacks.ProgramSelectionListener;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.Objects;

public final class ProgramsDataListener implements ProgramSelectionListener {
    public final PaymentPurchaseNowFragment fragment;

    public ProgramsDataListener(PaymentPurchaseNowFragment paymentPurchaseNowFragment) {
        this.fragment = paymentPurchaseNowFragment;
    }

    @Override
    public void onProgramSelected(ProgramsInformation programsInformation) {
        // Throws NullPointerException if the fragment has no activity when a selection arrives; on
        // the main thread runOnUiThread runs the runnable at once.
        Activity activity = this.fragment.activity;
        Objects.requireNonNull(activity);
        activity.runOnUiThread(new PurchaseRunnable(this.fragment, programsInformation));
    }
}
