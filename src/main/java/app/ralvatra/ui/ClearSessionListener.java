package app.ralvatra.ui;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.prefs.AppPrefs;
import m.s.c.Intrinsics;

/**
 * Overwrites the stored device token with an empty string when d() is called. Storage must be
 * non-null or this throws.
 */
public final class ClearSessionListener implements e.g.a.d.l.c {
    
    public final RalvaTraActivity activity;
    
    public ClearSessionListener(RalvaTraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void d() {
        RalvaTraActivity host = activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        AppPrefs storage = host.getStorage();
        Intrinsics.checkNotNull(storage);
        storage.setDeviceToken("");
    }
}
