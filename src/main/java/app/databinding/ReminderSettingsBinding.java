/*
 * Binds the reminder settings layout. One mapBindings pass fills six slots, with the LinearLayout
 * root at 0 and five views listed by id at 1 to 5, and these go to ReminderSettingsBaseBinding by
 * position. Construction marks the binding dirty and schedules a rebind; executeBindings clears
 * the mark, and setVariable accepts only id 11.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.raldevia.ralvatra.R;

import app.ui.settings.SettingViewModel;

public class ReminderSettingsBinding extends ReminderSettingsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbNotificationStatus, 1);
        sViewsWithIds.put(R.id.rlReminder, 2);
        sViewsWithIds.put(R.id.tvReminderTime, 3);
        sViewsWithIds.put(R.id.rlSleeplessness, 4);
        sViewsWithIds.put(R.id.tvSleeplessnessTime, 5);
    }
    public long mDirtyFlags = -1L;
    
    public ReminderSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here: root 0, reminder row 2, sleeplessness row 4, switch 1, reminder time 3,
        // sleeplessness time 5.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (SwitchButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // rootLayout holds slot 0, the root itself, so this clears the root's tag after mapping.
        super.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 11 must carry a SettingViewModel or null, or the cast throws ClassCastException; any
        // other id returns false.
        if (11 == variableId) {
            SettingViewModel viewModel = (SettingViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
