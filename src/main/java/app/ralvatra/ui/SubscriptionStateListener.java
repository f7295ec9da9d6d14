/*
 * Reports a completed task's state to a ResultCallback using the same rules as
 * SubscriptionStateCallbackListener; SubscriptionPurchaseCoroutine attaches it to its database
 * write.
 */
package app.ralvatra.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

public final class SubscriptionStateListener implements OnCompleteListener {
    public final /* synthetic */ RalvaTraActivity.ResultCallback callback;

    public /* synthetic */ SubscriptionStateListener(RalvaTraActivity.ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onComplete(Task task) {
        RalvaTraActivity.ResultCallback callback = this.callback;
        if (task.isSuccessful()) {
            callback.onSuccess();
        } else if (task.isCanceled()) {
            callback.onFailure();
        }
    }
}
