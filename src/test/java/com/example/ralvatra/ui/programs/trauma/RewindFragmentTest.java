package com.example.ralvatra.ui.programs.trauma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raldevia.ralvatra.R;
import com.raldevia.ralvatra.model.ProgramsInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.ralvatra.session.SessionRun;
import app.sessionresult.ResultFragment;

/** The Rewind exercise of the Trauma program (sessions 3 and 7). */
@RunWith(RobolectricTestRunner.class)
public class RewindFragmentTest {

    @Test
    public void theExerciseStepsThroughItsClipsOnEachTapAndSavesTheSession() throws Exception {
        ProgramsInformation program = new ProgramsInformation(7, "2024-01-01 10:00:00", 2, "UNIVERSAL", "Trauma", "08:00 PM", "MONTHLY");
        try (SessionRun run = new SessionRun(program, "Rewind-en.zip", "Rewind/Rewind-en")) {
            run.prefs.savePrograms(Collections.singletonList(program)); // the stored progress, after Home has loaded its list
            RewindFragment session = run.show(new RewindFragment(), program);
            session.createViewModel().postClick(session.binding.getRoot());
            run.run(500);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick(); // "Are they on?"
            // Each tap comes once the clip before it has ended and shown the bottom bar again.
            for (String clip : Arrays.asList("rewind-play-movie.mp3", "rewind-one-rewind.mp3", "rewind-five-rewind.mp3")) {
                assertTrue(run.runUntil(() -> run.clips.contains(clip) && session.binding.bottomL.getVisibility() == View.VISIBLE, 10000));
                session.binding.bottomL.performClick();
            }

            assertTrue(run.runUntil(() -> run.activity.fragment instanceof ResultFragment, 20000));
            assertEquals(Arrays.asList("all-welcome-2-10.mp3", "rewind-intro.mp3", "rewind-play-movie.mp3",
                    "rewind-one-rewind.mp3", "rewind-five-rewind.mp3", "rewind-post.mp3", "all-end-2-9.mp3"), run.clips);
            assertEquals(3, run.prefs.loadPrograms().get(0).getCount());
        }
    }
}
