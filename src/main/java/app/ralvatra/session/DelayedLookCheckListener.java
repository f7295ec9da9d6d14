/*
 * Debounces clicks. Each click removes any callback still pending on the owner's handler, then
 * posts a new DelayedLookCheckRunnable to run 200 ms later. The runnable is stored in
 * owner.pendingCallback, so the next click can cancel it.
 */
package app.ralvatra.session;

import android.os.Handler;
import android.view.View;

public final class DelayedLookCheckListener implements View.OnClickListener {
    public final ExamAnxietyFragment owner;

    @Override
    public final void onClick(View view) {
        Handler handler = this.owner.handler;
        if (this.owner.pendingCallback != null) {
            handler.removeCallbacks(this.owner.pendingCallback);
        }
        DelayedLookCheckRunnable runnable = new DelayedLookCheckRunnable(this.owner);
        this.owner.pendingCallback = runnable;
        handler.postDelayed(runnable, 200L);
    }

    public DelayedLookCheckListener(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
