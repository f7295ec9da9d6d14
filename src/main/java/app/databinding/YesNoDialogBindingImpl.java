/*
 * Binds a LinearLayout root and five identified views onto DialogBinding, which keeps three of
 * them as texts. The public constructor maps the tree into six slots, and the private one passes
 * them in the base's order. executeBindings only zeroes the dirty mask, which invalidateAll sets
 * to 1 and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

public class YesNoDialogBindingImpl extends DialogBinding {

    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.bottomView, 3);
        sViewsWithIds.put(R.id.tvNo, 4);
        sViewsWithIds.put(R.id.tvYes, 5);
    }

    public YesNoDialogBindingImpl(DataBindingComponent component, View root) {
        // Six slots: the root at 0 and five ids at 1 to 5, with no included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private YesNoDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // By position, titleText gets slot 2 (R.id.tvMessage), bodyText slot 4 (R.id.tvNo) and
        // actionText slot 5 (R.id.tvYes).
        super(component, root, 0
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value means a pass is pending until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
