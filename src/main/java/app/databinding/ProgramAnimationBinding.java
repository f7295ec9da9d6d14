/*
 * Binds a layout with a RelativeLayout root and one Lottie animation view, and passes both to
 * LottieCardBindingBase. mapBindings fills a two-slot array, with the root at 0 and the animation
 * at 1. Construction marks the binding dirty and schedules a rebind that only clears the mark;
 * setVariable accepts only id 6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raldevia.ralvatra.R;

public class ProgramAnimationBinding extends LottieCardBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lavProgramBig, 1);
    }
    public long mDirtyFlags = -1L;
    
    public ProgramAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProgramAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The animation view from slot 1 goes first, and the root layout from slot 0 goes second.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Runs after super, once the base class holds rlContainer, and clears that view's tag.
        super.rlContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings stays true until executeBindings sets it back to
                // 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 must carry a View.OnClickListener or null, since any other object makes the cast
        // throw ClassCastException; every other id returns false.
        if (6 == variableId) {
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
