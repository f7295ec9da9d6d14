/*
 * Binds a contact form layout that has no data variables: five views with ids (two edit texts, an
 * inner constraint layout, an image and a button) are found once and handed to FormBaseBinding.
 * The public constructor maps the view tree into a six-slot array, and the private one casts each
 * slot and tags the root view with this binding. Rebinding only clears the dirty flag, because
 * nothing is pushed into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldevia.ralvatra.R;

public class ContactFormBinding extends FormBaseBinding {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 holds the root, so the five
     * ids take slots 1 to 5.
     */
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.emailET, 1);
        viewsWithIds.put(R.id.firstCL, 2);
        viewsWithIds.put(R.id.image_message, 3);
        viewsWithIds.put(R.id.messageET, 4);
        viewsWithIds.put(R.id.submitBTN, 5);
    }

    public ContactFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 6 slots here: the root plus the five ids, with no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    // Receives the views mapped by the public constructor.
    private ContactFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatEditText) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (AppCompatEditText) bindings[4], (MaterialButton) bindings[5]);
        // -1 sets every bit, so a binding would report pending work before its first pass;
        // invalidateAll below replaces it with 1 at once.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared once it has been mapped, and the binding itself is stored
        // under the dataBinding tag on view.
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is no expression to evaluate, so a pass consists only of resetting the flag,
            // which makes hasPendingBindings false.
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
        // Reports every variable id as handled and stores nothing, since the layout declares no
        // variable to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
