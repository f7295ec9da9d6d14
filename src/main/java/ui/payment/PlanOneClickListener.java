/*
 * Click handler for the first plan card. It gives that card the blue background, resets the second
 * card and sets the fragment's selectedOption to 1, which PurchaseClickListener reads to choose
 * the purchase path.
 */
package ui.payment;

import android.view.View;

import com.raldevia.ralvatra.R;

import app.databinding.FragmentPaymentMonthlyYearlyBinding;

public final class PlanOneClickListener implements android.view.View.OnClickListener {
    public final FragmentPaymentMonthlyYearlyBinding binding;
    public final PaymentMonthlyYearlyFragment fragment;

    public PlanOneClickListener(FragmentPaymentMonthlyYearlyBinding binding, PaymentMonthlyYearlyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentPaymentMonthlyYearlyBinding binding = this.binding;
        PaymentMonthlyYearlyFragment fragment = this.fragment;
        // Both backgrounds are set on every tap, so repeated taps leave the same state.
        binding.planOneLayout.setBackgroundResource(R.drawable.bg_subscription_blue);
        binding.planTwoLayout.setBackgroundResource(R.drawable.bg_subscription);
        fragment.selectedOption = 1;
    }
}
