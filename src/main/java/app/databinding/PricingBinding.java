/*
 * Binds the pricing layout to the PaymentViewModel in selectedPlan, which is inherited from
 * FragmentPaymentMonthlyYearlyBinding. Seventeen views are mapped; fifteen go to the superclass,
 * and scrollView and actionText stay here. setVariable(8, model) raises 0x1 and invalidateAll()
 * raises 0x2. When either is set, executeBindings() rebuilds actionText's click listener, wrapping
 * the model in a HelpClickListener, or clears the listener when the model is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.BounceScrollView;

import ui.payment.HelpClickListener;
import ui.payment.PaymentViewModel;

public class PricingBinding extends FragmentPaymentMonthlyYearlyBinding  {

    /**
     * Ids for slots 2 to 16; slot 0 (scrollView) and slot 1 (actionText) have none and are found
     * by layout tags, and actionText is the one view the pass updates.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEnd, 2);
        sViewsWithIds.put(R.id.tvPriceInformation, 3);
        sViewsWithIds.put(R.id.ivGreenTick1, 4);
        sViewsWithIds.put(R.id.ivGreenTick2, 5);
        sViewsWithIds.put(R.id.ivGreenTick3, 6);
        sViewsWithIds.put(R.id.llMonthlyPayment, 7);
        sViewsWithIds.put(R.id.tvOneTimePrice, 8);
        sViewsWithIds.put(R.id.llYearlyPayment, 9);
        sViewsWithIds.put(R.id.iv_discount, 10);
        sViewsWithIds.put(R.id.tv_yearly, 11);
        sViewsWithIds.put(R.id.flat_fee, 12);
        sViewsWithIds.put(R.id.tvSubscriptionSecondPrice, 13);
        sViewsWithIds.put(R.id.tvSubscriptionPrice, 14);
        sViewsWithIds.put(R.id.tvPurchase, 15);
        sViewsWithIds.put(R.id.restore, 16);
    }
    // views
    @NonNull
    public final BounceScrollView scrollView;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 0x2 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public PricingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indexes 0 to 16, and no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private PricingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: 12, 10, 2, 4, 5, 6,
        // 7, 9, 16, 8, 3, 15, 14, 13, 11. Reordering them would cast a view to the wrong type or
        // store it in the wrong field.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[12]
                , (ImageView) bindings[10]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[11]
        );
        this.scrollView = (BounceScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.actionText = (AppCompatTextView) bindings[1];
        this.actionText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once to a local so the null check and the listener use the same model.
        PaymentViewModel selectedPlanValue = this.selectedPlan;
        HelpClickListener selectedPlanPurchaseAndroidViewViewOnClickListenerValue = null;
        // Worked case: setVariable(8, m) leaves 0x1, and 0x1 & 0x3 = 0x1, so HelpClickListener(m)
        // is built. After invalidateAll() with no model set, 0x2 & 0x3 = 0x2 still enters the
        // branch, but selectedPlan is null and the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (selectedPlanValue != null) {
                selectedPlanPurchaseAndroidViewViewOnClickListenerValue = new HelpClickListener(selectedPlanValue);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so clearing the model also stops the old
            // one from being called.
            this.actionText.setOnClickListener(selectedPlanPurchaseAndroidViewViewOnClickListenerValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the binding id of the payment view model
        if (8 == variableId) {
            // Assigned before the flag is raised under the lock, so executeBindings() never sees the flag
            // without the new value. A value of another type throws ClassCastException here.
            this.selectedPlan = (PaymentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies callbacks registered on this binding that property 8 changed;
            // requestRebind() then schedules the pass.
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from an invalidateAll() or setVariable(8, ...) until executeBindings() zeroes the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces any pending flags with 0x2 alone. selectedPlan is still rebound, because executeBindings() tests
     * the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): selectedPlan
     *   flag 1 (0x2L): null
     * flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this reports no change.
        return false;
    }
}
