/*
 * Binds a ConstraintLayout root and three identified views onto ItemBinding's icon and two text
 * fields. The public constructor maps the tree into four slots, and the private one hands slots 3,
 * 1 and 2 to the base. No data is bound: executeBindings only clears the mask that
 * hasPendingBindings reads, and invalidateAll sets it to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

public class TitleDialogBindingImpl extends ItemBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleID, 1);
        sViewsWithIds.put(R.id.messageTv, 2);
        sViewsWithIds.put(R.id.crossDialog, 3);
    }

    public TitleDialogBindingImpl(DataBindingComponent component, View root) {
        // Four slots: the root at 0 and the three ids above; no layouts are included.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private TitleDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // By position, iconView is slot 3 (R.id.crossDialog), titleText is slot 1 (R.id.titleID)
        // and messageText is slot 2 (R.id.messageTv).
        super(component, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and this binding is stored under R.id.dataBinding, where the
        // library looks it up from root.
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
