package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.payment.PaymentViewModel;

/**
 * Base for the fragment_payment_monthly_yearly_program binding (PricingBinding). The views come in
 * the order PricingBinding passes them; the fields carry the names the payment screen reads.
 */
public abstract class FragmentPaymentMonthlyYearlyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView confirmButton;
    @NonNull
    public final AppCompatTextView exclusiveOfferLabel;
    @NonNull
    public final AppCompatImageView imageButton;
    @NonNull
    public final AppCompatTextView introductionLabel;
    @NonNull
    public final LinearLayout planOneLayout;
    @NonNull
    public final ConstraintLayout planTwoLayout;
    @NonNull
    public final AppCompatTextView yearlyPriceLabel;
    @NonNull
    public final AppCompatTextView yearsLabel;

    // variables
    @Nullable
    public PaymentViewModel selectedPlan;

    public FragmentPaymentMonthlyYearlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView flatFee
        , ImageView ivDiscount
        , AppCompatImageView ivEnd
        , AppCompatImageView ivGreenTick1
        , AppCompatImageView ivGreenTick2
        , AppCompatImageView ivGreenTick3
        , LinearLayout llMonthlyPayment
        , ConstraintLayout llYearlyPayment
        , AppCompatTextView restore
        , AppCompatTextView tvOneTimePrice
        , AppCompatTextView tvPriceInformation
        , AppCompatTextView tvPurchase
        , AppCompatTextView tvSubscriptionPrice
        , AppCompatTextView tvSubscriptionSecondPrice
        , AppCompatTextView tvYearly
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = ivEnd;
        this.planOneLayout = llMonthlyPayment;
        this.planTwoLayout = llYearlyPayment;
        this.exclusiveOfferLabel = tvOneTimePrice;
        this.introductionLabel = tvPriceInformation;
        this.confirmButton = tvPurchase;
        this.yearlyPriceLabel = tvSubscriptionPrice;
        this.yearsLabel = tvSubscriptionSecondPrice;
    }
}
