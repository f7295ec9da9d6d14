package ui.reminders;

import com.suke.widget.SwitchButton;

/**
 * A listener for toggling reminder notifications.
 */
public final class ReminderSwitchListener implements SwitchButton.d {
    /**
     * Kept so the switch callback can reach the fragment that owns it.
     */
    public final RemindersFragment fragment;

    public ReminderSwitchListener(RemindersFragment fragment) {
        this.fragment = fragment;
    }
}
