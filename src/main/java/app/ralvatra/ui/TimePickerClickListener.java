package app.ralvatra.ui;

import android.view.View;

import app.prefs.AppPrefs;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {
    public final BaseProgramFragment.MessageCallback callback;
    public final BaseProgramFragment owner;
    public final e.g.a.e.a0.d timePicker;

    public TimePickerClickListener(BaseProgramFragment baseProgramFragment, e.g.a.e.a0.d timePicker, BaseProgramFragment.MessageCallback messageCallback) {
        this.owner = baseProgramFragment;
        this.timePicker = timePicker;
        this.callback = messageCallback;
    }

    @Override
    public final void onClick(View it) {
        BaseProgramFragment baseProgramFragment = this.owner;
        e.g.a.e.a0.d picker = this.timePicker;
        BaseProgramFragment.MessageCallback messageCallback = this.callback;
        int i = BaseProgramFragment.DEFAULT_INT;
        e.g.a.e.a0.g timeModel = picker.M0;
        baseProgramFragment.reminderHour = timeModel.s % 24;
        baseProgramFragment.pendingMinute = timeModel.t;
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, baseProgramFragment.reminderHour);
        calendar.set(12, baseProgramFragment.pendingMinute);
        calendar.setLenient(false);
        String formattedTime = baseProgramFragment.timeFormat12h.format(calendar.getTime());
        AppPrefs session = baseProgramFragment.getSession();
        if (m.s.c.j_2.a(session != null ? session.getSelectedLanguage() : null, "iw")) {
            if (m.x.e_2.b(formattedTime, "AM", false, 2)) {
                formattedTime = m.x.e_2.C(formattedTime, "AM", "בבוקר", false, 4);
            } else if (m.x.e_2.b(formattedTime, "PM", false, 2)) {
                formattedTime = m.x.e_2.C(formattedTime, "PM", "בערב", false, 4);
            }
        }
        messageCallback.onResult(formattedTime);
    }
}
