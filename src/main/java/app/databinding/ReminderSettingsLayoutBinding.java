/*
 * Binds the reminder settings layout through ReminderSettingsBaseBinding. A single mapBindings
 * pass gathers the root into slot 0 and the switch, two rows and two time texts into slots 1 to 5,
 * which the constructor passes up by position. Building it sets a dirty bit and schedules a rebind
 * whose executeBindings only resets the bit; variable id 11 is the only one accepted.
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

public class ReminderSettingsLayoutBinding extends ReminderSettingsBaseBinding {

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
    
    public ReminderSettingsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in the map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReminderSettingsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reminder row (slot 2) must precede the sleeplessness row (slot 4), and the reminder
        // time (3) must precede the sleeplessness time (5), because same-typed parameters are
        // matched by position.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (SwitchButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the tag of the root, which reached rootLayout through slot 0.
        super.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (11 == variableId) {
            // Casting anything but a SettingViewModel or null throws ClassCastException; ids other
            // than 11 make the method return false.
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
