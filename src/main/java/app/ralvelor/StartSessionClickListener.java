/*
 * Works through state shared on the fragment. The fragment's scope runs the delayed task, userLost
 * decides whether the listen phase is queued, and handler and pendingRunnable carry the 500 ms
 * post. beginSession runs at once on every click, so it always comes before the queued listen
 * phase.
 */
package app.ralvelor;

import android.os.Handler;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBinding;
import app.support.coroutines.CoroutineHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

/**
 * Start button handler. It fades out the bottom bar, launches RalveLorDelayedTask, restarts the
 * listen phase if the user was lost, and begins the session.
 */
public final class StartSessionClickListener implements View.OnClickListener {
    public final RalveLorFragment intro;

    public StartSessionClickListener(RalveLorFragment eyeAndZoomIntroFragment) {
        this.intro = eyeAndZoomIntroFragment;
    }

    @Override
    public final void onClick(View view) {
        RalveLorFragment eyeAndZoomIntroFragment = this.intro;
        KProperty<Object>[] properties = RalveLorFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(eyeAndZoomIntroFragment, "this$0");
        ViewDataBinding binding = eyeAndZoomIntroFragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityBinding) binding).cameraLayout.bottomL.animate().alpha(0.0f);
        CoroutineScope scope = eyeAndZoomIntroFragment.scope;
        // The task is launched in the fragment's own scope, so it lives only as long as that
        // scope.
        CoroutineHelpers.launch(scope, null, null, new RalveLorDelayedTask(eyeAndZoomIntroFragment, null), 3, null);
        if (eyeAndZoomIntroFragment.userLost) {
            // Setting listening first stops StateUpdateRunnable from also calling showListenPhase
            // on a step-1 sample.
            eyeAndZoomIntroFragment.listening = true;
            // Start the listen phase half a second later
            StartMediaPlayerRunnable startMediaPlayerRunnable = new StartMediaPlayerRunnable(eyeAndZoomIntroFragment);
            // The queued runnable is stored in pendingRunnable, so the fragment holds a reference
            // to the waiting post.
            eyeAndZoomIntroFragment.pendingRunnable = startMediaPlayerRunnable;
            Handler handler = eyeAndZoomIntroFragment.handler;
            Intrinsics.checkNotNull(startMediaPlayerRunnable);
            handler.postDelayed(startMediaPlayerRunnable, 500);
        }
        // This is called synchronously, before the posted listen phase can run.
        eyeAndZoomIntroFragment.beginSession();
    }
}
