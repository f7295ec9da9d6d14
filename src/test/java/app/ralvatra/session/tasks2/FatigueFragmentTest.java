package app.ralvatra.session.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldevia.ralvatra.model.ProgramsInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ralvatra.session.SessionRun;
import app.sessionresult.ResultFragment;

/** The Chronic Fatigue session (program 5) and its Rewind exercise (session 4). */
@RunWith(RobolectricTestRunner.class)
public class FatigueFragmentTest {

    @Test
    public void theSessionPlaysItsStepsInOrderAndSavesItsProgressAndTrackingData() throws Exception {
        ProgramsInformation program = new ProgramsInformation(5, "2024-01-01 10:00:00", 4, "UNIVERSAL", "Chronic Fatigue", "08:00 PM", "MONTHLY");
        try (SessionRun run = new SessionRun(program, "chronic-fatiuge-en.zip", "Fatigue/Fatigue-en")) {
            FatigueFragment session = run.show(new FatigueFragment(), program);
            run.surfaceReady(session.binding.cameraLayout.cameraPreview);
            run.startIntro(session.binding.getRoot(), session.createViewModel());
            assertTrue(run.runUntil(() -> session.binding.cameraLayout.rlCameraPreview.getVisibility() == View.VISIBLE
                    && run.clips.size() == 1, 5000));
            run.run(800);
            session.binding.cameraLayout.bottomL.performClick();

            assertTrue(run.runUntil(() -> run.activity.fragment instanceof ResultFragment, 60000));
            assertEquals(Arrays.asList("all-welcome-2-10.mp3", "cf-opening-5.mp3", "cf-question-5.mp3",
                    "cf-interruption-5.mp3", "cf-post-5.mp3", "all-end-2-9.mp3"), run.clips);
            assertEquals(5, run.prefs.loadPrograms().get(0).getCount());
            assertEquals("[POST_DATA, PRE_DATA]", SessionRun.trackingData("Fatigue").toString());
        }
    }

    @Test
    public void afterAReturnFromTheBackStackTheNewViewStillStartsTheSession() throws Exception {
        ProgramsInformation program = new ProgramsInformation(5, "2024-01-01 10:00:00", 4, "UNIVERSAL", "Chronic Fatigue", "08:00 PM", "MONTHLY");
        try (SessionRun run = new SessionRun(program, "chronic-fatiuge-en.zip", "Fatigue/Fatigue-en")) {
            FatigueFragment session = run.show(new FatigueFragment(), program);
            run.activity.replaceFragment(new Fragment(), true, false);
            run.run(500);
            run.activity.getSupportFragmentManager().popBackStack();
            run.run(500);
            run.surfaceReady(session.binding.cameraLayout.cameraPreview);
            run.startIntro(session.binding.getRoot(), session.createViewModel());
            assertTrue(run.runUntil(() -> session.binding.cameraLayout.rlCameraPreview.getVisibility() == View.VISIBLE
                    && run.clips.size() == 1, 5000));
        }
    }

    @Test
    public void theRewindExerciseStepsThroughItsClipsOnEachTapAndSavesTheSession() throws Exception {
        ProgramsInformation program = new ProgramsInformation(5, "2024-01-01 10:00:00", 3, "UNIVERSAL", "Chronic Fatigue", "08:00 PM", "MONTHLY");
        try (SessionRun run = new SessionRun(program, "Rewind-en.zip", "Rewind/Rewind-en")) {
            RewindFragment session = run.show(new RewindFragment(), program);
            assertEquals(View.GONE, session.binding.bottomL.getVisibility()); // the Continue bar waits for its clip
            run.startIntro(session.binding.getRoot(), session.createViewModel());
            // Each tap comes once the clip before it has ended and shown the bottom bar again.
            for (String clip : Arrays.asList("rewind-play-movie.mp3", "rewind-one-rewind.mp3", "rewind-five-rewind.mp3")) {
                assertTrue(run.runUntil(() -> run.clips.contains(clip) && session.binding.bottomL.getVisibility() == View.VISIBLE, 10000));
                session.binding.bottomL.performClick();
            }

            assertTrue(run.runUntil(() -> run.activity.fragment instanceof ResultFragment, 20000));
            assertEquals(Arrays.asList("all-welcome-2-10.mp3", "rewind-intro.mp3", "rewind-play-movie.mp3",
                    "rewind-one-rewind.mp3", "rewind-five-rewind.mp3", "rewind-post.mp3", "all-end-2-9.mp3"), run.clips);
            assertEquals(4, run.prefs.loadPrograms().get(0).getCount());
        }
    }
}
