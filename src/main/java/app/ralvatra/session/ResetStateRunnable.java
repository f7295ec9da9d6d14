/*
 * Resets the fragment between questions. It clears currentState, lookedAway and timerRunning,
 * queues a ShowCountMessageRunnable on the fragment's handler, and fades out the progress bar when
 * its view exists. The queued runnable keeps the fragment's state shared, so these fields must be
 * reset before it fires.
 */
package app.ralvatra.session;

import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.databinding.ViewDataBinding;

import app.databinding.ImageHeaderBaseBinding;
import app.databinding.ProgressBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ResetStateRunnable implements Runnable {
    public final ExamAnxietyFragment fragment;

    public ResetStateRunnable(ExamAnxietyFragment examAnxietyFragment) {
        this.fragment = examAnxietyFragment;
    }

    @Override
    public final void run() {
        ExamAnxietyFragment examAnxietyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(examAnxietyFragment, "this$0");
        // -1 is the value this reset writes before the next step runs.
        examAnxietyFragment.currentState = -1;
        examAnxietyFragment.lookedAway = false;
        examAnxietyFragment.timerRunning = false;
        // Show the count message one second later
        ShowCountMessageRunnable showCountMessageRunnable = new ShowCountMessageRunnable(examAnxietyFragment);
        // The queued runnable is kept in pendingCallback, so the fragment holds a reference to the
        // post that is waiting.
        examAnxietyFragment.pendingCallback = showCountMessageRunnable;
        Handler handler = examAnxietyFragment.handler;
        Intrinsics.checkNotNull(showCountMessageRunnable);
        handler.postDelayed(showCountMessageRunnable, 1000);
        ViewDataBinding binding = examAnxietyFragment.binding;
        ViewPropertyAnimator alpha;
        // If the binding, progress binding or bar is null, the code falls through and the fade
        // is skipped.
        if (binding != null) {
            ProgressBaseBinding progressBinding = ((ImageHeaderBaseBinding) binding).lRipple;
            if (progressBinding != null) {
                View view = progressBinding.progressBar;
                if (view != null) {
                    alpha = view.animate();
                    Intrinsics.checkNotNull(alpha);
                    alpha.alpha(0.0f);
                    // Returning after the fade means the fallback lines below run only when a
                    // binding, progress binding or bar was missing.
                    return;
                }
            }
        }
        alpha = null;
        if (alpha != null) {
            alpha.alpha(0.0f);
        }
    }
}
