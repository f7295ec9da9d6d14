/*
 * Binds the second expandable card layout the same way as ExpandableCardBinding: five views are
 * mapped, four go to the shared base and cardView is kept here. Construction ends with
 * invalidateAll(), which sets 0x1 and requests a pass; executeBindings() reads and clears the
 * flags together under the lock, then loads R.drawable.ic_expand_arrow into imgArrow through
 * ProgramsViewModel.loadProgramImage. The flags are the only state the passes share.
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

public class ExpandableCardV2Binding extends ExpandableCardBindingBase  {

    /**
     * Ids for slots 2 to 4; cardView at slot 0 and imgArrow at slot 1 are located through layout
     * tags instead.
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

    /**
     * All bits are set at first; the constructor's invalidateAll() narrows this to 0x1 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    public ExpandableCardV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a five-slot array, indexes 0 to 4, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ExpandableCardV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvDescription (slot 4) precedes tvHeading (slot 3) because the base constructor takes
        // them in that order.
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
     * Loads the arrow only if 0x1 is pending, and only invalidateAll() raises that bit. Any later pass without
     * a flag leaves the image alone.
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
        // Every id is accepted: true comes back, nothing is stored and no flag is raised.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): null
     * flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
