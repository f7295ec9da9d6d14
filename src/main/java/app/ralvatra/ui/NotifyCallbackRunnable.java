/*
 * Posted to the UI thread by TokenCallback after a consume response; forwards the activity's
 * selected program to its selection listener. Listener and program are read when run() executes,
 * so any change made before the post reaches the UI thread is seen.
 */
package app.ralvatra.ui;

import com.raldevia.ralvatra.model.ProgramsInformation;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.callbacks.ProgramSelectionListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotifyCallbackRunnable implements Runnable {
    public final RalvaTraActivity activity;

    public NotifyCallbackRunnable(RalvaTraActivity ralvaTraActivity) {
        this.activity = ralvaTraActivity;
    }

    @Override
    public final void run() {
        RalvaTraActivity ralvaTraActivity = this.activity;
        KProperty[] kPropertyArr = RalvaTraActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(ralvaTraActivity, "this$0");
        ProgramSelectionListener programSelectionListener = ralvaTraActivity.selectedProgramListener;
        // No listener means no call; a set listener with a null selectedProgram makes checkNotNull
        // throw.
        if (programSelectionListener != null) {
            ProgramsInformation programsInformation = ralvaTraActivity.selectedProgram;
            Intrinsics.checkNotNull(programsInformation);
            programSelectionListener.onProgramSelected(programsInformation);
        }
    }
}
