/*
 * When the Play services task it is attached to fails, overwrites the stored device token with an
 * empty string; the exception itself is only null-checked and never inspected.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnFailureListener;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.base.BaseActivity;
import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ActivityFailureListener implements OnFailureListener {
    public final RalvaTraActivity activity;

    public ActivityFailureListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        BaseActivity baseActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Intrinsics.checkNotNullParameter(exception, "it");
        // getStorage() can return null, and checkNotNull then throws a NullPointerException
        // instead of skipping the reset, so storage must be set up before any failure arrives.
        AppPrefs appPrefs = baseActivity.getStorage();
        Intrinsics.checkNotNull(appPrefs);
        appPrefs.setDeviceToken("");
    }
}
