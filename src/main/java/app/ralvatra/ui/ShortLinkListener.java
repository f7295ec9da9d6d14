/*
 * When the dynamic link task succeeds, takes the generated short link, logs it, and passes its
 * string form to the activity's shareApp. A failed task only logs its exception.
 */
package app.ralvatra.ui;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class ShortLinkListener implements OnCompleteListener {
    public final RalvaTraActivity activity;

    public ShortLinkListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void onComplete(Task task) {
        RalvaTraActivity ralvaTraActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(ralvaTraActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNull(result);
            // The untyped result is cast to ShortDynamicLink, so registering this listener on a
            // task with another result type throws ClassCastException.
            Uri shortLink = ((ShortDynamicLink) result).getShortLink();
            Log.e("shortLink", String.valueOf(shortLink));
            // String.valueOf never returns null, so shareApp always receives a string, even when
            // getShortLink() returned null.
            ralvaTraActivity.shareApp(String.valueOf(shortLink));
            Log.d("short link", "3");
            return;
        }
        // The exception is logged as text; this branch shows nothing to the user.
        Log.e("failure", String.valueOf(task.getException()));
        Intrinsics.checkNotNullParameter("Something Went Wrong Please try again!!", "message");
    }
}
