package app.ralvatra.reset;

import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class ExamAnxietyCheckRunnable implements Runnable {
    public final HomeFragment owner;

    @Override
    public final void run() {
        HomeFragment fragment = owner;
        AppPrefs session = fragment.getSession();
        ArrayList<ProgramsInformation> allPrograms = null;
        Boolean containsExamAnxiety;
        if (session != null) {
            ArrayList<ProgramsInformation> programs = session.loadPrograms();
            boolean found = false;
            if (!programs.isEmpty()) {
                for (ProgramsInformation program : programs) {
                    if (program.getId() == 8) {
                        found = true;
                    }
                }
            }
            containsExamAnxiety = found;
        } else {
            containsExamAnxiety = null;
        }

        // The message is built but not written anywhere
        String message = String.valueOf(containsExamAnxiety);

        if (Intrinsics.areEqual(containsExamAnxiety, Boolean.TRUE)) {
            ProgramsPresenter viewModel = fragment.createViewModel();
            AppPrefs userSession = fragment.getSession();
            if (userSession != null) {
                allPrograms = userSession.loadPrograms();
            }
            Intrinsics.checkNotNull(allPrograms);
            viewModel.sortPrograms(allPrograms, fragment.screenName);
        } else {
            fragment.createViewModel().loadPrograms(fragment.screenName);
        }
    }

    public ExamAnxietyCheckRunnable(HomeFragment self) {
        owner = self;
    }
}
