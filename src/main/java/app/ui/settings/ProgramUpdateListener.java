/*
 * Completion callback for the remote program write started in SettingViewModel.updateProgramTime.
 * When the write completes, it updates the locally saved program list through the view model's
 * AppPrefs, replacing the old entry with the updated copy.
 */
package app.ui.settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.model.ProgramsInformation;

import app.prefs.AppPrefs;

import java.util.ArrayList;

public final class ProgramUpdateListener implements OnCompleteListener {
    public final SettingViewModel viewModel;
    public final ProgramsInformation oldProgram;
    public final ProgramsInformation updatedProgram;

    public ProgramUpdateListener(SettingViewModel viewModel, ProgramsInformation oldProgram,
            ProgramsInformation updatedProgram) {
        this.viewModel = viewModel;
        this.oldProgram = oldProgram;
        this.updatedProgram = updatedProgram;
    }

    // Replaces the stored entry with the same id once the remote write completes
    @Override
    public final void onComplete(Task task) {
        AppPrefs prefs = this.viewModel.appPrefs;
        ArrayList<ProgramsInformation> programs = prefs.getPrograms();
        if (programs.size() > 0) {
            int size = programs.size();
            for (int i = 0; i < size; i++) {
                // Only the first entry whose id matches is replaced, and the list is saved once
                // before returning; with an empty list or no match, nothing is saved.
                if (programs.get(i).getId() == this.oldProgram.getId()) {
                    programs.set(i, this.updatedProgram);
                    this.viewModel.appPrefs.savePrograms(programs);
                    return;
                }
            }
        }
    }
}
