package app.ralvatra.core.ui.programs.trauma;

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

/** The Trauma session (program 7, every session but the 3rd and 7th). */
@RunWith(RobolectricTestRunner.class)
public class FragmentTraumaTest {

    @Test
    public void theSessionPlaysItsStepsInOrderAndSavesItsProgressAndTrackingData() throws Exception {
        ProgramsInformation program = new ProgramsInformation(7, "2024-01-01 10:00:00", 3, "UNIVERSAL", "Trauma", "08:00 PM", "MONTHLY");
        try (SessionRun run = new SessionRun(program, "Trauma.zip", "Trauma/Trauma-en")) {
            run.prefs.setRalveLor(new ProgramsInformation(6, "", 0, "UNIVERSAL", "RalveLor", "20:00:00", ""));
            run.prefs.savePrograms(Collections.singletonList(program)); // the stored progress, after Home has loaded its list
            FragmentTrauma session = run.show(new FragmentTrauma(), program);
            run.surfaceReady(session.binding.cameraLayout.cameraPreview);
            session.createViewModel().postClick(session.binding.getRoot());
            run.run(500);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick(); // "Are they on?"
            assertTrue(run.runUntil(() -> session.binding.cameraLayout.rlCameraPreview.getVisibility() == View.VISIBLE
                    && run.clips.size() == 1, 5000));
            session.binding.cameraLayout.bottomL.performClick();

            assertTrue(run.runUntil(() -> run.activity.fragment instanceof ResultFragment, 60000));
            assertEquals(Arrays.asList("all-welcome-2-10.mp3", "Tr-opening-4.mp3", "Tr-question-4.mp3",
                    "Tr-interruption-4.mp3", "Tr-post-4.mp3", "all-end-2-9.mp3"), run.clips);
            assertEquals(4, run.prefs.loadPrograms().get(0).getCount());
            assertEquals("[POST_DATA, PRE_DATA]", SessionRun.trackingData("Trauma").toString());
        }
    }
}
