package app.ralvatra.ui;

import com.android.billingclient.api.BillingResult;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.callbacks.ProgramSelectionListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BillingSetupListener implements e.c.a.a.b {
    public final RalvaTraActivity activity;

    public BillingSetupListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void a(BillingResult billingResult) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(ralvaTraActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is BillingResponseCode.OK; every other code is ignored.
        if (billingResult.getResponseCode() == 0) {
            ProgramSelectionListener programSelectionListener = ralvaTraActivity.selectionListener;
            if (programSelectionListener != null) {
                ProgramsInformation programsInformation = ralvaTraActivity.selectedProgram;
                // Once a listener is set, selectedProgram must already be non-null or this throws;
                // with no listener nothing happens.
                Intrinsics.checkNotNull(programsInformation);
                programSelectionListener.onProgramSelected(programsInformation);
            }
        }
    }
}
