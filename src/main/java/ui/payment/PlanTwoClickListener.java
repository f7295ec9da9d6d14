/*
 * Click handler for the second plan card. It sets the fragment's selectedOption to 2, gives this
 * card the blue background and resets the first card, mirroring PlanOneClickListener.
 */
package ui.payment;

import android.view.View;

import com.raldevia.ralvatra.R;

import app.databinding.FragmentPaymentMonthlyYearlyBinding;

public final class PlanTwoClickListener implements android.view.View.OnClickListener {
    public final FragmentPaymentMonthlyYearlyBinding binding;
    public final PaymentMonthlyYearlyFragment fragment;

    /**
     * Takes the fragment first and the binding second, the reverse of PlanOneClickListener's
     * order.
     */
    public PlanTwoClickListener(PaymentMonthlyYearlyFragment fragment, FragmentPaymentMonthlyYearlyBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        PaymentMonthlyYearlyFragment fragment = this.fragment;
        FragmentPaymentMonthlyYearlyBinding binding = this.binding;
        fragment.selectedOption = 2;
        binding.planTwoLayout.setBackgroundResource(R.drawable.bg_subscription_blue);
        binding.planOneLayout.setBackgroundResource(R.drawable.bg_subscription);
    }
}
