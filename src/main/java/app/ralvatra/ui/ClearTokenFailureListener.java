/*
 * When the watched task fails, clears the stored device token by writing an empty string into the
 * activity's prefs.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnFailureListener;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClearTokenFailureListener implements OnFailureListener {
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ ClearTokenFailureListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        RalvaTraActivity activity = this.activity;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        AppPrefs appPrefs = activity.getStorage();
        // Throws if the activity has no storage, so the clear cannot be skipped silently.
        Intrinsics.checkNotNull(appPrefs);
        // An empty string is stored, not null; the exception itself is not recorded anywhere.
        appPrefs.setDeviceToken("");
    }
}
