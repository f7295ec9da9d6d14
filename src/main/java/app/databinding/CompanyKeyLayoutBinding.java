/*
 * Binds the company key layout through CompanyKeyBaseBinding. A single mapBindings pass gathers
 * the root into slot 0 and eight views found by id into slots 1 to 8, and the constructor hands
 * them up by position while keeping the root as mboundView0. Construction sets a dirty bit and
 * schedules a rebind whose executeBindings only resets the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldevia.ralvatra.R;

public class CompanyKeyLayoutBinding extends CompanyKeyBaseBinding {

    /**
     * Slot numbers here decide which cast and base-class parameter each view reaches in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainCL, 1);
        sViewsWithIds.put(R.id.companyNameET, 2);
        sViewsWithIds.put(R.id.company_key, 3);
        sViewsWithIds.put(R.id.submitBTN, 4);
        sViewsWithIds.put(R.id.changeScreen, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.removeBTN, 7);
        sViewsWithIds.put(R.id.changeBTN, 8);
    }
    public final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x1 before any
     * read.
     */
    public long mDirtyFlags = -1L;
    
    public CompanyKeyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at index 0 and one per listed id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CompanyKeyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two EditTexts share a type: company_key from slot 3 goes third and companyNameET from
        // slot 2 goes fourth, so swapping them compiles but crosses the fields.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[4]
            , (AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
          return true;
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
