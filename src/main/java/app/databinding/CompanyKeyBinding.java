/*
 * Binds the company key layout. The public constructor runs mapBindings over the root once,
 * putting the root in slot 0 and the id-listed views in slots 1 to 8, then passes them to
 * CompanyKeyBaseBinding by position. It marks itself dirty and asks for a rebind; executeBindings
 * only clears that flag, so hasPendingBindings is true from construction until that pass runs.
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

public class CompanyKeyBinding extends CompanyKeyBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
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
    public long mDirtyFlags = -1L;
    
    public CompanyKeyBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 covers the root at slot 0 plus the eight ids at slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CompanyKeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows CompanyKeyBaseBinding: change button slot 8, change screen 5, key edit 3,
        // name edit 2, main layout 1, remove button 7, submit button 4, empty text 6.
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
        // Tags the root with this binding so that it can be fetched from the view later.
        root.setTag(R.id.dataBinding, this);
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
        // No local fields are observed, since 0 is passed as the count, so a change never triggers
        // a rebind.
        return false;
    }
}
