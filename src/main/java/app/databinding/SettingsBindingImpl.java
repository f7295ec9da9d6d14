/*
 * Binds a ConstraintLayout root and eleven identified views onto HomeBinding2's fields, using the
 * same id table and slot order as OptionsBindingImpl. The public constructor maps the tree into
 * twelve slots; the private one passes them to the base, clears the root's tag and stores the
 * binding under R.id.dataBinding. Nothing is written to the views; the dirty mask only records,
 * for hasPendingBindings, whether a requested rebind has run.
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

import app.ui.settings.SettingViewModel;

public class SettingsBindingImpl extends HomeBinding2 {

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivReminder, 1);
        sViewsWithIds.put(R.id.tvReminders, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.imageView4, 7);
        sViewsWithIds.put(R.id.tvTerms, 8);
        sViewsWithIds.put(R.id.view6, 9);
        sViewsWithIds.put(R.id.imageView5, 10);
        sViewsWithIds.put(R.id.tvLanguage, 11);
    }

    public SettingsBindingImpl(DataBindingComponent component, View root) {
        // mapBindings gets no include table, only the eleven ids; slot 0 is the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The base order is four ImageViews, four TextViews, then three Views; HomeBinding2 keeps
        // slot 1 as imageView and slot 9 as divider.
        super(component, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            // Any nonzero value would do; 2 marks a pending pass until executeBindings sets it
            // back to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 returns true and casts to SettingViewModel, throwing ClassCastException on another
        // type; other ids return false.
        if (15 == variableId) {
            SettingViewModel viewModel = (SettingViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
