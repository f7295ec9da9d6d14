/*
 * Handles the start button. It fades the camera preview's bottom layout to transparent. It then
 * launches the on-view-created continuation in the owner's coroutine scope, so that work runs
 * without blocking the click handler.
 */
package app.ralvatra.session;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.ImageHeaderBaseBinding;

public final class StartButtonListener implements View.OnClickListener {
    public final ExamAnxietyFragment owner;

    @Override
    public final void onClick(View view) {
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.bottomL.animate().alpha(0.0F);
        BuildersKt.launch(this.owner.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ExamAnxietyOnViewCreatedContinuationKt.examAnxietyOnViewCreatedContinuation(this.owner, continuation));
    }

    public StartButtonListener(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
