/*
 * Handles the start button. It fades the bottom bar out, launches the view-created coroutine in
 * the owner's coroutine scope, and posts ShowListenPhaseRunnable one second later. It then calls
 * owner.authenticateRaldevia.
 */
package app.ralvatra.ui.session.callbacks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ralvatra.main.ui.programs.sleeplessness.SleeplessnessFragment;
import android.os.Handler;
import android.view.View;

import app.databinding.ContentBindingImpl;

public final class StartClickListener implements View.OnClickListener {

    public final SleeplessnessFragment owner;

    public StartClickListener(SleeplessnessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SleeplessnessFragment owner = this.owner;
        ((ContentBindingImpl) owner.binding).cameraLayout.bottomL.animate().alpha(0.0F);
        // The lambda hands the coroutine's continuation to viewCreatedCoroutine together with this
        // owner.
        BuildersKt.launch(owner.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SleeplessnessViewCreatedCoroutineKt.viewCreatedCoroutine(owner, cont));
        ShowListenPhaseRunnable showListenPhase = new ShowListenPhaseRunnable(owner);
        // Kept in returnPendingRunnable before posting; ShowListenPhaseRunnable later replaces it
        // with its own follow-up step.
        owner.returnPendingRunnable = showListenPhase;
        Handler handler = owner.handler;
        handler.postDelayed(showListenPhase, 1000L);
        // Called after the listen step is posted, so that step runs a second later regardless of
        // how this call turns out.
        owner.authenticateRaldevia();
    }
}
