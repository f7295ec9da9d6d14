/*
 * Binds the expandable card layout: the constructor maps five views, hands four to
 * ExpandableCardBindingBase, keeps the root MaterialCardView and calls invalidateAll() to schedule
 * a first pass. That pass, executeBindings(), swaps the dirty flags to zero under this object's
 * lock and then hands imgArrow and R.drawable.ic_expand_arrow to
 * ProgramsViewModel.loadProgramImage. No variables or observable fields exist, so invalidateAll()
 * is the only method here that raises a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.raldevia.ralvatra.R;

import app.core.base.ProgramsViewModel;

public class ExpandableCardBinding extends ExpandableCardBindingBase  {

    /**
     * Slots 2 to 4 of the bindings array come from these ids; slot 0 (cardView) and slot 1
     * (imgArrow) have no entry and are found through the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlParent, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
    }
    // views
    @NonNull
    public final MaterialCardView cardView;

    public long mDirtyFlags = -1L;

    public ExpandableCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the array to slots 0 to 4; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ExpandableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (tvDescription) is passed before slot 3 (tvHeading) to match the base
        // constructor's parameter order; swapping them would put each text view in the other's
        // field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.imgArrow.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The arrow is loaded only when 0x1 is pending, and only invalidateAll() sets that bit. Passes with no
     * pending flag skip the load.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ProgramsViewModel.loadProgramImage(this.imgArrow, R.drawable.ic_expand_arrow);
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): null
     * flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes 0, so a change is never
        // handled here.
        return false;
    }
}
