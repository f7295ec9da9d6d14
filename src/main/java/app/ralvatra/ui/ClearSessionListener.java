/*
 * When a Play services task is cancelled, resets the device token kept in the activity's AppPrefs
 * to an empty string.
 */
package app.ralvatra.ui;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.prefs.AppPrefs;
import com.google.android.gms.tasks.OnCanceledListener;
import kotlin.jvm.internal.Intrinsics;

public final class ClearSessionListener implements OnCanceledListener {
    
    public final RalvaTraActivity activity;
    
    public ClearSessionListener(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCanceled() {
        RalvaTraActivity host = activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        AppPrefs storage = host.getStorage();
        // The activity's storage must already exist, or this throws before the token is written.
        Intrinsics.checkNotNull(storage);
        storage.setDeviceToken("");
    }
}
