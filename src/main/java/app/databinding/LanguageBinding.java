/*
 * Binds the language picker layout, whose root is a LinearLayout. The public constructor collects
 * the root and eight views listed by id in one mapBindings pass and hands them to
 * RadioOptionsBinding by position. Construction marks the binding dirty and schedules a rebind;
 * executeBindings just clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.raldevia.ralvatra.R;

public class LanguageBinding extends RadioOptionsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.mrbHebrew, 4);
        sViewsWithIds.put(R.id.mrbEnglish, 5);
        sViewsWithIds.put(R.id.mrbDutch, 6);
        sViewsWithIds.put(R.id.bottomView, 7);
        sViewsWithIds.put(R.id.tvTryAgain, 8);
    }
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    
    public LanguageBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight listed ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in RadioOptionsBinding's parameter order: bottom view slot 7, image 3, the
        // three radio buttons from slot 6 down to 4, text 2, try-again text 8, plain view 1.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[3]
            , (MaterialRadioButton) bindings[6]
            , (MaterialRadioButton) bindings[5]
            , (MaterialRadioButton) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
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
          // Reports every variable id as accepted.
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
        return false;
    }
}
