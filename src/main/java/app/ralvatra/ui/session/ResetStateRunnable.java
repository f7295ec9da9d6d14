/*
 * Runnable that sets a FragmentTrauma's stage to -1, clears its looking-away and ticking flags,
 * schedules ResetViewsRunnable one second later on the fragment's handler and fades the listen
 * progress bar out.
 */
package app.ralvatra.ui.session;

import app.ralvatra.core.ui.programs.trauma.FragmentTrauma;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.databinding.ViewDataBinding;

import app.databinding.ContentBindingImpl;
import app.databinding.ProgressBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ResetStateRunnable implements Runnable {

    public final FragmentTrauma host;

    public ResetStateRunnable(FragmentTrauma host) {
        this.host = host;
    }


    @Override
    public final void run() {


        FragmentTrauma fragment = this.host;

        Intrinsics.checkNotNullParameter(fragment, "this$0");


        fragment.currentStage = -1;
        fragment.lookingAway = false;
        fragment.tickingDone = false;


        ResetViewsRunnable runnable = new ResetViewsRunnable(fragment);
        // The posted task is also stored in pendingRunnable, so the fragment holds a reference to
        // the task now queued.
        fragment.pendingRunnable = runnable;
        Handler handler = fragment.handler;
        Intrinsics.checkNotNull(runnable);
        // The delay is in milliseconds, so the view reset runs 1000 ms after this runnable.
        handler.postDelayed(runnable, 1000);
        ViewDataBinding binding = fragment.binding;


        ViewPropertyAnimator propAnimator = null;
        if (binding != null) {

            ProgressBaseBinding base = ((ContentBindingImpl) binding).listenLayout;
            if (base != null) {
                View view = base.progressBar;
                if (view != null) {


                    propAnimator = view.animate();
                }
            }
        }
        // If the binding, listen layout or progress bar is missing this throws, but only after the
        // delayed reset has already been queued.
        Intrinsics.checkNotNull(propAnimator);

        propAnimator.alpha(0.0f);

    }
}
