package app.ralvatra.session;

import android.view.View;

import app.coroutines.CoroutineLauncher;
import app.databinding.ImageHeaderBaseBinding;

/**
 * Start button handler. It fades out the bottom bar and launches
 * ExamAnxietyOnViewCreatedContinuation on the fragment's coroutine scope.
 */
public final class StartButtonListener implements View.OnClickListener {
    public final ExamAnxietyFragment owner;

    @Override
    public final void onClick(View view) {
        ((ImageHeaderBaseBinding) this.owner.binding).llCameraPreview.bottomL.animate().alpha(0.0F);
        CoroutineLauncher.launch(this.owner.coroutineScope, null, null, new ExamAnxietyOnViewCreatedContinuation(this.owner, null), 3, null);
    }

    public StartButtonListener(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
