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
        Intrinsics.e(bundle, "bundle0");
        Intrinsics.e(key, "key");
        repository.getAnalytics().a(key, bundle);
    }

    public PaymentViewModel(DatabaseReferences repo, RalvaTraApplication ralvaTraApplication, AppPrefs appPrefs) {
        super(ralvaTraApplication, appPrefs);
        Intrinsics.e(repo, "repo");
        Intrinsics.e(ralvaTraApplication, "mCtx");
        this.repository = repo;
        this.clickEvent = new SingleLiveEvent<>();
    }
}
