/*
 * Completion listener for a short dynamic link task that produces no visible output: success only
 * reads the link getters, and failure logs the exception at error level under the failure tag.
 */
package app.ralvatra.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * On success, calls getShortLink() and then getPreviewLink() on the result, skipping each when getResult() is null; their
 * return values are unused.
 */
public final class TaskResultListener implements OnCompleteListener<ShortDynamicLink> {
    public final RalvaTraActivity activity;

    public TaskResultListener(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            ShortDynamicLink result = task.getResult();
            if (result != null) {
                result.getShortLink();
            }
            ShortDynamicLink result2 = task.getResult();
            if (result2 != null) {
                result2.getPreviewLink();
            }
        } else {
            // String.valueOf turns a null exception into the text null instead of throwing.
            Log.e("failure", String.valueOf(task.getException()));
            RalvaTraActivity ralvaTraActivity = this.activity;
            // A listener built with a null activity throws NullPointerException here, so it fails
            // only on the failure branch and not on success.
            Objects.requireNonNull(ralvaTraActivity);
            Intrinsics.checkNotNullParameter("Something Went Wrong Please try again!!", "message");
        }
    }
}
