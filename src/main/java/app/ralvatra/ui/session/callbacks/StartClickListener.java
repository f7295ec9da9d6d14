package app.ralvatra.ui.session.callbacks;

import android.os.Handler;
import android.view.View;

import app.core.mindreset.databinding.MindResetBinding;

/**
 * Start button handler. It fades out the bottom controls and queues the listen phase one second
 * after the tap.
 */
public final class StartClickListener implements View.OnClickListener {

    public final SleeplessnessFragment owner;

    public StartClickListener(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SleeplessnessFragment owner = this.owner;
        ((MindResetBinding) owner.viewDataBinding).cameraLayout.bottomLayout.animate().alpha(0.0F);
        e.m.a.b.G(owner.coroutineScope, null, null, new SleeplessnessViewCreatedCoroutine(owner, null), 3, null);
        ShowListenPhaseRunnable showListenPhase = new ShowListenPhaseRunnable(owner);
        owner.pendingRunnable = showListenPhase;
        Handler handler = owner.handler;
        handler.postDelayed(showListenPhase, 1000L);
        // Called right after posting, so this runs before the listen phase appears.
        owner.authenticateTracker();
    }
}
