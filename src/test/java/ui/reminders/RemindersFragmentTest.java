package ui.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.ui.settings.ScreensTestHost;
import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindersFragmentTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("ralvatra.api.url", backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("ralvatra.api.url");
    }

    private static RemindersFragment open(RalvaTraActivity activity) throws InterruptedException {
        activity.replaceFragment(new RemindersFragment(), true, true);
        ScreensTestHost.idle();
        RemindersFragment fragment = (RemindersFragment) activity.fragment;
        ScreensTestHost.waitFor(() -> fragment.userInformation != null);
        return fragment;
    }

    @Test
    public void thePickedTimeIsSavedAsTheSleeplessnessReminder() throws Exception {
        RalvaTraActivity activity = ScreensTestHost.launch();
        String deviceId = ScreensTestHost.DEVICE_ID;
        ScreensTestHost.post(backend.url(), "create_user", "deviceId=" + deviceId);
        ScreensTestHost.post(backend.url(), "update_time", "deviceId=" + deviceId + "&program_id=3&remainder_time=21:00:00");
        activity.getStorage().savePlans(new ArrayList<>(List.of(
                new ProgramsInformation(3, "2024-01-01 10:00:00", 2, "UNIVERSAL", "Sleeplessness", "09:00 PM", "MONTHLY"))));
        RemindersFragment fragment = open(activity);
        assertEquals("09:00 PM", fragment.binding.reminderTimeText.getText().toString());
        assertTrue(fragment.binding.notificationSwitch.isChecked());

        fragment.binding.reminderLayout.performClick();
        ScreensTestHost.idle();
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        ScreensTestHost.waitFor(() -> "08:00 PM".equals(activity.getStorage().loadPrograms().get(0).getReminderTime()));

        assertEquals("08:00 PM", activity.getStorage().loadPrograms().get(0).getReminderTime());
        String detail = ScreensTestHost.post(backend.url(), "get_detail", "deviceId=" + deviceId);
        assertTrue(detail, detail.contains("\"sleeplessness_remainder_time\":\"20:00:00\""));
        assertTrue(detail, detail.contains("\"remainder_time\":\"21:00:00\""));
    }

    @Test
    public void aReminderInTheNoonHourShowsAsPm() throws Exception {
        RalvaTraActivity activity = ScreensTestHost.launch();
        ScreensTestHost.post(backend.url(), "create_user", "deviceId=" + ScreensTestHost.DEVICE_ID);
        ScreensTestHost.post(backend.url(), "update_time", "deviceId=" + ScreensTestHost.DEVICE_ID + "&program_id=3&remainder_time=12:30:00");
        assertEquals("12:30 PM", open(activity).binding.reminderTimeText.getText().toString());
    }

    @Test
    public void withNoProgramChosenTheTimeIsRefused() throws Exception {
        RalvaTraActivity activity = ScreensTestHost.launch();
        ScreensTestHost.post(backend.url(), "create_user", "deviceId=" + ScreensTestHost.DEVICE_ID);
        RemindersFragment fragment = open(activity);

        fragment.binding.reminderLayout.performClick();
        assertEquals(activity.getString(R.string.no_program_start_error), ShadowToast.getTextOfLatestToast());
    }
}
