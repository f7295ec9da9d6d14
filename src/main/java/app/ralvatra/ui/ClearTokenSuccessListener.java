/*
 * Runs when the watched task is cancelled and clears the stored device token to an empty string,
 * the same effect as ClearTokenFailureListener has on failure.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnCanceledListener;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClearTokenSuccessListener implements OnCanceledListener {
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ ClearTokenSuccessListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onCanceled() {
        RalvaTraActivity activity = this.activity;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppPrefs appPrefs = activity.getStorage();
        // Throws if the activity has no storage rather than skipping the clear.
        Intrinsics.checkNotNull(appPrefs);
        appPrefs.setDeviceToken("");
    }
}
