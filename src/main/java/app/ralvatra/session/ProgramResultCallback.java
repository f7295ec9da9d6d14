/*
 * Receives the result of the earphones dialog that DelayedLookCheckRunnable opens. onSuccess sends
 * the activity back. onError reports the program code as played and starts the welcome sequence,
 * the same steps the runnable takes when its checks pass.
 */
package app.ralvatra.session;

import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import app.core.callbacks.MessageCallback;

public final class ProgramResultCallback implements MessageCallback {
    public final ExamAnxietyFragment owner;

    @Override
    public void onSuccess(String tag) {
        RalvaTraActivity activity = this.owner.activity;
        activity.onBackPressed();
    }

    @Override
    public void onError(String tag) {
        RalvaTraActivity activity = this.owner.activity;
        String programCode = this.owner.getProgramCode(this.owner.programInfo);
        int count = this.owner.programInfo.getCount();
        activity.sendSessionPlayed(programCode);
        this.owner.playWelcomeSequence();
    }

    public ProgramResultCallback(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
