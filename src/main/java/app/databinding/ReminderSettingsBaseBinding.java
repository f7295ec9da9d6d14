/*
 * Abstract binding base for the reminder settings screen; the constructor exposes the root layout,
 * the reminder row, the notification switch and the reminder time text as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

public abstract class ReminderSettingsBaseBinding extends ViewDataBinding {

    /**
     * Both RelativeLayout parameters and both TextView parameters share a type, so subclasses must
     * keep this order for the reminder views to reach the right fields.
     */
    public ReminderSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout rootLayout, RelativeLayout reminderLayout,
        RelativeLayout sleeplessnessLayout, SwitchButton notificationSwitch,
        TextView reminderTimeText, TextView sleeplessnessTimeText
        ) {
          super(bindingComponent, root, localFieldCount);this.rootLayout = rootLayout;
this.reminderLayout = reminderLayout;
this.notificationSwitch = notificationSwitch;
this.reminderTimeText = reminderTimeText;
}    public final LinearLayout rootLayout;
  public final RelativeLayout reminderLayout;
  public final SwitchButton notificationSwitch;
  public final TextView reminderTimeText;
}
