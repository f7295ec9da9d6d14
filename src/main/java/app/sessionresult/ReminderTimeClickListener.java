/*
 * Opens the reminder time picker from the result screen's header row and hands the chosen time to
 * a ReminderTimeListener bound to the same fragment. programInfo must be set, which onViewCreated
 * does before attaching this listener.
 */
package app.sessionresult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

import com.raldevia.ralvatra.model.ProgramsInformation;

public final class ReminderTimeClickListener implements View.OnClickListener {
    public final ResultFragment fragment;

    public ReminderTimeClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultFragment fragment = this.fragment;
        KProperty<Object>[] properties = ResultFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProgramsInformation programInfo = fragment.programInfo;
        Intrinsics.checkNotNull(programInfo);
        // The picker starts at 22:00 when the program id is 3 and at 20:00 for every other id,
        // with the minute at 0.
        fragment.showTimePicker(programInfo.getId() == 3 ? 22 : 20, 0, "Reminder Time", new ReminderTimeListener(fragment));
    }
}
