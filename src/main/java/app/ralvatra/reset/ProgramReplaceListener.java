package app.ralvatra.reset;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramReplaceListener implements OnCompleteListener {
    public final ProgramsPresenter viewModel;
    public final ProgramsInformation originalProgram;
    public final ProgramsInformation updatedProgram;

    @Override
    public final void onComplete(Task task) {
        ProgramsPresenter presenter = viewModel;
        ProgramsInformation info = originalProgram;
        ProgramsInformation replacement = updatedProgram;
        AppPrefs attemptFirebaseSave = presenter.appPrefs;
        Intrinsics.checkNotNull(attemptFirebaseSave);
        ArrayList<ProgramsInformation> programs = attemptFirebaseSave.loadPrograms();
        if (programs.size() > 0) {
            int programsize = programs.size();
            for (int index = 0; index < programsize; index++) {
                if (programs.get(index).getId() == info.getId()) {
                    programs.set(index, replacement);
                    AppPrefs prefs = presenter.appPrefs;
                    Intrinsics.checkNotNull(prefs);
                    prefs.savePlans(programs);
                    return;
                }
            }
        }
    }

    public ProgramReplaceListener(ProgramsPresenter programsPresenter2, ProgramsInformation programsInformation, ProgramsInformation programsInformation2) {
        viewModel = programsPresenter2;
        originalProgram = programsInformation;
        updatedProgram = programsInformation2;
    }
}
