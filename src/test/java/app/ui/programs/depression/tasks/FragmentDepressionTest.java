package app.ui.programs.depression.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raldevia.ralvatra.model.ProgramsInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ralvatra.session.SessionRun;
import app.sessionresult.ResultFragment;

/** The Depression session (program 4) from its intro to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class FragmentDepressionTest {

    @Test
    public void theSessionStartsTrackingAndPlaysItsStepsInOrderAndSavesItsProgress() throws Exception {
        ProgramsInformation program = new ProgramsInformation(4, "2024-01-01 10:00:00", 3, "UNIVERSAL", "Depression", "08:00 PM", "MONTHLY");
        try (SessionRun run = new SessionRun(program, "Depression.zip", "Depression/Depression-en")) {
            com.google.firebase.analytics.FirebaseAnalytics analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(run.activity);
            analytics.events.clear();
            FragmentDepression session = run.show(new FragmentDepression(), program);
            run.surfaceReady(session.binding.cameraLayout.cameraPreview);
            run.startIntro(session.binding.getRoot(), session.createViewModel());
            // welcome, opening and question play on their own; the listen stage follows the question
            assertTrue(run.runUntil(() -> run.clips.size() == 3, 30000));
            assertTrue(run.runUntil(() -> session.currentState == session.getStateListening(), 10000));
            session.binding.cameraLayout.bottomL.performClick();
            // the continue tap: the laugh with its ring, the session waiting for the ring's end
            assertEquals(session.stateWaiting, session.currentState);

            assertTrue(run.runUntil(() -> run.activity.fragment instanceof ResultFragment, 60000));
            assertEquals(Arrays.asList("all-welcome-2-10.mp3", "dp-opening-4.mp3", "dp-question-4.mp3",
                    "dp-interruption-4.mp3", "dp-post-4.mp3", "all-end-2-9.mp3"), run.clips);
            assertEquals(4, run.prefs.loadPrograms().get(0).getCount());
            assertEquals("[POST_DATA, PRE_DATA]", SessionRun.trackingData("Depression").toString());
            // a tracked session that ends normally is not reported as untracked, then or 4 s after the end
            run.run(3000);
            for (android.util.Pair<String, android.os.Bundle> event : analytics.events) {
                if (event.first.equals("SessionTracked")) {
                    assertTrue(event.second.getBoolean("EyeDetected"));
                }
            }
        }
    }
}
