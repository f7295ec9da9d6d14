package app.sessionresult;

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
        m.v.g<Object>[] properties = ResultFragment.delegatedProperties;
        m.s.c.j_2.e(fragment, "this$0");
        ProgramsInformation programInfo = fragment.programInfo;
        m.s.c.j_2.c(programInfo);
        // Program id 3 opens the picker at 22:00 and every other program at 20:00. The picked time
        // goes to ReminderTimeListener.
        fragment.showTimePicker(programInfo.getId() == 3 ? 22 : 20, 0, "Reminder Time", new ReminderTimeListener(fragment));
    }
}
