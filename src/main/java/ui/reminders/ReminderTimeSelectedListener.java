/*
 * Handles a time chosen in the picker. It shows the time in the reminder text at once, then looks
 * for the user's current program among those stored in AppPrefs. On a match it updates that
 * program's time in the view model, logs an analytics event and sends the new time to the server
 * through the fragment. Any exception during the lookup or update is printed and swallowed, so the
 * shown text can differ from what was saved.
 */
package ui.reminders;

import android.os.Bundle;
import android.widget.TextView;

import app.databinding.ReminderSettingsBaseBinding;
import app.prefs.AppPrefs;
import app.ralvatra.ui.BaseProgramFragment;
import app.ui.settings.SettingViewModel;

import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.model.UserInformation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderTimeSelectedListener implements BaseProgramFragment.MessageCallback {
    public final RemindersFragment fragment;

    public ReminderTimeSelectedListener(RemindersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String str) {
        ArrayList<ProgramsInformation> arrayList;
        Integer num;
        Intrinsics.checkNotNullParameter(str, "time");
        ReminderSettingsBaseBinding reminderSettingsBaseBinding = this.fragment.binding;
        TextView reminderTimeText;
        if (reminderSettingsBaseBinding != null) {
            reminderTimeText = reminderSettingsBaseBinding.reminderTimeText;
        } else {
            reminderTimeText = null;
        }
        if (reminderTimeText != null) {
            // This is set before the try block, so the display changes even when the save below
            // fails.
            reminderTimeText.setText(str);
        }
        try {
            UserInformation userInformation = this.fragment.userInformation;
            String programId = userInformation == null ? null : userInformation.getProgramId();
            // The program id arrives as a string, for example "7" becomes 7. A non-numeric id
            // makes parseInt throw, which the catch below absorbs, and nothing is saved.
            Integer selectedProgramId = programId == null ? null : Integer.parseInt(programId);
            AppPrefs session = this.fragment.getSession();
            if (session == null) {
                arrayList = null;
            } else {
                arrayList = session.loadPrograms();
            }
            if (arrayList != null) {
                num = Integer.valueOf(arrayList.size());
            } else {
                num = null;
            }
            // With no session or no stored list, num is null and this check throws into the catch.
            // An empty list just skips the search and saves nothing.
            Intrinsics.checkNotNull(num);
            ProgramsInformation programsInformation = null;
            if (num.intValue() > 0) {
                int size = arrayList.size();
                int i = 0;
                // A linear search that stops at the first program whose id equals the selected id.
                // For example, ids [3, 7, 9] with a selected id of 7 stop at index 1. A null
                // selected id matches nothing.
                while (true) {
                    if (i < size) {
                        int next = i + 1;
                        int id = arrayList.get(i).getId();
                        if (selectedProgramId != null && id == selectedProgramId.intValue()) {
                            programsInformation = arrayList.get(i);
                            break;
                        }
                        i = next;
                    } else {
                        break;
                    }
                }
            }
            if (programsInformation != null) {
                this.fragment.createViewModel().updateProgramTime(programsInformation, str);
                Bundle bundle = new Bundle();
                // String.valueOf writes a null program name as the text "null" rather than
                // failing.
                bundle.putString("ProgramName", String.valueOf(programsInformation.getProgramName()));
                bundle.putString("ReminderTime", str);
                SettingViewModel viewModel = this.fragment.createViewModel();
                Intrinsics.checkNotNullParameter(bundle, "bundle0");
                Intrinsics.checkNotNullParameter("reminder_time_event", "key");
                viewModel.repository.getAnalytics().logEvent("reminder_time_event", bundle);
                // A match already requires a non-null id, so this check always passes when it is
                // reached.
                if (selectedProgramId != null) {
                    this.fragment.updateReminderTime(str, selectedProgramId, this.fragment.createViewModel().getAndroidId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
