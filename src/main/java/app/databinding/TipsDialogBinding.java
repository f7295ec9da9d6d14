/*
 * Binds a tips dialog with a heading, a message and one tvUnderstand action view, located once
 * through an id map. It declares no variables or expressions, so setVariable accepts any id and
 * executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.raldevia.ralvatra.R;

public class TipsDialogBinding extends TextDialogBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // These indexes are slots in the four-slot array from mapBindings, with slot 0 holding the
        // root RelativeLayout.
        viewIdMap.put(R.id.tvHeading, 1);
        viewIdMap.put(R.id.tvMessage, 2);
        viewIdMap.put(R.id.tvUnderstand, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public TipsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TipsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 2 match heading, action, message, so tvUnderstand becomes actionView and
        // tvMessage becomes messageView.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
			, (TextView) bindings[3]
			, (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This bit only keeps hasPendingBindings true until the next pass. The constructor's
            // call replaces the all-ones initial value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
