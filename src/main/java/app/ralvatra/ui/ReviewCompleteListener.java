/*
 * Shared listener that ReviewFlowListener attaches to the review flow task. On completion it only
 * null-checks the task, so success and failure both end without any action here.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReviewCompleteListener implements OnCompleteListener {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void onComplete(Task task) {
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
