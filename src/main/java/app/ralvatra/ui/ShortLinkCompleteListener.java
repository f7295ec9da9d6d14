/*
 * Handles completion of a short dynamic link request. It dismisses the loader on either outcome,
 * shares the short link through the activity on success, and only logs the exception on failure.
 */
package app.ralvatra.ui;

import android.net.Uri;
import android.util.Log;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShortLinkCompleteListener implements OnCompleteListener {
    public final RalvaTraActivity activity;

    public ShortLinkCompleteListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onComplete(Task task) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        // The loader is dismissed before the outcome is checked, so it does not stay visible after
        // the task ends.
        ralvaTraActivity.dismissLoader();
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNull(result);
            // The result is cast to ShortDynamicLink. A null short link becomes the string "null"
            // through String.valueOf and is shared as that text.
            Uri uri = ((ShortDynamicLink) result).getShortLink();
            Log.e("shortLink", String.valueOf(uri));
            String link = String.valueOf(uri);
            ralvaTraActivity.shareApp(link);
            Log.d("short link", "3");
            return;
        }
        Log.e("failure", String.valueOf(task.getException()));
    }
}
