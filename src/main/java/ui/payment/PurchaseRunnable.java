/*
 * Runnable on the purchase-now screen that marks the given program as paid. It logs the program
 * code under program_purchase, then builds a PAID ProgramsInformation with a fresh timestamp and a
 * count raised by one unless the screen was opened from Home. Finally it launches PurchaseDoneJob
 * on GlobalScope, passing a PurchaseConfirmCallback built from the fragment and the original data.
 */
package ui.payment;

import android.os.Bundle;

import app.core.base.AccessType;
import app.ralvatra.ui.RalvaTraViewModel;
import app.ralvatra.ui.PurchaseDoneJob;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseRunnable implements Runnable {
    public final ProgramsInformation data;
    public final PaymentPurchaseNowFragment fragment;

    public PurchaseRunnable(PaymentPurchaseNowFragment fragment, ProgramsInformation data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        PaymentPurchaseNowFragment fragment = this.fragment;
        ProgramsInformation data = this.data;
        // A logging failure, including a null program record on the fragment, is printed and
        // skipped, so the paid record is still written.
        try {
            Bundle bundle = new Bundle();
            ProgramsInformation programsInformation = fragment.programsInformation;
            Intrinsics.checkNotNull(programsInformation);
            bundle.putString("PurchaseTypeProgram", fragment.getProgramCode(programsInformation));
            fragment.createViewModel().saveBundle(bundle, "program_purchase");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Bundle arguments = fragment.getArguments();
        // Exact, case-sensitive match; null arguments count as not from Home.
        boolean fromHome = StringsKt.equals(arguments != null ? arguments.getString("x-bundle-from") : null, "Home", false);
        RalvaTraActivity ralvaTraActivity = fragment.activity;
        Intrinsics.checkNotNull(ralvaTraActivity);
        PurchaseConfirmCallback callback = new PurchaseConfirmCallback(fragment, data);
        RalvaTraViewModel viewModel = ralvaTraActivity.getViewModel();
        // Opened from the home screen the usage count stays as it is.
        String purchasePrefValue = (fromHome ? Integer.valueOf(data.getCount()) : Integer.valueOf(data.getCount() + 1)).toString();
        int id = data.getId();
        String timestamp = viewModel.getCurrentTimestamp();
        Intrinsics.checkNotNull(timestamp);
        // The count goes through a string and back; for example count 4 becomes 5 when not from
        // Home and stays 4 from Home. The payment type is always PAID, whatever it was before.
        ProgramsInformation programsInformation2 = new ProgramsInformation(id, timestamp, Integer.parseInt(purchasePrefValue), AccessType.PAID.toString(), data.getProgramName(), data.getReminderTime(), data.getSubscriptionDuration());
        // The name is looked up by id through the activity's view model, not taken from data.
        String programName = viewModel.getProgramName(data.getId());
        // The job runs after this method returns, and the callback is handed to the job rather
        // than called here.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseDoneJob(viewModel, programName, programsInformation2, callback, null));
    }
}
