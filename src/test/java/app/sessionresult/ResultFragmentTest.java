package app.sessionresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.databinding.SessionCompleteBindingBase;
import app.databinding.SettingsBaseBinding;
import app.ui.settings.ScreensTestHost;
import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {
    private BackendServer backend;
    private RalvaTraActivity activity;
    private String deviceId;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("ralvatra.api.url", backend.url());
        activity = ScreensTestHost.launch();
        deviceId = ScreensTestHost.DEVICE_ID;
        ScreensTestHost.post(backend.url(), "create_user", "deviceId=" + deviceId);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("ralvatra.api.url");
    }

    /** Opens a result screen with the program as the end of a session hands it on. */
    private Fragment open(Fragment screen, ProgramsInformation program) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("x-program-data", program);
        activity.replaceFragment(activity.addFragment(screen, arguments), true, false);
        ScreensTestHost.idle();
        return activity.fragment;
    }

    @Test
    public void theSessionIsCountedAndThePickedReminderTimeSaved() throws Exception {
        ProgramsInformation sleep = new ProgramsInformation(3, "2024-01-01 10:00:00", 4, "UNIVERSAL", "Sleeplessness", "09:00 PM", "MONTHLY");
        activity.getStorage().savePlans(new ArrayList<>(List.of(sleep)));
        SettingsBaseBinding screen = ((ResultFragment) open(new ResultFragment(), sleep)).binding;
        assertEquals(activity.getString(R.string.sleeplessness) + " " + activity.getString(R.string.session) + " 5 "
                + activity.getString(R.string.completed) + ".", screen.timeText.getText().toString());

        // the clock row opens the picker at 22:00 for Sleeplessness
        screen.headerLayout.performClick();
        ScreensTestHost.idle();
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        ScreensTestHost.waitFor(() -> "10:00 PM".equals(activity.getStorage().loadPrograms().get(0).getReminderTime()));

        assertEquals("10:00 PM", activity.getStorage().loadPrograms().get(0).getReminderTime());
        assertTrue(screen.titleText.getText().toString().contains("10:00 PM"));
        String detail = ScreensTestHost.post(backend.url(), "get_detail", "deviceId=" + deviceId);
        assertTrue(detail, detail.contains("\"sleeplessness_remainder_time\":\"22:00:00\""));
    }

    @Test
    public void theLastSessionOpensTheProgramCompleteScreenAndReportsIt() throws Exception {
        ProgramsInformation anxiety = new ProgramsInformation(2, "2024-01-01 10:00:00", 9, "UNIVERSAL", "Anxiety", "08:00 PM", "MONTHLY");
        SessionCompleteBindingBase screen = ((SessionCompleteFragment) open(new SessionCompleteFragment(), anxiety)).binding;
        assertTrue(screen.reminderText.getText().toString().contains(activity.getString(R.string.anxiety)));

        ScreensTestHost.waitFor(() -> {
            try {
                return ScreensTestHost.post(backend.url(), "get_detail", "deviceId=" + deviceId).contains("\"program_id\":\"2\"");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(ScreensTestHost.post(backend.url(), "get_detail", "deviceId=" + deviceId).contains("\"program_id\":\"2\""));
    }
}
