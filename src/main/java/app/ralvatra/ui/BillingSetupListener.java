/*
 * Handles the acknowledgement response for a purchase. On code 0 it passes the activity's
 * currently selected program to the activity's registered selection listener; other codes do
 * nothing. Listener and program are read from the activity when the response arrives, not when
 * this object is built.
 */
package app.ralvatra.ui;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import com.android.billingclient.api.BillingResult;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.callbacks.ProgramSelectionListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BillingSetupListener implements AcknowledgePurchaseResponseListener {
    public final RalvaTraActivity activity;

    public BillingSetupListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(ralvaTraActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            ProgramSelectionListener programSelectionListener = ralvaTraActivity.selectedProgramListener;
            // A null listener skips the notification; when a listener is set, selectedProgram must
            // be non-null or checkNotNull throws.
            if (programSelectionListener != null) {
                ProgramsInformation programsInformation = ralvaTraActivity.selectedProgram;
                Intrinsics.checkNotNull(programsInformation);
                programSelectionListener.onProgramSelected(programsInformation);
            }
        }
    }
}
