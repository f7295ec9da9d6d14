/*
 * Passed to showUserMissingDialog by ShowListenRunnable. When the dialog invokes perform, it sets
 * the owner's currentState back to 0.
 */
package app.ralvatra.session;

import app.core.callbacks.ActionCallback;

public final class ResetCounterCallback implements ActionCallback {
    public final ExamAnxietyFragment owner;

    @Override
    public void perform() {
        ExamAnxietyFragment owner = this.owner;
        owner.currentState = 0;
    }

    public ResetCounterCallback(ExamAnxietyFragment owner) {
        this.owner = owner;
    }
}
