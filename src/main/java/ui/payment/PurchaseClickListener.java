/*
 * Click handler for the purchase button on the monthly/yearly screen, branching on the fragment's
 * selectedOption set by the plan card listeners. Option 1 calls notifyActivityStop and starts
 * program selection with PurchaseSuccessHandler and flag true. Option 2 starts selection with
 * PurchaseFailureHandler and flag false, without notifyActivityStop.
 */
package ui.payment;

import android.view.View;
import android.widget.Toast;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements android.view.View.OnClickListener {
    public final PaymentMonthlyYearlyFragment fragment;

    public PurchaseClickListener(PaymentMonthlyYearlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentMonthlyYearlyFragment fragment = this.fragment;
        int mode = fragment.selectedOption;
        if (mode == 1) {
            fragment.notifyActivityStop();
            RalvaTraActivity ralvaTraActivity = fragment.activity;
            Intrinsics.checkNotNull(ralvaTraActivity);
            ProgramsInformation programsInformation = fragment.programsInformation;
            Intrinsics.checkNotNull(programsInformation);
            ralvaTraActivity.startProgramSelection(programsInformation, new PurchaseSuccessHandler(fragment), true);
        } else if (mode == 2) {
            RalvaTraActivity ralvaTraActivity2 = fragment.activity;
            Intrinsics.checkNotNull(ralvaTraActivity2);
            ProgramsInformation programsInformation2 = fragment.programsInformation;
            Intrinsics.checkNotNull(programsInformation2);
            ralvaTraActivity2.startProgramSelection(programsInformation2, new PurchaseFailureHandler(fragment), false);
        } else if (mode == 0) {
            // Option 0, meaning nothing selected yet, shows a Toast.LENGTH_SHORT message (0 is
            // LENGTH_SHORT); any other value does nothing.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.no_subscription_selected), 0).show();
        }
    }
}
