/*
 * Handles confirmation of a MaterialTimePicker. It stores the chosen hour and minute on the owning
 * fragment, formats them with the fragment's 12-hour formatter and passes the text to the
 * MessageCallback. When the session language is iw, it replaces the AM or PM marker with Hebrew
 * words for morning or evening.
 */
package app.ralvatra.ui;

import android.view.View;

import app.prefs.AppPrefs;

import java.util.Calendar;
import com.google.android.material.timepicker.MaterialTimePicker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimePickerClickListener implements View.OnClickListener {
    public final BaseProgramFragment.MessageCallback callback;
    public final BaseProgramFragment owner;
    public final MaterialTimePicker timePicker;

    public TimePickerClickListener(BaseProgramFragment baseProgramFragment, MaterialTimePicker timePicker, BaseProgramFragment.MessageCallback messageCallback) {
        this.owner = baseProgramFragment;
        this.timePicker = timePicker;
        this.callback = messageCallback;
    }

    @Override
    public final void onClick(View it) {
        BaseProgramFragment baseProgramFragment = this.owner;
        MaterialTimePicker picker = this.timePicker;
        BaseProgramFragment.MessageCallback messageCallback = this.callback;
        int i = BaseProgramFragment.DEFAULT_INT;
        // % 24 keeps the stored hour within 0..23 for the calendar's hour-of-day field.
        baseProgramFragment.reminderHour = picker.getHour() % 24;
        baseProgramFragment.pendingMinute = picker.getMinute();
        Calendar calendar = Calendar.getInstance();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so picking 14:05 sets
        // today's calendar to 14:05 while the other fields keep their current values.
        calendar.set(11, baseProgramFragment.reminderHour);
        calendar.set(12, baseProgramFragment.pendingMinute);
        // With leniency off, an out-of-range field makes getTime throw instead of rolling over
        // into the next unit.
        calendar.setLenient(false);
        String formattedTime = baseProgramFragment.timeFormat12h.format(calendar.getTime());
        AppPrefs session = baseProgramFragment.getSession();
        if (Intrinsics.areEqual(session != null ? session.getSelectedLanguage() : null, "iw")) {
            // The match is case-sensitive and only the first marker found is replaced, since PM is
            // checked only when AM is absent. For example, output "7:30 PM" under iw becomes "7:30
            // בערב".
            if (StringsKt.contains(formattedTime, "AM", false)) {
                formattedTime = StringsKt.replace(formattedTime, "AM", "בבוקר", false);
            } else if (StringsKt.contains(formattedTime, "PM", false)) {
                formattedTime = StringsKt.replace(formattedTime, "PM", "בערב", false);
            }
        }
        messageCallback.onResult(formattedTime);
    }
}
