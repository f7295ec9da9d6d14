package app.ralvatra.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.raldevia.ralvatra.app.RalvaTraApplication;
import com.raldevia.ralvatra.model.ProgramsInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio.control.PlaybackGate;
import app.firebase.DatabaseConfig;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ProgramsPresenterTest {

    /** The home screen's side of ProgramsLoadCallback: what it was handed, in order. */
    static final class RecordingView implements ProgramsLoadCallback {
        final List<String> calls = new ArrayList<>();
        ArrayList<ProgramsInformation> programs;

        @Override
        public void onLoadStarted() {
            calls.add("started");
        }

        @Override
        public void onLoadSucceeded(ArrayList<ProgramsInformation> results) {
            calls.add("succeeded");
            programs = results;
        }

        @Override
        public void onLoadFailed() {
            calls.add("completed-program");
        }
    }

    private AppPrefs prefs;
    private ProgramsPresenter presenter;
    private RecordingView view;

    @Before
    public void setUp() {
        RalvaTraApplication app = (RalvaTraApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        prefs = new AppPrefs(app);
        prefs.initPrefs();
        DatabaseReferences references = new DatabaseReferences(new DatabaseConfig(app));
        // The database stand-in lives as long as the test process: other tests' writes under this device go first.
        references.getPaymentReference().child("device-1").setValue(null);
        presenter = new ProgramsPresenter(references, app, prefs);
        view = new RecordingView();
        presenter.view = view;
    }

    private static List<Integer> ids(List<ProgramsInformation> programs) {
        List<Integer> ids = new ArrayList<>();
        for (ProgramsInformation program : programs) {
            ids.add(program.getId());
        }
        return ids;
    }

    @Test
    public void offlineNothingIsReadOrListed() {
        PlaybackGate.instance().setPlaying(false);

        presenter.loadPrograms("en");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(view.programs);
        assertEquals(0, view.calls.size());
    }

    @Test
    public void startedProgramsComeByLastUseAndCompletedOnesLastExamAnxietyOnlyInEnglishOrHebrew() {
        ArrayList<ProgramsInformation> programs = new ArrayList<>(Arrays.asList(
                new ProgramsInformation(1, "2024-01-01 09:00:00", 0, "UNIVERSAL", "Stress", "08:00 Pm", "UNIVERSAL"),
                new ProgramsInformation(2, "2024-01-02 09:00:00", 3, "PAID", "Anxiety", "08:00 Pm", "MONTHLY"),
                new ProgramsInformation(3, "2024-01-05 09:00:00", 10, "PAID", "Sleeplessness", "10:00 Pm", "MONTHLY"),
                new ProgramsInformation(4, "2024-01-04 09:00:00", 1, "PAID", "Depression", "08:00 Pm", "MONTHLY"),
                new ProgramsInformation(8, "2024-01-06 09:00:00", 0, "LOCKED", "Exam Anxiety", "08:00 Pm", "LOCKED")));

        presenter.sortPrograms(programs, "nl");

        assertEquals(Arrays.asList(4, 2, 1, 3), ids(view.programs));
        assertEquals(Arrays.asList("started", "completed-program", "succeeded"), view.calls);
    }
}
