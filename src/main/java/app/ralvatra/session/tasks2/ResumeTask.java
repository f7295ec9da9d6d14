/*
 * Runnable that restarts listening on the fragment; StartClickListener posts it 500 ms after a
 * start tap when the user had been lost.
 */
package app.ralvatra.session.tasks2;

public final class ResumeTask implements Runnable {

    public final FatigueFragment fragment;

    @Override
    public final void run() {
        FatigueFragment fragment = this.fragment;
        fragment.startListening();
    }

    public ResumeTask(FatigueFragment fragment) {
        this.fragment = fragment;
    }
}
