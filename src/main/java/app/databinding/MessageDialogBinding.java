/*
 * Binds a message dialog layout that has no data variables. The message text and the yes and no
 * buttons are exposed through DialogBaseBinding for callers to fill in. The public constructor
 * maps the root and five id views into six slots, and the private constructor passes them to the
 * base in its order. A rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldevia.ralvatra.R;

public class MessageDialogBinding extends DialogBaseBinding {
    /**
     * Slots 1 to 5 for the inner view, image, message, yes and no; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view, 1);
        viewsWithIds.put(R.id.imageView2, 2);
        viewsWithIds.put(R.id.tvMessage, 3);
        viewsWithIds.put(R.id.tvYes, 4);
        viewsWithIds.put(R.id.tvNo, 5);
    }

    public MessageDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root and the five ids listed in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    // Receives the views mapped by the public constructor.
    private MessageDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The no button comes from slot 5 and the yes button from slot 4, matching the base
        // constructor, which takes no before yes.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (TextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (View) bindings[1]);
        // Fully dirty until invalidateAll at the end of the constructor sets the flag to 1.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Every id is reported as handled, and obj is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
