/*
 * Binds the progress layout: three views are mapped, the progress bar and the loading indicator go
 * to ProgressBindingBase, and the root RelativeLayout stays here. No expressions exist, so
 * executeBindings() just zeroes the flags that invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.utils.progress.AnimateHorizontalProgressBar;
import com.wang.avi.AVLoadingIndicatorView;

public class ProgressBinding extends ProgressBindingBase  {

    /**
     * loader takes slot 1 and downloadProgress slot 2; slot 0, the root, comes from its layout
     * tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.downloadProgress, 2);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1; the constructor's invalidateAll() replaces it with 0x1, and the next pass sets
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bar (slot 2) precedes the indicator (slot 1) to match the base constructor's
        // parameters.
        super(bindingComponent, root, 0
                , (AnimateHorizontalProgressBar) bindings[2]
                , (AVLoadingIndicatorView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // R.id.dataBinding on the root is where the library looks up this binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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

    /**
     * Raises the single 0x1 flag so that hasPendingBindings() reports pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id with true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): null
     * flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every call returns false.
        return false;
    }
}
