/*
 * Second step of an in-app review. When the review info request succeeds, it launches the review
 * flow on the activity with the returned ReviewInfo and attaches the shared ReviewCompleteListener
 * and ReviewFailureListener to that flow. A failed request ends here without launching anything.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;




public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final RalvaTraActivity activity;

    public ReviewFlowListener(ReviewManager reviewManager, RalvaTraActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        ReviewManager reviewManager = this.reviewManager;
        RalvaTraActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(reviewManager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "rq");
        // getResult() is read only after isSuccessful(), because on a failed task it throws
        // instead of returning info.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Intrinsics.checkNotNullExpressionValue(reviewInfo, "rq.result");
            // The activity is passed as the host of the flow, so it must still be alive when this
            // callback runs.
            Task<Void> task2 = reviewManager.launchReviewFlow(activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(task2, "manager.launchReviewFlow(this, reviewInfo)");
            task2.addOnCompleteListener(ReviewCompleteListener.INSTANCE);
            task2.addOnFailureListener(ReviewFailureListener.INSTANCE);
        }
    }
}
