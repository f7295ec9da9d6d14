package app.ralvatra.session.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raldevia.ralvatra.model.ProgramsInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ralvatra.session.SessionRun;
import app.sessionresult.ResultFragment;

/** The Anxiety session (program 2) from its intro to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class StressSessionFragmentTest {

    @Test
    public void theSessionPlaysItsStepsInOrderAndSavesItsProgressAndTrackingData() throws Exception {
        ProgramsInformation program = new ProgramsInformation(2, "2024-01-01 10:00:00", 3, "UNIVERSAL", "Anxiety", "08:00 PM", "MONTHLY");
        try (SessionRun run = new SessionRun(program, "anxiety-en.zip", "Anxiety/Anxiety-en")) {
            StressSessionFragment session = run.show(new StressSessionFragment(), program);
            run.startIntro(session.binding.getRoot(), session.createViewModel());
            assertTrue(run.runUntil(() -> session.binding.cameraLayout.rlCameraPreview.getVisibility() == View.VISIBLE
                    && run.clips.size() == 1, 5000));
            run.run(300);
            session.binding.cameraLayout.bottomL.performClick();

            assertTrue(run.runUntil(() -> run.activity.fragment instanceof ResultFragment, 60000));
            assertEquals(Arrays.asList("all-welcome-2-10.mp3", "An-opening-4.mp3", "An-question-4.mp3",
                    "An-interruption-4.mp3", "An-post-4.mp3", "all-end-2-9.mp3"), run.clips);
            assertEquals(4, run.prefs.loadPrograms().get(0).getCount());
            assertEquals("[POST_DATA, PRE_DATA]", SessionRun.trackingData("Anxiety").toString());
        }
    }
}
