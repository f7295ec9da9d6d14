package app.ralvatra.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raldevia.ralvatra.model.ProgramsInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.sessionresult.SessionCompleteFragment;

/** The Exam Anxiety session (program 8): its sixth session ends on the program's completion screen. */
@RunWith(RobolectricTestRunner.class)
public class ExamAnxietyFragmentTest {

    @Test
    public void theSixthSessionPlaysItsStepsInOrderAndCompletesTheProgram() throws Exception {
        ProgramsInformation program = new ProgramsInformation(8, "2024-01-01 10:00:00", 5, "UNIVERSAL", "Exam Anxiety", "08:00 PM", "MONTHLY");
        try (SessionRun run = new SessionRun(program, "Exam Anxiety.zip", "Exam Anxiety/Exam Anxiety-en")) {
            ExamAnxietyFragment session = run.show(new ExamAnxietyFragment(), program);
            run.startIntro(session.binding.getRoot(), session.createViewModel());
            assertTrue(run.runUntil(() -> session.binding.llCameraPreview.rlCameraPreview.getVisibility() == View.VISIBLE
                    && run.clips.size() == 1, 5000));
            run.run(300);
            session.binding.llCameraPreview.bottomL.performClick();

            assertTrue(run.runUntil(() -> run.activity.fragment instanceof SessionCompleteFragment, 60000));
            assertEquals(Arrays.asList("ea-welcome-2-6.mp3", "ea-question-6.mp3", "ea-interruption-6.mp3", "ea-post-6.mp3"),
                    run.clips);
            assertEquals(6, run.prefs.loadPrograms().get(0).getCount());
            assertEquals("[POST_DATA, PRE_DATA]", SessionRun.trackingData("Exam Anxiety").toString());
        }
    }
}
