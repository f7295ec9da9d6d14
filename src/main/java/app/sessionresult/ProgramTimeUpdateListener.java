package app.sessionresult;

import com.raldevia.ralvatra.model.ProgramsInformation;

import app.prefs.AppPrefs;

import java.util.ArrayList;

/**
 * Keeps the program entry before and after a reminder time change, so the stored list can be
 * matched by the old entry's id.
 */
public final class ProgramTimeUpdateListener implements e.g.a.d.l.d {
    public final ResultViewModel viewModel;
    public final ProgramsInformation originalInfo;
    public final ProgramsInformation updatedInfo;

    public ProgramTimeUpdateListener(ResultViewModel viewModel, ProgramsInformation originalInfo,
            ProgramsInformation updatedInfo) {
        this.viewModel = viewModel;
        this.originalInfo = originalInfo;
        this.updatedInfo = updatedInfo;
    }

    // Replaces the stored program entry with the updated one once the remote write completes.
    @Override
    public final void a(e.g.a.d.l.i_2 task) {
        AppPrefs session = this.viewModel.session;
        m.s.c.j_2.c(session);
        ArrayList<ProgramsInformation> loadPrograms = session.loadPrograms();
        if (loadPrograms.size() > 0) {
            int size = loadPrograms.size();
            // Only the first entry with a matching id is replaced and saved. An empty list, or no
            // match, writes nothing.
            for (int i = 0; i < size; i++) {
                if (loadPrograms.get(i).getId() == this.originalInfo.getId()) {
                    loadPrograms.set(i, this.updatedInfo);
                    AppPrefs session2 = this.viewModel.session;
                    m.s.c.j_2.c(session2);
                    session2.savePrograms(loadPrograms);
                    return;
                }
            }
        }
    }
}
