package app.ralvatra.session.tasks2;

/**
 * Posted with a delay by StartClickListener. When it fires it only calls startSession.
 */
public final class ResumeTask implements Runnable {

    public final FragmentTrauma fragment;

    @Override
    public final void run() {
        FragmentTrauma fragment = this.fragment;
        fragment.startSession();
    }

    public ResumeTask(FragmentTrauma fragment) {
        this.fragment = fragment;
    }
}
