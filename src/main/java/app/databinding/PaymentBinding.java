/*
 * Binds the payment layout to a PaymentViewModel held in selectedPlan. setVariable(9, model)
 * stores the model and raises 0x1, and invalidateAll(), called last in the constructor, raises
 * 0x2. With either bit set, executeBindings() builds one HelpClickListener around the model and
 * sets it on both tv and actionText, or clears their listeners when the model is null. The flags
 * are read and zeroed together under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.BounceScrollView;

import ui.payment.HelpClickListener;
import ui.payment.PaymentViewModel;

public class PaymentBinding extends PaymentBindingBase  {

    /**
     * Ids for slots 3 to 8. Slots 0 to 2 (scrollView, tv and actionText) are found by layout tags;
     * tv and actionText are the two views whose click listeners the pass sets.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPaymentInfo, 3);
        sViewsWithIds.put(R.id.tvPriceInformation, 4);
        sViewsWithIds.put(R.id.ivGreenTick1, 5);
        sViewsWithIds.put(R.id.ivGreenTick2, 6);
        sViewsWithIds.put(R.id.ivGreenTick3, 7);
        sViewsWithIds.put(R.id.tvPurchase, 8);
    }
    // views
    @NonNull
    public final BounceScrollView scrollView;
    @NonNull
    public final AppCompatImageView tv;
    @NonNull
    public final AppCompatTextView actionText;

    public long mDirtyFlags = -1L;

    public PaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 7 fill the three image parameters, then 3, 4 and 8 fill the three text
        // parameters, so tvPaymentInfo gets slot 3 and btAction gets slot 8.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
        );
        this.scrollView = (BounceScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tv = (AppCompatImageView) bindings[1];
        this.tv.setTag(null);
        this.actionText = (AppCompatTextView) bindings[2];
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
        // Stays null when selectedPlan is null, so the listeners are removed rather than left on
        // an earlier model.
        HelpClickListener selectedPlanPurchaseAndroidViewViewOnClickListenerValue = null;
        PaymentViewModel selectedPlanValue = this.selectedPlan;
        // Example: after setVariable(9, m) the flags are 0x1, and 0x1 & 0x3 is nonzero, so a new
        // HelpClickListener(m) is built; after only invalidateAll() they are 0x2, which also
        // passes the test.
        if ((dirtyFlags & 0x3L) != 0) {
            if (selectedPlanValue != null) {
                selectedPlanPurchaseAndroidViewViewOnClickListenerValue = new HelpClickListener(selectedPlanValue);
            }
        }
        // One listener instance is set on both tv and actionText, so both views call the same
        // object.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tv.setOnClickListener(selectedPlanPurchaseAndroidViewViewOnClickListenerValue);
            this.actionText.setOnClickListener(selectedPlanPurchaseAndroidViewViewOnClickListenerValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the binding id of the payment view model
        if (9 == variableId) {
            // Assigned before the flag is raised under the lock, so executeBindings() sees the value once it
            // sees the flag.
            this.selectedPlan = (PaymentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells property-change callbacks registered on this binding that variable 9 changed.
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            // Any other id is refused with false and leaves the flags untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces any pending flags with 0x2. Because executeBindings() tests 0x3, selectedPlan is still rebound.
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
        return false;
    }
}
