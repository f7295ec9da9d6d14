/*
 * Builds a ProgramsViewModel from the application and prefs; the repository is only null-checked
 * and not kept, and both it and the application must be non-null.
 */
package app.deeplink;

import com.raldevia.ralvatra.app.RalvaTraApplication;

import app.core.base.ProgramsViewModel;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewModel extends ProgramsViewModel {
    public AppViewModel(DatabaseReferences repository, RalvaTraApplication context, AppPrefs session) {
        super(context, session);
        Intrinsics.checkNotNullParameter(repository, "repo");
        Intrinsics.checkNotNullParameter(context, "mCtx");
    }
}
