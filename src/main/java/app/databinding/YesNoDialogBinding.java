/*
 * Binds the yes/no dialog layout, which has a ConstraintLayout root. One mapBindings pass fills
 * nine slots, with the root at 0 and eight views listed by id at 1 to 8; these go to
 * ConfirmDialogBaseBinding by position, and the root stays here as mboundView0. Construction marks
 * the binding dirty and schedules a rebind that only clears the mark.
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

public class YesNoDialogBinding extends ConfirmDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.bottomView, 6);
        sViewsWithIds.put(R.id.tvNo, 7);
        sViewsWithIds.put(R.id.tvYes, 8);
    }
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;
    
    public YesNoDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids in the map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private YesNoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvNo from slot 7 and tvYes from slot 8 sit in the sixth and seventh positions, which the
        // base class exposes as noButton and yesButton.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so that it can be fetched
        // from that view later.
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
        // No local fields are observed, since the count passed above is 0, so returning false
        // never schedules a rebind.
        return false;
    }
}
