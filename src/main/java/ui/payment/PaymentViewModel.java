/*
 * Holds the payment screen's state on top of the shared programs base: a one-shot click event and
 * the database repository. Named event bundles go to the repository's analytics handle. Background
 * jobs such as the status update read the repository and the inherited prefs from this instance.
 */
package ui.payment;

import android.os.Bundle;
import android.view.View;

import app.core.base.ProgramsViewModel;
import app.dialog.SingleLiveEvent;
import app.firebase.DatabaseReferences;
import app.prefs.AppPrefs;
import com.raldevia.ralvatra.app.RalvaTraApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModel extends ProgramsViewModel {
    public final DatabaseReferences repository;
    public final SingleLiveEvent<View> clickEvent;

    public final void saveBundle(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle0");
        Intrinsics.checkNotNullParameter(key, "key");
        // The key becomes the analytics event name and the bundle its parameters, forwarded
        // unchanged.
        repository.getAnalytics().logEvent(key, bundle);
    }

    public PaymentViewModel(DatabaseReferences repo, RalvaTraApplication ralvaTraApplication, AppPrefs appPrefs) {
        super(ralvaTraApplication, appPrefs);
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(ralvaTraApplication, "mCtx");
        this.repository = repo;
        this.clickEvent = new SingleLiveEvent<>();
    }
}
