/*
 * Completion callback for the remote write started in UpdateProgramTimeContinuation; it brings the
 * locally stored program list into line with the value just written. It holds the view model for
 * its AppPrefs, the entry as it was before the edit for matching by id, and the edited entry to
 * store.
 */
package app.sessionresult;

import kotlin.jvm.internal.Intrinsics;
import com.raldevia.ralvatra.model.ProgramsInformation;

import app.prefs.AppPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public final class ProgramTimeUpdateListener implements OnCompleteListener {
    public final SessionCompleteViewModel viewModel;
    public final ProgramsInformation originalInfo;
    public final ProgramsInformation updatedInfo;

    public ProgramTimeUpdateListener(SessionCompleteViewModel viewModel, ProgramsInformation originalInfo,
            ProgramsInformation updatedInfo) {
        this.viewModel = viewModel;
        this.originalInfo = originalInfo;
        this.updatedInfo = updatedInfo;
    }

    // Replaces the stored program entry with the updated one once the remote write completes.
    @Override
    public final void onComplete(Task task) {
        AppPrefs session = this.viewModel.appPrefs;
        Intrinsics.checkNotNull(session);
        ArrayList<ProgramsInformation> loadPrograms = session.loadPrograms();
        // The task is not read, so this runs after any completion; an empty list, or one without a
        // matching id, leaves preferences untouched.
        if (loadPrograms.size() > 0) {
            int size = loadPrograms.size();
            for (int i = 0; i < size; i++) {
                // Only the first entry with the same id is replaced before saving and returning;
                // e.g. ids [1, 3, 5] with original id 3 replace index 1 and save all three.
                if (loadPrograms.get(i).getId() == this.originalInfo.getId()) {
                    loadPrograms.set(i, this.updatedInfo);
                    AppPrefs session2 = this.viewModel.appPrefs;
                    Intrinsics.checkNotNull(session2);
                    session2.savePrograms(loadPrograms);
                    return;
                }
            }
        }
    }
}
