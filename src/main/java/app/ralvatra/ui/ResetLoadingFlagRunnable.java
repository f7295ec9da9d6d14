/*
 * When run, clears the activity's loading flag so that code checking the flag sees the activity as
 * idle again.
 */
package app.ralvatra.ui;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ResetLoadingFlagRunnable implements Runnable {
    public final /* synthetic */ RalvaTraActivity activity;

    public /* synthetic */ ResetLoadingFlagRunnable(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void run() {
        RalvaTraActivity activity = this.activity;
        KProperty<Object>[] propertyDelegates = RalvaTraActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only this flag changes; no view is touched and no callback is fired.
        activity.loading = false;
    }
}
