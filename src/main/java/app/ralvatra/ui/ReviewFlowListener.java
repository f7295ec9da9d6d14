package app.ralvatra.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Starts the in-app review flow once the review info request completes, then attaches completion
 * and failure listeners to the resulting task.
 */
public final class ReviewFlowListener implements e.g.a.f.a.g.a {
    public final e.g.a.f.a.e.f reviewManager;
    public final RalvaTraActivity activity;

    public ReviewFlowListener(e.g.a.f.a.e.f reviewManager, RalvaTraActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void a(e.g.a.f.a.g.r_2 task) {
        e.g.a.f.a.e.f reviewManager = this.reviewManager;
        Activity activity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(reviewManager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "rq");
        // When d() is false the result is never read and no review UI is started.
        if (task.d()) {
            Object result = task.c();
            Intrinsics.checkNotNullExpressionValue(result, "rq.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            e.g.a.f.a.g.r_2 task2;
            // If b() is true, a task already completed with a null result stands in for the flow,
            // so the listeners below still get attached.
            if (reviewInfo.b()) {
                task2 = new e.g.a.f.a.g.r_2();
                task2.f(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Passes the caller's current system UI visibility to the wrapper activity.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                e.g.a.f.a.g.n_2 taskCompletionSource = new e.g.a.f.a.g.n_2<>();
                intent.putExtra("result_receiver", new e.g.a.f.a.e.e_2(reviewManager.b, taskCompletionSource));
                activity.startActivity(intent);
                // This is the task of the completion source handed to the receiver extra above.
                task2 = taskCompletionSource.a;
            }
            Intrinsics.checkNotNullExpressionValue(task2, "manager.launchReviewFlow(this, reviewInfo)");
            task2.a(ReviewCompleteListener.INSTANCE);
            task2.b(e.g.a.f.a.g.e_2.a, ReviewFailureListener.INSTANCE);
        }
    }
}
