/*
 * Opens the reminder time picker only when the loaded user information names a program, and shows
 * an error message otherwise.
 */
package ui.reminders;

import android.view.View;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.UserInformation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * A listener for when the reminder time view is clicked.
 */
public final class ReminderTimeClickListener implements View.OnClickListener {
    public final RemindersFragment fragment;

    public ReminderTimeClickListener(RemindersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RemindersFragment fragment = this.fragment;
        KProperty<Object>[] properties = RemindersFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UserInformation userInformation = fragment.userInformation;
        // userInformation stays null until UserInformationCallback stores the detail reply. A tap
        // before that load, or for a user with no program id, takes the error branch.
        if ((userInformation != null ? userInformation.getProgramId() : null) != null) {
            String title = fragment.getString(R.string.reminder_time);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.reminder_time)");
            // The chosen time is handed to ReminderTimeSelectedListener, which displays and saves
            // it.
            fragment.showTimePicker(20, 0, title, new ReminderTimeSelectedListener(fragment));
        } else {
            String error = fragment.getString(R.string.no_program_start_error);
            Intrinsics.checkNotNullExpressionValue(error, "getString(R.string.no_program_start_error)");
            fragment.showError(error);
        }
    }
}
