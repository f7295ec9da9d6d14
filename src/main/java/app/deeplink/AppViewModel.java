package app.deeplink;

import com.raldevia.ralvatra.app.RalvaTraApplication;

import app.core.base.ProgramsViewModel;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;

import m.s.c.j_2;

/**
 * The repository is not kept; only context and session are passed on to ProgramsViewModel.
 */
public final class AppViewModel extends ProgramsViewModel {
    public AppViewModel(DatabaseReferences repository, RalvaTraApplication context, AppPrefs session) {
        super(context, session);
        j_2.e(repository, "repo");
        j_2.e(context, "mCtx");
    }
}
