/*
 * Holds the payment layout's selectedPlan variable and two of its text views; selectedPlan stays
 * null until PaymentBinding.setVariable(9, ...) assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.payment.PaymentViewModel;

public abstract class PaymentBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView btAction;
    // variables
    @Nullable
    public PaymentViewModel selectedPlan;
    @NonNull
    public final AppCompatTextView tvPaymentInfo;

    /**
     * The constructor stores tv as tvPaymentInfo and btaction as btAction; PaymentBinding passes
     * slot 3 as tv and slot 8, the R.id.tvPurchase view, as btaction.
     */
    public PaymentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageview4
        , AppCompatImageView imageview5
        , AppCompatImageView imageview6
        , AppCompatTextView tv
        , AppCompatTextView tvpriceinfo
        , AppCompatTextView btaction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPaymentInfo = tv;
        this.btAction = btaction;
    }

}
